/*
 * WrappedRequest bound to HistoryRequest; setRequest supplies the body it carries.
 */
package com.caldetix.advantagemobileticketing.requests;

public class HistoryRequestRequest extends WrappedRequest<HistoryRequest> {
}
