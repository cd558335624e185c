/*
 * Holds a list of Detail; toString prints the list, or null when it was never set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Details implements Serializable{


    ArrayList<Detail> detail;


    public Details() {

    }

    @Override
    public String toString() {
        return "result detail list =" + detail + "]";
    }


}
