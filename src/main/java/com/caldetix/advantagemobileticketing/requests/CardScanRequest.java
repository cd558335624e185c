/*
 * WrappedRequest bound to CardScan; setRequest supplies the body it carries.
 */
package com.caldetix.advantagemobileticketing.requests;

public class CardScanRequest extends WrappedRequest<CardScan> {
}
