/*
 * Binds GsonParser to CardHistoryResponseResult, so parse() reads the given JSON string as that
 * type.
 */
package com.caldetix.advantagemobileticketing.parsers;

import com.caldetix.advantagemobileticketing.activity.gson.response.CardHistoryResponseResult;

public class CardHistoryResultParser extends GsonParser<CardHistoryResponseResult> {
    public CardHistoryResultParser(String json) {
        super(json, CardHistoryResponseResult.class);
    }
}
