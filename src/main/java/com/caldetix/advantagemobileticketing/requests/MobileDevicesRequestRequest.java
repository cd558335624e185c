/*
 * WrappedRequest bound to MobileDevicesRequest; setRequest supplies the body it carries.
 */
package com.caldetix.advantagemobileticketing.requests;

public class MobileDevicesRequestRequest extends WrappedRequest<MobileDevicesRequest> {
}
