package com.caldetix.advantagemobileticketing.requests;

/**
 * Wraps the body the server reads under the key "request".
 */
public class WrappedRequest<T> {
    private T request;

    public void setRequest(T request) { this.request = request; }
}
