package com.caldetix.advantagemobileticketing.requests;

/**
 * Request body: the card's fields and these; each field name is the JSON key the server reads.
 */
public class HistoryRequest extends CardInfoRequest {
    private int Skip;
    private int Take;

    public void setSkip(int skip) { Skip = skip; }

    public void setTake(int take) { Take = take; }
}
