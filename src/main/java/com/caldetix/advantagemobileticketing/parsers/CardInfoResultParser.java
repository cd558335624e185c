/*
 * Binds GsonParser to CardInfoResult, so parse() reads the JSON as that type.
 */
package com.caldetix.advantagemobileticketing.parsers;

import com.caldetix.advantagemobileticketing.activity.gson.response.CardInfoResult;

public class CardInfoResultParser extends GsonParser<CardInfoResult> {
    public CardInfoResultParser(String json) {
        super(json, CardInfoResult.class);
    }
}
