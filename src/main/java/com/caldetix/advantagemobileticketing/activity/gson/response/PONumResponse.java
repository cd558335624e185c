/*
 * Serializable container holding a poNum list of the nested PONum type, left null by the
 * constructor.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class PONumResponse implements Serializable {
    ArrayList<PONum> poNum;

    public PONumResponse(){}

    public class PONum{}
}
