/*
 * Binds GsonParser to MobileDevicesAvailableResults, so parse() reads the given JSON string as
 * that type.
 */
package com.caldetix.advantagemobileticketing.parsers;

import com.caldetix.advantagemobileticketing.activity.gson.response.MobileDevicesAvailableResults;

public class AvailableDevicesParser extends GsonParser<MobileDevicesAvailableResults> {
    public AvailableDevicesParser(String json) {
        super(json, MobileDevicesAvailableResults.class);
    }
}
