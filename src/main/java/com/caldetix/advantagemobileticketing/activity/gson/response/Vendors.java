/*
 * Holds a results list of Vendor entries, null until set, and toString prefixes that list's own
 * string form with a fixed label.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Vendors implements Serializable {

    ArrayList<Vendor> results;

    public Vendors(){}

    @Override
    public String toString() {
        return "result vendor list =" + results +
                "]";
    }

    public ArrayList<Vendor> getResults() { return results; }

    public void setResults(ArrayList<Vendor> results) {this.results = results; }

}
