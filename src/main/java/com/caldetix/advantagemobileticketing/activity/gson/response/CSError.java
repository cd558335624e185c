/*
 * Holds an error code and its message; the code can only be written here, while the message can be
 * both written and read back.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

/**
 * An error code and the message shown for it.
 */
public class CSError implements Serializable {
    private String errorCode;
    private String errorMessage;

    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }

    public String getErrorMessage() { return errorMessage; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
