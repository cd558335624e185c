/*
 * One balance line: a description, a balance held as text, and an int ValueNo, each with a plain
 * accessor.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class Balance implements Serializable{
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized Balance
     * objects fail to read back.
     */
    private static final long serialVersionUID = 1L;

    private String Description;
    private String Balance;
    private int ValueNo ;
    public int getValueNo() {
        return ValueNo;
    }
    public void setValueNo(int valueNo) {
        ValueNo = valueNo;
    }
    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        Description = description;
    }
    public String getBalance() {
        return Balance;
    }
    public void setBalance(String balance) {
        Balance = balance;
    }
}
