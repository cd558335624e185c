/*
 * Outer wrapper holding one CardHistoryResponse under JsonGetCardHistoryResult; callers unwrap it
 * with the getter, which returns null if the value was never set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class CardHistoryResponseResult implements Serializable {
    private CardHistoryResponse JsonGetCardHistoryResult ;

    public CardHistoryResponse getJsonGetCardHistoryResult() {
        return JsonGetCardHistoryResult;
    }

    public void setJsonGetCardHistoryResult(CardHistoryResponse jsonGetCardHistoryResult) {
        JsonGetCardHistoryResult = jsonGetCardHistoryResult;
    }
}
