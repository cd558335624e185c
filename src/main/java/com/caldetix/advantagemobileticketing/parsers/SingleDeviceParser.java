package com.caldetix.advantagemobileticketing.parsers;

import com.caldetix.advantagemobileticketing.activity.gson.response.MobileDeviceInfo;
import com.caldetix.advantagemobileticketing.activity.gson.response.SingleMobileDeviceResult;
import com.google.gson.Gson;

public class SingleDeviceParser {
    private String json;

    public SingleDeviceParser(String json) {
        this.json = json;
    }

    public MobileDeviceInfo parse() {
        return new Gson().fromJson(json, SingleMobileDeviceResult.class).getJsonGetMobileDevicesResult();
    }
}
