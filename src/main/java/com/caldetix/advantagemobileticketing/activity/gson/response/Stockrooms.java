/*
 * Holds a list of Stockroom entries in results, null until set, and toString prefixes that list's
 * own string form with a fixed label.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.util.ArrayList;

public class Stockrooms {
    ArrayList<Stockroom> results;

    @Override
    public String toString() {
        return "result barcode list =" + results +
                "]";
    }

    public ArrayList<Stockroom> getResults() {
        return results;
    }

    public void setResults(ArrayList<Stockroom> results) {
        this.results = results;
    }
}
