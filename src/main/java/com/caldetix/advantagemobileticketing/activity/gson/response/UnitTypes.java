/*
 * Holds a list of UnitType entries in the field results, exposed as getUnitTypes and setUnitTypes;
 * the list is null until set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class UnitTypes implements Serializable {

    private ArrayList<UnitType> results;

    public UnitTypes(){}

    public ArrayList<UnitType> getUnitTypes() {
        return results;
    }

    public void setUnitTypes(ArrayList<UnitType> unitTypes) { this.results = unitTypes; }
}
