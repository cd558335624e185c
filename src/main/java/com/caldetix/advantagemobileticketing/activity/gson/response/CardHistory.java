/*
 * One card history entry with eight text fields and an int ValueNo, made Parcelable so it can be
 * passed through an Android Parcel. writeToParcel and readFromParcel move the fields in the same
 * fixed order, and CREATOR rebuilds entries through the Parcel constructor.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CardHistory implements Parcelable {
    private String Description;
    private String TransDate;
    private String TransTime;
    private String TransType;
    private String Device;
    private String Division;
    private String ValueDescription;
    private String Amount;
    /**
     * The only non-string field, and it is written and read last.
     */
    private int ValueNo;
    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        Description = description;
    }
    public String getTransDate() {
        return TransDate;
    }
    public void setTransDate(String transDate) {
        TransDate = transDate;
    }
    public String getTransTime() {
        return TransTime;
    }
    public void setTransTime(String transTime) {
        TransTime = transTime;
    }
    public String getTransType() {
        return TransType;
    }
    public void setTransType(String transType) {
        TransType = transType;
    }
    public String getDevice() {
        return Device;
    }
    public void setDevice(String device) {
        Device = device;
    }
    public String getDivision() {
        return Division;
    }
    public void setDivision(String division) {
        Division = division;
    }
    public int getValueNo() {
        return ValueNo;
    }
    public void setValueNo(int valueNo) {
        ValueNo = valueNo;
    }
    /**
     * These accessors are spelled Descrition but read and write ValueDescription.
     */
    public String getValueDescrition() {
        return ValueDescription;
    }
    public void setValueDescrition(String descrition) {
        ValueDescription = descrition;
    }
    public String getAmount() {
        return Amount;
    }
    public void setAmount(String amount) {
        Amount = amount;
    }

    public CardHistory(){

    }
    /**
     * Called by CREATOR; it fills a fresh object by reading the parcel in the order writeToParcel
     * wrote it.
     */
    public CardHistory(Parcel in){
        readFromParcel(in);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so renaming or
     * removing it stops CardHistory from being read back from a Parcel.
     */
    public static final Parcelable.Creator<CardHistory> CREATOR = new Parcelable.Creator() {
        @Override
        public CardHistory createFromParcel(Parcel in) {
            return new CardHistory(in);
        }

        @Override
        public CardHistory[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new CardHistory[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: eight strings, Description through Amount, then ValueNo
        // as an int.
        dest.writeString(Description);
        dest.writeString(TransDate);
        dest.writeString(TransTime);
        dest.writeString(TransType);
        dest.writeString(Device);
        dest.writeString(Division);
        dest.writeString(ValueDescription);
        dest.writeString(Amount);
        dest.writeInt(ValueNo);
    }
    private void readFromParcel(Parcel in){

        // Must mirror writeToParcel field for field, because Parcel values carry no names. For
        // example, swapping TransDate and TransTime here would put each value into the other's
        // field without any error, and a field added on one side only shifts every later read.
        Description=in.readString();
        TransDate=in.readString();
        TransTime=in.readString();
        TransType=in.readString();
        Device=in.readString();
        Division=in.readString();
        ValueDescription=in.readString();
        Amount=in.readString();
        ValueNo=in.readInt();

    }

}
