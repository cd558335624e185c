package com.caldetix.advantagemobileticketing.requests;

/**
 * Wraps the body the server reads under the key "request".
 */
public class CardInfoRequestRequest {
    private CardInfoRequest request;

    public void setRequest(CardInfoRequest request) { this.request = request; }
}
