/*
 * Wraps one MobileDeviceInfo in the field JsonGetMobileDeviceResult. The accessors have the plural
 * Devices in their names, but they read and write that single field.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class SingleMobileDeviceResult implements Serializable{
    MobileDeviceInfo JsonGetMobileDeviceResult;

    public MobileDeviceInfo getJsonGetMobileDevicesResult() { return JsonGetMobileDeviceResult; }

    public void setJsonGetMobileDevicesResult(MobileDeviceInfo mobileDevice) { JsonGetMobileDeviceResult = mobileDevice; }
}
