/*
 * Pairs a unit-of-measure id string with an int count named itmesPerUnit; the accessors use that
 * same spelling.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class FlexibleUnitsOfMeasure implements Serializable{

    private String unitOfMeasureId;
    /**
     * Reads 0 until set, and nothing checks that the value is positive.
     */
    private int itmesPerUnit;

    public String getUnitOfMeasureId() {
        return unitOfMeasureId;
    }

    public void setUnitOfMeasureId(String unitOfMeasureId) {
        this.unitOfMeasureId = unitOfMeasureId;
    }

    public int getItmesPerUnit() {
        return itmesPerUnit;
    }

    public void setItmesPerUnit(int itmesPerUnit) {
        this.itmesPerUnit = itmesPerUnit;
    }

}
