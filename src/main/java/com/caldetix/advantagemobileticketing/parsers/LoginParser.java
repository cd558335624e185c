package com.caldetix.advantagemobileticketing.parsers;

import com.caldetix.advantagemobileticketing.common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the session token out of the login reply; a reply without one throws.
 */
public class LoginParser {
    private String json;
    private String authNum = "";

    public LoginParser(String json) {
        this.json = json;
    }

    public void parse() throws JSONException {
        authNum = new JSONObject(json).getString(AppConstants.JSON_AUTH_TOKEN);
    }

    public String getAuthNum() {
        return authNum;
    }
}
