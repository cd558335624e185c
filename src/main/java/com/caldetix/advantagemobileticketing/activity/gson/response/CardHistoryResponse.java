/*
 * Wraps one card history lookup: a success flag, a message, a number, an isCard flag and a list of
 * CardHistory entries.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class CardHistoryResponse implements Serializable {
    /**
     * Boolean wrapper, so it is null when never set; unboxing it, as in if (getSuccess()), then
     * throws NullPointerException.
     */
    private Boolean Success;
    private String Message;
    private String Number;
    private Boolean isCard;
    /**
     * Package-private and null until setHistory is called, so callers must check it before
     * iterating.
     */
    ArrayList<CardHistory> History;

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }


    public Boolean getIsCard() {
        return isCard;
    }

    public void setIsCard(Boolean card) {
        isCard = card;
    }


    public ArrayList<CardHistory> getHistory() {
        return History;
    }

    public void setHistory(ArrayList<CardHistory> history) {
        History = history;
    }

}
