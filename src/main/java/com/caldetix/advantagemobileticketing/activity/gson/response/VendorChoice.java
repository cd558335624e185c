/*
 * Serializable class with no fields or methods of its own.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class VendorChoice implements Serializable {
}
