/*
 * Builds REST endpoint URLs from the shared static AppConstants.SERVER_NAME and PORT_NUM.
 * getServerTestConnUrl parses server input and writes those fields, so it must run before the
 * other getters if their URLs are to contain a host. While SERVER_NAME is empty, getBaseUrl yields
 * "" and each getter returns only its path constant.
 */
package com.caldetix.advantagemobileticketing.http;

import android.util.Log;

import com.caldetix.advantagemobileticketing.common.AppConstants;

public class GlobalWebConnections {

	public static String getBaseUrl() {
		String baseUrl = "";
		
		if (!AppConstants.SERVER_NAME.contentEquals("")) {
			String httpType = "https://";
			StringBuffer result = new StringBuffer(httpType);
			result.append(AppConstants.SERVER_NAME).append(":").append(AppConstants.PORT_NUM)
					.append("/TicketingREST");
			baseUrl = new String(result);
		} 
		return baseUrl;
	}

	/**
	 * Accepts three forms: a WEBSITE_URL query string, "host:port", or a bare host. Each form
	 * overwrites the global server fields before the ping URL is built.
	 */
	public static String getServerTestConnUrl(String serverData) {

		int firstColonPosition = serverData.indexOf('?');
		int andAmpPosition = serverData.indexOf('&');

		// data is likely to be a URL
		if ( (firstColonPosition != -1) && (andAmpPosition != -1)  ) {
			String possibleUrl = serverData.substring(0, firstColonPosition);
			if (possibleUrl.contentEquals(AppConstants.WEBSITE_URL)) {
				int serverPosition = serverData.indexOf("server=");
				int portPosition = serverData.indexOf("port=");
				// The offsets 7 and 5 skip "server=" and "port=". The host runs up to the first
				// '&', so "server" must come before "port", and the port takes the rest of the
				// string.
				AppConstants.SERVER_NAME = serverData.substring(serverPosition + 7, andAmpPosition);
				AppConstants.PORT_NUM = serverData.substring(portPosition + 5);
			}

		} else {
			// handle hostName:port syntax (manual or QR code)
			firstColonPosition = serverData.indexOf(':');
			// Splits at the first colon only: "host:8080" gives "host" and "8080".
			if (firstColonPosition != -1) {
				AppConstants.SERVER_NAME = serverData.substring(0, firstColonPosition);
				AppConstants.PORT_NUM = serverData.substring(firstColonPosition + 1);
			}
			// handle hostName syntax (manual)
			else {
				AppConstants.SERVER_NAME = serverData;
				// A bare host name gets the default port 15056.
				AppConstants.PORT_NUM = "15056";
			}
		}
		String testUrl = getBaseUrl() + AppConstants.PING_PATH;
		Log.d("GlobalWebConnections.GetServerTestConn", "Using login path:" + testUrl);
		return testUrl;
	}

	public static String getLoginUrl() {
		StringBuffer result = new StringBuffer(getBaseUrl());
		Log.d("Login base path", "path: " + result);
		result.append(AppConstants.PERMANENT_LOGIN_PATH);
		return new String(result);
	}

	public static String getAvailableDevicesUrl() {
		StringBuffer sbresult = new StringBuffer(getBaseUrl() + AppConstants.GET_DEVICES);
		Log.i("get list of available attractions", "path: " + sbresult);
		return new String(sbresult);
	}

	public static String getIndividualDeviceUrl() {
		StringBuffer sbresult = new StringBuffer(getBaseUrl() + AppConstants.GET_INDIVIDUAL_DEVICE);
		return new String(sbresult);
	}

	public static String getCardInfoUrl() {
		StringBuffer sbresult = new StringBuffer(getBaseUrl() + AppConstants.GET_CARD_INFO);
		Log.i("getting card information", "path: " + sbresult);
		return new String(sbresult);
	}


	public static String getScanTicketUrl() {
		StringBuffer scanTicketResult = new StringBuffer(getBaseUrl() + AppConstants.SCAN_TICKET);
		Log.i("scanning a ticket", "path: " + scanTicketResult);
		return new String(scanTicketResult);
	}


	/**
	 * Appends no path, so this returns the base URL itself.
	 */
	public static String getSelectedReceiptScanFields () {
		StringBuffer sbresult = new StringBuffer(getBaseUrl());
		return new String(sbresult);
	}


	public static String getCardOrTicketHistory() {
		StringBuffer sbresult = new StringBuffer(getBaseUrl() + AppConstants.GET_HISTORY);
		return new String(sbresult);
	}

}
