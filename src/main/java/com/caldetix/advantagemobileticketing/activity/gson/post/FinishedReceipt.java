/*
 * Carries one finished receipt as plain data: stock room, vendor and purchase order ids, an email
 * address, a receipt number and a list of Item entries. Each value is read and written through a
 * matching getter and setter, with no checks.
 */
package com.caldetix.advantagemobileticketing.activity.gson.post;

import java.io.Serializable;
import java.util.List;

public class FinishedReceipt implements Serializable {
    private String stockRoomId;
    private String venId;
    /**
     * An int field, so it reads 0 until setInvReceiptNo is called.
     */
    private int invReceiptNo;
    private String purchaseOrderId;
    private String emailAddress;
    private List<Item> items;
    public int getInvReceiptNo() {
        return invReceiptNo;
    }

    public void setInvReceiptNo(int invReceiptNo) {
        this.invReceiptNo = invReceiptNo;
    }

    public String getVenId() {
        return venId;
    }

    public void setVenId(String value) {
        this.venId = value;
    }

    public String getStockRoomId() {
        return stockRoomId;
    }

    public void setStockRoomId(String value) {
        this.stockRoomId = value;
    }

    public String getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(String value) {
        this.purchaseOrderId = value;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getItems.
     */
    public void setItems(List<Item> value) {
        this.items = value;
    }


}
