package com.caldetix.advantagemobileticketing.requests;

/**
 * Request body; each field name is the JSON key the server reads.
 */
public class CardScan {
    private String SessionToken;
    private String Number;
    private boolean ManualEntry;
    private String MobileDeviceId;
    private int PromptIndex;

    public void setSessionToken(String sessionToken) { SessionToken = sessionToken; }

    public void setNumber(String number) { Number = number; }

    public void setManualEntry(boolean manualEntry) { ManualEntry = manualEntry; }

    public void setMobileDeviceId(String mobileDeviceId) { MobileDeviceId = mobileDeviceId; }

    public void setPromptIndex(int promptIndex) { PromptIndex = promptIndex; }
}
