/*
 * Pairs a barcode string with a primary flag; the accessors for the string are named getBarCode
 * and setBarCode.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class Barcode implements Serializable {
    private String barcode;
    /**
     * Primitive, so false until setPrimary(true).
     */
    private boolean primary;

 public Barcode(){

 }
    public String getBarCode() {
        return barcode;
    }
    public void setBarCode(String barcode) {
        this.barcode = barcode;
    }

    public boolean isPrimary() {
        return primary;
    }
    public void setPrimary(boolean primary) {
        this.primary = primary;
    }


}
