/*
 * WrappedRequest bound to CardInfoRequest; setRequest supplies the body it carries.
 */
package com.caldetix.advantagemobileticketing.requests;

public class CardInfoRequestRequest extends WrappedRequest<CardInfoRequest> {
}
