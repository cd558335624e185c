package com.caldetix.advantagemobileticketing.requests;

/**
 * Wraps the body the server reads under the key "request".
 */
public class HistoryRequestRequest {
    private HistoryRequest request;

    public void setRequest(HistoryRequest request) { this.request = request; }
}
