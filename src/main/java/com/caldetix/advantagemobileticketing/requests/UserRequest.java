package com.caldetix.advantagemobileticketing.requests;

/**
 * The credentials sent in a Basic authorization header.
 */
public class UserRequest {
    private String authToken;

    public String getAuthToken() { return authToken; }
}
