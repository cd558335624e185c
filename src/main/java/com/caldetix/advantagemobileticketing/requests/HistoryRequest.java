package com.caldetix.advantagemobileticketing.requests;

/**
 * Request body; each field name is the JSON key the server reads.
 */
public class HistoryRequest {
    private String SessionToken;
    private String Number;
    private boolean ManualEntry;
    private int Skip;
    private int Take;

    public void setSessionToken(String sessionToken) { SessionToken = sessionToken; }

    public void setNumber(String number) { Number = number; }

    public void setManualEntry(boolean manualEntry) { ManualEntry = manualEntry; }

    public void setSkip(int skip) { Skip = skip; }

    public void setTake(int take) { Take = take; }
}
