package com.caldetix.advantagemobileticketing.requests;

/**
 * Wraps the body the server reads under the key "request".
 */
public class MobileDevicesRequestRequest {
    private MobileDevicesRequest request;

    public void setRequest(MobileDevicesRequest request) { this.request = request; }
}
