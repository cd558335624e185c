/*
 * Holds one mobile device record (an id, a description and four prompt/price string pairs) and
 * lets Android pass it between components as a Parcelable. writeToParcel writes the ten strings in
 * a fixed order. The Parcel constructor hands off to readFromParcel, which reads them back in that
 * same order. CREATOR is what the platform calls to rebuild single instances and arrays. Prices
 * are kept as text and never parsed here.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileDeviceInfo implements Parcelable {

    private String MobileDeviceId;
    private String Description;
    /**
     * Prompts and prices come in four numbered pairs, and each pair is written and read together,
     * prompt first, in both writeToParcel and readFromParcel.
     */
    private String Prompt1;
    private String Price1;
    private String Prompt2;
    private String Price2;
    private String Prompt3;
    private String Price3;
    private String Prompt4;
    private String Price4;

    public String getMobileDeviceId() {
        return MobileDeviceId;
    }

    public void setMobileDeviceId(String mobileDeviceId) {
        MobileDeviceId = mobileDeviceId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPrompt1() {
        return Prompt1;
    }

    public void setPrompt1(String prompt1) {
        Prompt1 = prompt1;
    }

    public String getPrice1() {
        return Price1;
    }

    public void setPrice1(String price1) {
        Price1 = price1;
    }

    public String getPrompt2() {
        return Prompt2;
    }

    public void setPrompt2(String prompt2) {
        Prompt2 = prompt2;
    }

    public String getPrice2() {
        return Price2;
    }

    public void setPrice2(String price2) {
        Price2 = price2;
    }

    public String getPrompt3() {
        return Prompt3;
    }

    public void setPrompt3(String prompt3) {
        Prompt3 = prompt3;
    }

    public String getPrice3() {
        return Price3;
    }

    public void setPrice3(String price3) {
        Price3 = price3;
    }

    public String getPrompt4() {
        return Prompt4;
    }

    public void setPrompt4(String prompt4) {
        Prompt4 = prompt4;
    }

    public String getPrice4() {
        return Price4;
    }

    public void setPrice4(String price4) {
        Price4 = price4;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public MobileDeviceInfo() {}


    /**
     * Expects a Parcel positioned at data written by writeToParcel, since it reads the fields back
     * purely by position.
     */
    public MobileDeviceInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MobileDeviceId);
        dest.writeString(Description);
        dest.writeString(Prompt1);
        dest.writeString(Price1);
        dest.writeString(Prompt2);
        dest.writeString(Price2);
        dest.writeString(Prompt3);
        dest.writeString(Price3);
        dest.writeString(Prompt4);
        dest.writeString(Price4);
    }

    /**
     * The platform uses this to rebuild objects. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates a typed array of the requested length with every slot
     * null.
     */
    public static final Parcelable.Creator<MobileDeviceInfo> CREATOR = new Parcelable.Creator() {

        public MobileDeviceInfo createFromParcel(Parcel in) {
            return new MobileDeviceInfo(in);
        }

        public MobileDeviceInfo[] newArray(int size) {
            return new MobileDeviceInfo[size];
        }
    };


    /**
     * Reads the ten strings in exactly the order writeToParcel wrote them, so a new field must be
     * added at the same position in both methods.
     */
    private void readFromParcel(Parcel in) {
        MobileDeviceId = in.readString();
        Description = in.readString();
        Prompt1 = in.readString();
        Price1 = in.readString();
        Prompt2 = in.readString();
        Price2 = in.readString();
        Prompt3 = in.readString();
        Price3 = in.readString();
        Prompt4 = in.readString();
        Price4 = in.readString();
    }


}
