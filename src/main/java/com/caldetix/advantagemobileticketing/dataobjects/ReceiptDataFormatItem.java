/*
 * Serializable holder for receipt header fields, all kept as strings, including the freight amount
 * and the invoice date.
 */
package com.caldetix.advantagemobileticketing.dataobjects;

import java.io.Serializable;

public class ReceiptDataFormatItem implements Serializable {

    public String Stockroom;
    public String Vendor;
    public String billOfladingNum;
    public String invoiceNum;
    public String note;
    public String freightAmount;
    public String invoiceDate;
}
