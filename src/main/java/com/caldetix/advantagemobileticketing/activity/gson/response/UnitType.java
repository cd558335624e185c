/*
 * Describes one unit type by number, id and description, and holds a list of ValidUnitOfMeasure
 * entries that belong to it.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class UnitType implements Serializable {

    private String description;
    /**
     * This is a primitive int, so it reads 0 when never set, and a stored 0 cannot be told apart
     * from a missing value.
     */
    private int unitTypeNo;
    private String id;
    /**
     * getUnitsOfMeasure returns this stored list itself rather than a copy, so changes a caller
     * makes to it show up in this object.
     */
    private ArrayList<ValidUnitOfMeasure> unitsOfMeasure;

    public UnitType(){}

    public int getUnitTypeNo() {
        return unitTypeNo;
    }

    public void setUnitTypeNo(int unitTypeNo) {
        this.unitTypeNo = unitTypeNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<ValidUnitOfMeasure> getUnitsOfMeasure() {
        return unitsOfMeasure;
    }

    public void setUnitsOfMeasure(ArrayList<ValidUnitOfMeasure> unitsOfMeasure) {
        this.unitsOfMeasure = unitsOfMeasure;
    }

}
