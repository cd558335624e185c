package com.caldetix.advantagemobileticketing.parsers;

import android.util.Log;

import com.caldetix.advantagemobileticketing.common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the session token out of the login reply; it stays empty when the reply has none.
 */
public class LoginParser {
    private String json;
    private String authNum = "";

    public LoginParser(String json) {
        this.json = json;
    }

    public void parse() {
        try {
            authNum = new JSONObject(json).getString(AppConstants.JSON_AUTH_TOKEN);
        } catch (JSONException e) {
            Log.w("LoginParser", "no token in reply: " + json);
        }
    }

    public String getAuthNum() {
        return authNum;
    }
}
