package com.caldetix.advantagemobileticketing.requests;

/**
 * Request body; each field name is the JSON key the server reads.
 */
public class MobileDevice {
    private String SessionToken;
    private String MobileDeviceId;

    public void setSessionToken(String sessionToken) { SessionToken = sessionToken; }

    public void setMobileDeviceId(String mobileDeviceId) { MobileDeviceId = mobileDeviceId; }
}
