/*
 * One card lookup result: success and IsCard flags, a message, a number, CustName, and lists of
 * Balance, Timeplays and PlayPrivileges entries. The accessors pass values straight through.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class CardInfo implements Serializable {
    /**
     * Primitive boolean, so a result whose Success was never set reads false, not null as the
     * Boolean in CardHistoryResponse would.
     */
    private boolean Success;
    private String Message;
    private String Number;
    private boolean IsCard;
    private String CustName;
    /**
     * The field shares its name with the Balance type; Java keeps field and type names apart, so
     * both still resolve.
     */
    private ArrayList<Balance> Balance;
    private ArrayList<Timeplays> TimePlays;
    private ArrayList<PlayPrivileges> PlayPrivileges;

    public boolean isSuccess() {
        return Success;
    }
    public void setSuccess(boolean success) {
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
    public boolean isIsCard() {
        return IsCard;
    }
    public void setIsCard(boolean isCard) {
        IsCard = isCard;
    }
    public String getCustName() {
        return CustName;
    }
    public void setCustName(String custName) {
        CustName = custName;
    }
    /**
     * Returns the stored list itself, so callers who change it change this CardInfo.
     */
    public ArrayList<Balance> getBalance() {
        return Balance;
    }
    public void setBalance(ArrayList<Balance> balance) {
        Balance = balance;
    }
    public ArrayList<Timeplays> getTimePlays() {
        return TimePlays;
    }
    public void setTimePlays(ArrayList<Timeplays> timePlays) {
        TimePlays = timePlays;
    }
    public ArrayList<PlayPrivileges> getPlayPrivileges() {
        return PlayPrivileges;
    }
    public void setPlayPrivileges(ArrayList<PlayPrivileges> playPrivileges) {
        PlayPrivileges = playPrivileges;
    }
}
