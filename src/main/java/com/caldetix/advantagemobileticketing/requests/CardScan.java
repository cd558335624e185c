package com.caldetix.advantagemobileticketing.requests;

/**
 * Request body: the card's fields and these; each field name is the JSON key the server reads.
 */
public class CardScan extends CardInfoRequest {
    private String MobileDeviceId;
    private int PromptIndex;

    public void setMobileDeviceId(String mobileDeviceId) { MobileDeviceId = mobileDeviceId; }

    public void setPromptIndex(int promptIndex) { PromptIndex = promptIndex; }
}
