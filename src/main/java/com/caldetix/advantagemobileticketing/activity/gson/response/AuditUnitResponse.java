/*
 * Describes one unit for an audit: a scan code, a guid, singular and plural descriptions, a unit
 * number, an items-per-unit count and a UnitType. The accessors only copy values in and out, so
 * nothing is derived or checked.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class AuditUnitResponse implements Serializable {

    private String scancode;
    private String guid;
    private String description;
    private String plural;

    private int unitOfMeasureNo;
    /**
     * Primitive int, so it reads 0 when never set, and any caller that multiplies by it gets 0
     * rather than an error.
     */
    private int itemsPerUnit;
    /**
     * Null until setUnitType is called, so callers reading it must handle null.
     */
    private UnitType unitType;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getUnitOfMeasureNo() {
        return unitOfMeasureNo;
    }

    public void setUnitOfMeasureNo(int unitOfMeasureNo) {
        this.unitOfMeasureNo = unitOfMeasureNo;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getScancode() {
        return scancode;
    }

    public void setScancode(String scancode) {
        this.scancode = scancode;
    }

}
