/*
 * Serializable class with no fields or methods of its own.
 */
package com.caldetix.advantagemobileticketing.activity.gson.post;

import java.io.Serializable;

public class Item implements Serializable {
}
