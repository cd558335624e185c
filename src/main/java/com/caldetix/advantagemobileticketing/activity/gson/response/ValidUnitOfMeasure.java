/*
 * Describes one unit of measure through an id, a number, a description, a plural label and an
 * itemsPerUnit count, each with a plain getter and setter.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class ValidUnitOfMeasure implements Serializable {
    private String id;
    /**
     * unitOfMeasureNo and itemsPerUnit are primitive ints that default to 0, so a stored 0 is
     * indistinguishable from an unset value, and a zero count reaches any division done with it.
     */
    private int unitOfMeasureNo;
    /**
     * The plural label sits beside description so both singular and plural wording are stored;
     * nothing here picks between them.
     */
    private String plural;
    private int itemsPerUnit;
    private String description;

    public ValidUnitOfMeasure(){}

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
