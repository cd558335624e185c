package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

/**
 * Outer object whose one key, JsonGetCardInfoResult, holds the card info.
 */
public class CardInfoResult implements Serializable {
    private CardInfo JsonGetCardInfoResult ;

    public CardInfo getJsonGetCardInfoResult() {
        return JsonGetCardInfoResult;
    }

    public void setJsonGetCardInfoResult(CardInfo jsonGetCardInfoResult) {
        JsonGetCardInfoResult = jsonGetCardInfoResult;
    }
}
