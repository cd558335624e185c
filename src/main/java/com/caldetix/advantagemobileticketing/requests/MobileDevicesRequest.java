package com.caldetix.advantagemobileticketing.requests;

/**
 * Request body; each field name is the JSON key the server reads.
 */
public class MobileDevicesRequest {
    private String SessionToken;

    public void setSessionToken(String sessionToken) { SessionToken = sessionToken; }
}
