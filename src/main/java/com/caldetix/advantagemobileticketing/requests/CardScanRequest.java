package com.caldetix.advantagemobileticketing.requests;

/**
 * Wraps the body the server reads under the key "request".
 */
public class CardScanRequest {
    private CardScan request;

    public void setRequest(CardScan request) { this.request = request; }
}
