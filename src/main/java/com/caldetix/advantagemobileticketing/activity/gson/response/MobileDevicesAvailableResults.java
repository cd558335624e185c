/*
 * Wraps a list of MobileDeviceInfo records in the field JsonGetMobileDevicesResult, exposed
 * through getResults and setResults; the list is null until set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MobileDevicesAvailableResults implements Serializable {
    ArrayList<MobileDeviceInfo> JsonGetMobileDevicesResult;

    public ArrayList<MobileDeviceInfo> getResults() { return JsonGetMobileDevicesResult; }

    public void setResults(ArrayList<MobileDeviceInfo> results) {
        JsonGetMobileDevicesResult = results; }
}
