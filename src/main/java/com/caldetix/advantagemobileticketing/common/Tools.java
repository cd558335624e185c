package com.caldetix.advantagemobileticketing.common;

/**
 * Checks on what the user typed on the login screen.
 */
public class Tools {

    public static boolean xcheckUserIDValidString(String userID) {
        return userID != null && !userID.isEmpty();
    }

    public static boolean xcheckValidUserPINString(String pin) {
        return pin != null && !pin.isEmpty();
    }
}
