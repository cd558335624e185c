/*
 * Holds a single purchaseOrderNo string behind a no-argument constructor and accessors; the value
 * stays null until setPurchaseOrderNo is called.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class PO implements Serializable {
    private String purchaseOrderNo;

    public PO(){}

    public String getPurchaseOrderNo() {
        return this.purchaseOrderNo;
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) { this.purchaseOrderNo = purchaseOrderNo; }
}
