/*
 * Records one vendor entry as an id, a venNo, a stockNumber string and a standardCost float, with
 * plain accessors and the default constructor.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class Vendor implements Serializable{

    private String id;
    private int venNo;
    private String stockNumber;
    /**
     * A float keeps only about seven significant digits, so a cost like 0.1 is stored
     * approximately; it defaults to 0 when never set.
     */
    private float standardCost;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public int getVenNo() {
        return venNo;
    }

    public void setVenNo(int venNo) {
        this.venNo = venNo;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public float getStandardCost() {
        return standardCost;
    }

    public void setStandardCost(float standardCost) {
        this.standardCost = standardCost;
    }
}
