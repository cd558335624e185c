package com.caldetix.advantagemobileticketing.requests;

/**
 * Request body; each field name is the JSON key the server reads.
 */
public class CardInfoRequest {
    private String SessionToken;
    private String Number;
    private boolean ManualEntry;

    public void setSessionToken(String sessionToken) { SessionToken = sessionToken; }

    public void setNumber(String number) { Number = number; }

    public void setManualEntry(boolean manualEntry) { ManualEntry = manualEntry; }
}
