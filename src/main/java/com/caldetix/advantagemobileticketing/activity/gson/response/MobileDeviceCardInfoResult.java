/*
 * Wraps one CardInfo in the private field JsonGetCardInfoResult.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class MobileDeviceCardInfoResult implements Serializable {
    private CardInfo JsonGetCardInfoResult ;
}
