/*
 * Reads a reply as SingleMobileDeviceResult through a GsonParser. parse() returns only the
 * MobileDeviceInfo held in it, taken from getJsonGetMobileDevicesResult.
 */
package com.caldetix.advantagemobileticketing.parsers;

import com.caldetix.advantagemobileticketing.activity.gson.response.MobileDeviceInfo;
import com.caldetix.advantagemobileticketing.activity.gson.response.SingleMobileDeviceResult;

public class SingleDeviceParser {
    private GsonParser<SingleMobileDeviceResult> reply;

    public SingleDeviceParser(String json) {
        reply = new GsonParser<>(json, SingleMobileDeviceResult.class);
    }

    public MobileDeviceInfo parse() {
        return reply.parse().getJsonGetMobileDevicesResult();
    }
}
