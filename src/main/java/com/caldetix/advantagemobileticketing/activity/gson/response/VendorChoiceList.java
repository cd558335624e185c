/*
 * Holds a results list of VendorChoice entries behind a getter and setter; the list is null until
 * set and is handed out by reference.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class VendorChoiceList implements Serializable {

    ArrayList<VendorChoice> results;

    public ArrayList<VendorChoice> getResults() { return results; }

    public void setResults(ArrayList<VendorChoice> results) {this.results = results; }

}
