package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

/**
 * Has no fields, so any JSON object parses to an empty instance.
 */
public class AvailableDevices implements Serializable{

}
