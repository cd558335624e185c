/*
 * Carries one received item's stockroom, vendor, name, unit-of-measure and item identifiers,
 * count, unit cost and barcode, and can be passed between Android components as a Parcelable.
 * writeToParcel and readFromParcel move all nine fields in one fixed order. The Parcel constructor
 * and CREATOR rebuild an object by reading them back in that same order. Fields are public and
 * also reachable through getters and setters, so both routes read and write the same state.
 */
package com.caldetix.advantagemobileticketing.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

// Data object class used to hold a single receipt item
public class ReceiptItem implements Parcelable {

    public String Stockroom;
    public String Vendor;
    public String NameOfItem;
    public String UnitOfMeasureGUID;
    /**
     * Count and unitCost are primitives, so they default to 0 and 0.0f rather than null when never
     * set.
     */
    public int Count;
    public String itemGUID;
    public String itemMasterGUID;
    public float unitCost;
    public String barcode;


    public String getStockroom() {
        return Stockroom;
    }

    public void setStockroom(String stockroom) {
        Stockroom = stockroom;
    }

    public String getVendor() {
        return Vendor;
    }

    public void setVendor(String vendor) {
        Vendor = vendor;
    }

    public String getNameOfItem() {
        return NameOfItem;
    }

    public void setNameOfItem(String nameOfItem) {
        NameOfItem = nameOfItem;
    }

    public String getUnitOfMeasureGUID() {
        return UnitOfMeasureGUID;
    }

    public void setUnitOfMeasureGUID(String unitOfMeasureGUID) {
        UnitOfMeasureGUID = unitOfMeasureGUID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getItemGUID() {
        return itemGUID;
    }

    public void setItemGUID(String itemGUID) {
        this.itemGUID = itemGUID;
    }

    public String getItemMasterGUID() {
        return itemMasterGUID;
    }

    public void setItemMasterGUID(String itemMasterGUID) {
        this.itemMasterGUID = itemMasterGUID;
    }

    public float getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(float unitCost) {
        this.unitCost = unitCost;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    // public constructor
    public ReceiptItem() {
    }

    // Constructor using parcel data
    // Note that order of write and read MUST be the same
    public ReceiptItem(Parcel in) {
        readFromParcel(in);
    }
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match readFromParcel exactly: four strings, Count as an int, two
        // more strings, unitCost as a float, then barcode. A Parcel carries no field names, so a
        // single swap silently shifts every later value.
        dest.writeString(Stockroom);
        dest.writeString(Vendor);
        dest.writeString(NameOfItem);
        dest.writeString(UnitOfMeasureGUID);
        dest.writeInt(Count);
        dest.writeString(itemGUID);
        dest.writeString(itemMasterGUID);
        dest.writeFloat(unitCost);
        dest.writeString(barcode);
    }

    /**
     * Null strings survive the round trip, because Parcel writes a null string and reads it back
     * as null.
     */
    private void readFromParcel(Parcel in) {
        Stockroom = in.readString();
        Vendor = in.readString();
        NameOfItem = in.readString();
        UnitOfMeasureGUID = in.readString();
        Count = in.readInt();
        itemGUID = in.readString();
        itemMasterGUID = in.readString();
        unitCost = in.readFloat();
        barcode = in.readString();
    }

    /**
     * Android finds this static field by its exact name, CREATOR, and uses it to rebuild
     * ReceiptItem objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ReceiptItem> CREATOR = new Parcelable.Creator<ReceiptItem>() {

        @Override
        public ReceiptItem createFromParcel(Parcel source) {
            return new ReceiptItem(source);
        }

        @Override
        public ReceiptItem[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the caller then fills.
            return new ReceiptItem[size];
        }
    };

}
