/*
 * Holds a list of Barcode; toString prints the list, or the word null when it was never set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Barcodes implements Serializable {

    ArrayList<Barcode> barcode;
    public Barcodes() {

    }

    @Override
    public String toString() {
        return "result barcode list =" + barcode + "]";
    }


}
