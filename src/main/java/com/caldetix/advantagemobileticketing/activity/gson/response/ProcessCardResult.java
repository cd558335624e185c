/*
 * Wraps a single ProcessCard in the field JsonProcessDeviceScanResult. Callers reach its Success
 * flag and Message through getJsonProcessDeviceScanResult, which returns null until the field is
 * set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class ProcessCardResult implements Serializable {
    private ProcessCard JsonProcessDeviceScanResult;

    public ProcessCardResult() {}

    public ProcessCard getJsonProcessDeviceScanResult() {
        return JsonProcessDeviceScanResult;
    }

    public void setJsonProcessDeviceScanResult(ProcessCard scanResult) {
        JsonProcessDeviceScanResult = scanResult;
    }
}
