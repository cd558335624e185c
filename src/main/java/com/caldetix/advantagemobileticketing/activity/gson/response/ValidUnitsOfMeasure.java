/*
 * Carries the same five fields as ValidUnitOfMeasure (id, number, plural, itemsPerUnit count and
 * description) as a distinct type, so an instance of one cannot stand in for the other without
 * copying its values.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class ValidUnitsOfMeasure implements Serializable {
    private String id;
    /**
     * Both int fields default to 0 when unset, so a zero number or count cannot be told apart from
     * a missing one.
     */
    private int unitOfMeasureNo;
    private String plural;
    private int itemsPerUnit;
    private String description;

    public ValidUnitsOfMeasure(){}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUnitOfMeasureNo() {
        return unitOfMeasureNo;
    }

    public void setUnitOfMeasureNo(int unitOfMeasureNo) {
        this.unitOfMeasureNo = unitOfMeasureNo;
    }

    public String getPlural() {
        return plural;
    }

    public void setPlural(String plural) {
        this.plural = plural;
    }

    public int getItemsPerUnit() {
        return itemsPerUnit;
    }

    public void setItemsPerUnit(int itemsPerUnit) {
        this.itemsPerUnit = itemsPerUnit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
