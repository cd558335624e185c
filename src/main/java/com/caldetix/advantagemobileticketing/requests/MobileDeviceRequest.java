/*
 * WrappedRequest bound to MobileDevice; setRequest supplies the body it carries.
 */
package com.caldetix.advantagemobileticketing.requests;

public class MobileDeviceRequest extends WrappedRequest<MobileDevice> {
}
