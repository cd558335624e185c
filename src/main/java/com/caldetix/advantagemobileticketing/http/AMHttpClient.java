/*
 * Sends JSON requests over HTTPS and hands the response body, or an error string, back to the
 * caller through the Apache HTTP client bundled with Android. Each public method builds its own
 * client from nothing: an empty key store given to AMSSLSocketFactory, a scheme registry that
 * serves only "https", and 5 second timeouts. It then runs a single POST or GET. Calls share no
 * connection state. The one field, the calling activity, supplies string resources and is bound to
 * the uncaught-exception handler installed by the constructor. I/O failures inside the request are
 * logged and turned into a fallback return value instead of being thrown.
 */
package com.caldetix.advantagemobileticketing.http;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.activity.AdvMobileExceptionHandler;
import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.requests.UserRequest;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AMHttpClient {
	/**
	 * Log tag used by nearly every log call in this class.
	 */
	private static final String TAG = "ScannerSupportActivity";
	/**
	 * Source of localized strings for the JSON error helpers, also passed to the exception
	 * handler.
	 */
	private Activity callingActivity;
	/**
	 * @param activity activity where exceptions are going to be raised
	 */
	public AMHttpClient(Activity activity) {
		callingActivity = activity;
		// Sets the process-wide default handler, so every thread without its own handler sends
		// uncaught exceptions to AdvMobileExceptionHandler, not only threads using this client;
		// each new instance replaces the handler with one bound to its own activity.
		Thread.setDefaultUncaughtExceptionHandler(new AdvMobileExceptionHandler(callingActivity));
	}

	/**
	 * Returns the response body on status 200, "Error <code>" on any other status, and the
	 * wireless-communication message after a caught I/O exception; key store or socket factory
	 * failures happen before the try and reach the caller.
	 */
	public String doPost(String urlPath, Object data) throws Exception {
		String postResponse = "";

		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// KeyStore.getInstance returns an uninitialised store that throws when used, so load(null,
		// null) turns it into an empty, usable store before it becomes the factory's trust
		// material.
		trustStore.load(null, null);

		SSLSocketFactory sf = new AMSSLSocketFactory(trustStore);
		// This value survives only if a catch block runs, since both status branches overwrite it.
		postResponse = "Error with Wireless Comm. Please try again.";

		try{
			sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			// Both values are in milliseconds: 5000 allows 5 s to connect and 5 s of silence while
			// waiting for data.
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 5000);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			// Only the https scheme is registered; 443 is just the default, so a URL with an
			// explicit port such as :15056 connects there. An http URL finds no registered scheme
			// and fails with an IllegalStateException, which none of the catch clauses handle.
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			DefaultHttpClient client = new DefaultHttpClient(ccm, params);

			HttpPost httppost = new HttpPost(urlPath);
			Gson gsonObj = new Gson();
			String str = gsonObj.toJson(data);
			// The body bytes are encoded in UTF-8, and the Content-Type header is set separately
			// so the server sees JSON rather than the entity's plain-text default.
			httppost.setEntity(new StringEntity(str, HTTP.UTF_8));
			httppost.setHeader("Content-Type", "application/json");

			HttpResponse response = client.execute(httppost);

			Log.v(TAG,"doPost postResponse" + response);
			Log.v(getClass().getSimpleName(),"response :" + response);

			int statusCode = response.getStatusLine().getStatusCode();

			Log.v(TAG,"doPost" + statusCode + "returns json");

			// Only 200 counts as success, so 201 or 204 comes back as "Error 201" or "Error 204".
			if (statusCode == HttpStatus.SC_OK){
				postResponse = EntityUtils.toString(response.getEntity());
			} else {
				postResponse = "Error " + Integer.toString(statusCode);
			}

		}catch(ConnectTimeoutException ex){
			// The IOException subclasses must stay above the IOException clause, or Java rejects
			// them as unreachable; every clause leaves the fallback message in postResponse.
			Log.e(TAG, "ConnectTimeoutException in doPost",ex);
		}catch(UnknownHostException ex){
			Log.e(TAG, "UnknownHostException in doPost", ex);
		}catch(SocketTimeoutException ex){
			Log.e(TAG, "SocketTimeoutException in doPost", ex);
		}catch(ClientProtocolException ex){
			Log.e(TAG, "ClientProtocolException in doPost", ex);
		}catch(SocketException ex){
			Log.e(TAG, "SocketException in doPost", ex);
		}catch(IOException ex){
			Log.e(TAG, "IOException in doPost", ex);
		}
		
		return postResponse;

	}

	/**
	 * Same request as doPost plus a Basic Authorization header. A non-200 status returns its bare
	 * digits, such as "401", with no "Error " prefix, and a caught I/O exception returns "", so
	 * callers must tell three result forms apart.
	 */
	public String doPostwithAuth(String urlPath, Object data, UserRequest request) throws Exception {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		SSLSocketFactory sf = new AMSSLSocketFactory(trustStore);
		
		try{
			sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 5000);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			DefaultHttpClient client = new DefaultHttpClient(ccm, params);
			
			HttpPost httppost = new HttpPost(urlPath);
			Gson gsonObj = new Gson();
			String str = gsonObj.toJson(data);
			httppost.setEntity(new StringEntity(str, HTTP.UTF_8));
			httppost.setHeader("Content-Type", "application/json");

			// NO_WRAP keeps line breaks out of the header value; a token "user:pass" yields "Basic
			// dXNlcjpwYXNz". getBytes uses the platform default charset.
			String basicAuth = "Basic " + Base64.encodeToString(request.getAuthToken().getBytes(), Base64.NO_WRAP);
			httppost.setHeader("Authorization", basicAuth);

			HttpResponse response = client.execute(httppost);
			Log.v(TAG, "doPostwithAuth : raw json is:" + response);

      int statusCode = response.getStatusLine().getStatusCode();
      Log.v(TAG,"doPostwithAuth : status code :" + statusCode);

			if (statusCode == HttpStatus.SC_OK){
				return EntityUtils.toString(response.getEntity());
			} else {
				return Integer.toString(statusCode);
			}

		}catch(ConnectTimeoutException ex){
			Log.e(TAG, "ConnectTimeoutException in doPostwithAuth",ex);
		}catch(UnknownHostException ex){
			Log.e(TAG, "UnknownHostException in doPostwithAut", ex);
		}catch(SocketTimeoutException ex){
			Log.e(TAG, "SocketTimeoutException in doPostwithAut", ex);
		}catch(ClientProtocolException ex){
			Log.e(TAG, "ClientProtocolException in doPostwithAut", ex);
		}catch(SocketException ex){
			Log.e(TAG, "SocketException in doPostwithAut", ex);
		}catch(IOException ex){
			Log.e(TAG, "IOException in doPostwithAut", ex);
		}
		// Reached only after one of the catch clauses above.
		return "";
	}

	/**
	 * Result forms match doPost, but the fallback message has no final period, so exact string
	 * comparisons must match each method's own text.
	 */
	public String doGet(String urlPath) throws Exception {
		String getResponse = "";
		Log.v(TAG,"url in simple goGet :" + urlPath);

		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);

		SSLSocketFactory sf = new AMSSLSocketFactory(trustStore);
		// Replaced by both status branches, so it is returned only after a caught exception.
		getResponse = "Error with Wireless Comm. Please try again";

		try{
			sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 5000);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			DefaultHttpClient client = new DefaultHttpClient(ccm, params);
			HttpGet httpGet = new HttpGet(urlPath);
			httpGet.setHeader("Accept", "application/json");
			httpGet.setHeader("Content-Type", "application/json");

			HttpResponse response = client.execute(httpGet);

			int statusCode = response.getStatusLine().getStatusCode();

			Log.v(TAG,"doGet(url) with status code : " + statusCode);

			if (statusCode == HttpStatus.SC_OK){
				getResponse = EntityUtils.toString(response.getEntity());
			} else {
				getResponse = "Error " + Integer.toString(statusCode);
			}

		}catch(ConnectTimeoutException ex){
			Log.e(TAG, "ConnectTimeoutException in doPost",ex);
		}catch(UnknownHostException ex){
			Log.e(TAG, "UnknownHostException in doPost", ex);
		}catch(SocketTimeoutException ex){
			Log.e(TAG, "SocketTimeoutException in doPost", ex);
		}catch(ClientProtocolException ex){
			Log.e(TAG, "ClientProtocolException in doPost", ex);
		}catch(SocketException ex){
			Log.e(TAG, "SocketException in doPost", ex);
		}catch(IOException ex){
			Log.e(TAG, "IOException in doPost", ex);
		}
		return getResponse;
	}


	/**
	 * basicAuth is used verbatim as the header value, so the caller must include the "Basic "
	 * prefix and the encoded credentials; results follow doPostwithAuth: body, bare status digits,
	 * or "".
	 */
	public String doGet(String urlPath, String basicAuth) throws Exception {
		
		Log.v(TAG,"url in doGet_2args :" + urlPath);
		
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);

		SSLSocketFactory sf = new AMSSLSocketFactory(trustStore);

		try{
			sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 5000);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			DefaultHttpClient client = new DefaultHttpClient(ccm, params);
			HttpGet httpGet = new HttpGet(urlPath);
			httpGet.setHeader("Accept", "application/json");
			httpGet.setHeader("Content-Type", "application/json");

			Log.v(TAG, "doGet_2args. Auth header set");
			// Set last, after the JSON headers, and the value is not checked or encoded here.
			httpGet.setHeader("Authorization", basicAuth);

			HttpResponse response = client.execute(httpGet);
			
			int statusCode = response.getStatusLine().getStatusCode();
			
			Log.v(TAG,"doGet_2args. Status code is: " + statusCode);

			if (statusCode == HttpStatus.SC_OK){
				return EntityUtils.toString(response.getEntity());
			} else {
				return Integer.toString(statusCode);
			}

		}catch(ConnectTimeoutException ex){
			Log.e(TAG, "ConnectTimeoutException in doGet_2args",ex);
		}catch(UnknownHostException ex){
			Log.e(TAG, "UnknownHostException in doGet_2args", ex);
		}catch(SocketTimeoutException ex){
			Log.e(TAG, "SocketTimeoutException in doGet_2args", ex);
		}catch(ClientProtocolException ex){
			Log.e(TAG, "ClientProtocolException in doGet_2args", ex);
		}catch(SocketException ex){
			Log.e(TAG, "SocketException in doGet_2args", ex);
		}catch(IOException ex){
			Log.e(TAG, "IOException in doGet_2args", ex);
		}
		// Returned only after a caught I/O exception.
		return "";
	}


	/**
	 * Consumes the response entity, so the body cannot be read again afterwards. A status from 100
	 * to 399 (for example 302) returns the formatted JSON error or ""; 400 and above (for example
	 * 404) still parses the body but throws with the unexpected-response text followed by "404".
	 */
	private String processErrorResponse(HttpResponse response, int statusCode) throws Exception{
		String responseString = EntityUtils.toString(response.getEntity());
		if (statusCode >= 100 && statusCode < 400) {
			// Check to see if there is a JSON error object. If so, show error message. Return.
			return checkForJSONErrors(responseString);
		} else {
			//Unexpected HTTP Response
			// Check for JSON errors first
			checkForJSONErrors(responseString);
			// Else, throw an HTTP Error
			throw new Exception(callingActivity.getString(R.string.unexpected_http_response) + statusCode);
		}

	}

	/**
	 * Expects an object whose JSON_ERROR value is JSON text holding a code and a message, and
	 * returns the localized prefix, code, suffix and message; it returns "" when the key is
	 * missing or the nested fields cannot be read.
	 */
	private String checkForJSONErrors(String jsonString){
		JSONObject jsonObj = null;

		try {
			jsonObj = new JSONObject(jsonString);
		} catch (JSONException jEx) {
			jEx.printStackTrace();
		}

		try {
			String errorStr = jsonObj.getString(AppConstants.JSON_ERROR);

			// An empty error string means no error, and control falls through to "".
			if(!errorStr.isEmpty()){ // Found error message in JSON
				JSONObject errJsonObj = new JSONObject(errorStr);
				int err_code = errJsonObj.getInt(AppConstants.JSON_ERROR_CODE);
				String err_msg = errJsonObj.getString(AppConstants.JSON_ERROR_MSG);
				// A code of 12 with message "Bad card" gives prefix + "12" + suffix + "Bad card".
				return callingActivity.getString(R.string.error_json_code_prefix) + err_code + 
						callingActivity.getString(R.string.error_json_code_suffix) + err_msg;
			}
		} catch (JSONException jEx) {
			jEx.printStackTrace();
		}
		return "";
	}

	/**
	 * Unlike the other methods, key store setup is inside the try, so every failure is handled
	 * here and nothing is thrown.
	 */
	public String doServerTestGet(String urlPath) {
		Log.v(this.getClass().getSimpleName(), "url in ServerTestGet :" + urlPath);

		String getResponse = "";

		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory sf = new AMSSLSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 5000);

			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			DefaultHttpClient client = new DefaultHttpClient(ccm, params);

			// BasicResponseHandler returns the body only for statuses below 300; otherwise it
			// throws HttpResponseException, a ClientProtocolException, so a failing server status
			// returns "" through that catch.
			ResponseHandler<String> handler = new BasicResponseHandler();
			HttpGet httpGet = new HttpGet(urlPath);
			httpGet.setHeader("Content-Type", "application/json");

			getResponse = client.execute(httpGet, handler);
			Log.v(this.getClass().getSimpleName(), "response :" + getResponse);

		} catch (ConnectTimeoutException ex) {
			Log.e(TAG, "ConnectTimeoutException in doGet_2args", ex);
		} catch (UnknownHostException ex) {
			Log.e(TAG, "UnknownHostException in doGet_2args", ex);
		} catch (SocketTimeoutException ex) {
			Log.e(TAG, "SocketTimeoutException in doGet_2args", ex);
		} catch (ClientProtocolException ex) {
			Log.e(TAG, "ClientProtocolException in doGet_2args", ex);
		} catch (SocketException ex) {
			Log.e(TAG, "SocketException in doGet_2args", ex);
		} catch (IOException ex) {
			Log.e(TAG, "IOException in doGet_2args", ex);
		} catch (Exception ex) {
			Log.wtf(getClass().getSimpleName(), "Exception :", ex);
			// Any exception outside the listed I/O types returns its message, which may be null.
			return ex.getMessage();
		}

		return getResponse;
	}

	
}
