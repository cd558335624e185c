/*
 * A flat record of item data: identifiers, a description, five prices, tax and status codes,
 * reorder settings, a shelf and bin, last sale, reorder and receive data, on-hand and on-order
 * counts, cost figures, and mtd, ytd and ltd quantities and amounts. Every field except id, invNo,
 * stockRoomId and description is public and also has a getter and setter that only copy the value.
 * Code can therefore bypass the accessors, and nothing is computed or checked.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class Detail implements Serializable{

    /**
     * These four fields are private and reachable only through their accessors, unlike every field
     * below them.
     */
    private String id;
    private int invNo;
    private String stockRoomId;

    private String description;
    /**
     * An int, not a boolean, with no range enforced, so any value passed to the setter is stored
     * as is.
     */
    public int taxable;
    /**
     * Like taxable, this is a plain int code with no range check.
     */
    public int itemStatus;
    /**
     * Prices are float, which keeps about seven significant digits; 19.99f is stored as about
     * 19.9899997711, so exact comparisons or long sums can drift.
     */
    public float price1;
    public float price2;
    public float price3;
    public float price4;
    public float price5;

    /**
     * Primitive ints default to 0, so an unset ticketsToRedeem reads 0 rather than showing as
     * missing.
     */
    public int ticketsToRedeem;
    public int reOrderLevel;
    public int reOrderQuantity;
    public int reOrderLeadDays;
    /**
     * Booleans read false when unset, so isPrintToKitchen and the other is-getters cannot tell an
     * explicit false from a value that was never set.
     */
    public boolean printToKitchen;
    public int kitchenPrinterNo;
    /**
     * Held as a whole number, so a value such as 12.5 cannot be stored.
     */
    public int markUpPercent;
    /**
     * An int used only as a number; nothing here resolves it to another Detail.
     */
    public int linkInvNo;
    /**
     * Primitive int, so it is 0 when unset; any code dividing by it would then throw
     * ArithmeticException.
     */
    public int numberUnitsPerSale;

    public boolean allowDiscount;

    public boolean allowRewardPurchase;
    public boolean manAuthRequired;
    /**
     * shelf and bin are free text and are null until set.
     */
    public String shelf;
    public String bin;
    /**
     * Dates are kept as strings with no parsing or format check, and strings compare character by
     * character, so a value starting with 9 sorts after one starting with 10.
     */
    public String lastSalesDate;
    public String lastReOrderDate;
    public int lastReOrderQuantity;
    /**
     * Cost values are floats too and share the precision limit noted at price1.
     */
    public float lastReOrderCost;
    public String lastReceiveDate;
    public int lastReceiveQuantity;
    public float lastReceiveCost;
    /**
     * int counts top out at 2147483647; adding 1 to that value wraps to -2147483648 with no error.
     */
    public int quantityOnHand;
    /**
     * totalCost and avgCost are stored separately; nothing here derives one from the other, so
     * setting totalCost leaves avgCost unchanged.
     */
    public float totalCost;
    public float avgCost;
    public int quantityOnOrder;
    /**
     * The mtd, ytd and ltd counters are independent fields; setting one does not roll into the
     * others, so setMtdQtySold(5) leaves ytdQtySold as it was.
     */
    public int mtdQtySold;
    public int ytdQtySold;
    public int ltdQtySold;
    public int mtdQtyReceived;
    public int ytdQtyReceived;
    public int ltdQtyReceived;
    /**
     * Sale and cost amounts are floats; a total such as 12345.67 is held as 12345.669921875, and
     * each further addition can lose more precision.
     */
    public float mtdSaleAmt;
    public float ytdSaleAmt;
    public float ltdSaleAmt;
    public float mtdCostAmt;
    public float ytdCostAmt;
    public float ltdCostAmt;
    /**
     * Two more flags that also read false when unset.
     */
    public boolean buildToLevel;
    public boolean taxAppliesForToGoOrder;

    /**
     * The accessors from here on only copy values; none of them validate, convert or derive
     * anything.
     */
    public int getTaxable() {
        return taxable;
    }

    public void setTaxable(int taxable) {
        this.taxable = taxable;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public float getPrice1() {
        return price1;
    }

    public void setPrice1(float price1) {
        this.price1 = price1;
    }

    public float getPrice2() {
        return price2;
    }

    public void setPrice2(float price2) {
        this.price2 = price2;
    }

    public float getPrice3() {
        return price3;
    }

    public void setPrice3(float price3) {
        this.price3 = price3;
    }

    public float getPrice4() {
        return price4;
    }

    public void setPrice4(float price4) {
        this.price4 = price4;
    }

    public float getPrice5() {
        return price5;
    }

    public void setPrice5(float price5) {
        this.price5 = price5;
    }

    public int getTicketsToRedeem() {
        return ticketsToRedeem;
    }

    public void setTicketsToRedeem(int ticketsToRedeem) {
        this.ticketsToRedeem = ticketsToRedeem;
    }

    public int getReOrderLevel() {
        return reOrderLevel;
    }

    public void setReOrderLevel(int reOrderLevel) {
        this.reOrderLevel = reOrderLevel;
    }

    public int getReOrderQuantity() {
        return reOrderQuantity;
    }

    public void setReOrderQuantity(int reOrderQuantity) {
        this.reOrderQuantity = reOrderQuantity;
    }

    public int getReOrderLeadDays() {
        return reOrderLeadDays;
    }

    public void setReOrderLeadDays(int reOrderLeadDays) {
        this.reOrderLeadDays = reOrderLeadDays;
    }

    public boolean isPrintToKitchen() {
        return printToKitchen;
    }

    public void setPrintToKitchen(boolean printToKitchen) {
        this.printToKitchen = printToKitchen;
    }

    public int getKitchenPrinterNo() {
        return kitchenPrinterNo;
    }

    public void setKitchenPrinterNo(int kitchenPrinterNo) {
        this.kitchenPrinterNo = kitchenPrinterNo;
    }

    public int getMarkUpPercent() {
        return markUpPercent;
    }

    public void setMarkUpPercent(int markUpPercent) {
        this.markUpPercent = markUpPercent;
    }

    public int getLinkInvNo() {
        return linkInvNo;
    }

    public void setLinkInvNo(int linkInvNo) {
        this.linkInvNo = linkInvNo;
    }

    public int getNumberUnitsPerSale() {
        return numberUnitsPerSale;
    }

    public void setNumberUnitsPerSale(int numberUnitsPerSale) {
        this.numberUnitsPerSale = numberUnitsPerSale;
    }

    public boolean isAllowDiscount() {
        return allowDiscount;
    }

    public void setAllowDiscount(boolean allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    public boolean isAllowRewardPurchase() {
        return allowRewardPurchase;
    }

    public void setAllowRewardPurchase(boolean allowRewardPurchase) {
        this.allowRewardPurchase = allowRewardPurchase;
    }

    public boolean isManAuthRequired() {
        return manAuthRequired;
    }

    public void setManAuthRequired(boolean manAuthRequired) {
        this.manAuthRequired = manAuthRequired;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getLastSalesDate() {
        return lastSalesDate;
    }

    public void setLastSalesDate(String lastSalesDate) {
        this.lastSalesDate = lastSalesDate;
    }

    public String getLastReOrderDate() {
        return lastReOrderDate;
    }

    public void setLastReOrderDate(String lastReOrderDate) {
        this.lastReOrderDate = lastReOrderDate;
    }

    public int getLastReOrderQuantity() {
        return lastReOrderQuantity;
    }

    public void setLastReOrderQuantity(int lastReOrderQuantity) {
        this.lastReOrderQuantity = lastReOrderQuantity;
    }

    public float getLastReOrderCost() {
        return lastReOrderCost;
    }

    public void setLastReOrderCost(float lastReOrderCost) {
        this.lastReOrderCost = lastReOrderCost;
    }

    public String getLastReceiveDate() {
        return lastReceiveDate;
    }

    public void setLastReceiveDate(String lastReceiveDate) {
        this.lastReceiveDate = lastReceiveDate;
    }

    public int getLastReceiveQuantity() {
        return lastReceiveQuantity;
    }

    public void setLastReceiveQuantity(int lastReceiveQuantity) {
        this.lastReceiveQuantity = lastReceiveQuantity;
    }

    public float getLastReceiveCost() {
        return lastReceiveCost;
    }

    public void setLastReceiveCost(float lastReceiveCost) {
        this.lastReceiveCost = lastReceiveCost;
    }

    public int getQuantityOnHand() {
        return quantityOnHand;
    }

    public void setQuantityOnHand(int quantityOnHand) {
        this.quantityOnHand = quantityOnHand;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    public float getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(float avgCost) {
        this.avgCost = avgCost;
    }

    public int getQuantityOnOrder() {
        return quantityOnOrder;
    }

    public void setQuantityOnOrder(int quantityOnOrder) {
        this.quantityOnOrder = quantityOnOrder;
    }

    public int getMtdQtySold() {
        return mtdQtySold;
    }

    public void setMtdQtySold(int mtdQtySold) {
        this.mtdQtySold = mtdQtySold;
    }

    public int getYtdQtySold() {
        return ytdQtySold;
    }

    public void setYtdQtySold(int ytdQtySold) {
        this.ytdQtySold = ytdQtySold;
    }

    public int getLtdQtySold() {
        return ltdQtySold;
    }

    public void setLtdQtySold(int ltdQtySold) {
        this.ltdQtySold = ltdQtySold;
    }

    public int getMtdQtyReceived() {
        return mtdQtyReceived;
    }

    public void setMtdQtyReceived(int mtdQtyReceived) {
        this.mtdQtyReceived = mtdQtyReceived;
    }

    public int getYtdQtyReceived() {
        return ytdQtyReceived;
    }

    public void setYtdQtyReceived(int ytdQtyReceived) {
        this.ytdQtyReceived = ytdQtyReceived;
    }

    public int getLtdQtyReceived() {
        return ltdQtyReceived;
    }

    public void setLtdQtyReceived(int ltdQtyReceived) {
        this.ltdQtyReceived = ltdQtyReceived;
    }

    public float getMtdSaleAmt() {
        return mtdSaleAmt;
    }

    public void setMtdSaleAmt(float mtdSaleAmt) {
        this.mtdSaleAmt = mtdSaleAmt;
    }

    public float getYtdSaleAmt() {
        return ytdSaleAmt;
    }

    public void setYtdSaleAmt(float ytdSaleAmt) {
        this.ytdSaleAmt = ytdSaleAmt;
    }

    public float getLtdSaleAmt() {
        return ltdSaleAmt;
    }

    public void setLtdSaleAmt(float ltdSaleAmt) {
        this.ltdSaleAmt = ltdSaleAmt;
    }

    public float getMtdCostAmt() {
        return mtdCostAmt;
    }

    public void setMtdCostAmt(float mtdCostAmt) {
        this.mtdCostAmt = mtdCostAmt;
    }

    public float getYtdCostAmt() {
        return ytdCostAmt;
    }

    public void setYtdCostAmt(float ytdCostAmt) {
        this.ytdCostAmt = ytdCostAmt;
    }

    public float getLtdCostAmt() {
        return ltdCostAmt;
    }

    public void setLtdCostAmt(float ltdCostAmt) {
        this.ltdCostAmt = ltdCostAmt;
    }

    public boolean isBuildToLevel() {
        return buildToLevel;
    }

    public void setBuildToLevel(boolean buildToLevel) {
        this.buildToLevel = buildToLevel;
    }

    public boolean isTaxAppliesForToGoOrder() {
        return taxAppliesForToGoOrder;
    }

    public void setTaxAppliesForToGoOrder(boolean taxAppliesForToGoOrder) {
        this.taxAppliesForToGoOrder = taxAppliesForToGoOrder;
    }

    /**
     * A String with no format check, null until set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An int that reads 0 until set, so 0 cannot be told apart from a number that was never given.
     */
    public int getInvNo() {
        return invNo;
    }

    public void setInvNo(int invNo) {
        this.invNo = invNo;
    }

    public String getStockRoomId() {
        return stockRoomId;
    }

    public void setStockRoomId(String stockRoomId) {
        this.stockRoomId = stockRoomId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
