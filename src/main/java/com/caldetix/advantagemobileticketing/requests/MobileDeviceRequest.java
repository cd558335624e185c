package com.caldetix.advantagemobileticketing.requests;

/**
 * Wraps the body the server reads under the key "request".
 */
public class MobileDeviceRequest {
    private MobileDevice request;

    public void setRequest(MobileDevice request) { this.request = request; }
}
