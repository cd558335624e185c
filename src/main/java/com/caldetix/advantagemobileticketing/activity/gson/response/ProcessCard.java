/*
 * Reports the outcome of a processing call as a Success flag and a Message string; Success
 * defaults to false and Message to null until set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class ProcessCard implements Serializable {
    private boolean Success;
    private String Message;

    public ProcessCard(){}

    public boolean isSuccess(){ return this.Success; }

    public void setSuccess(boolean success){ this.Success = success;}

    public String getMessage(){ return this.Message; }

    public void setMessage(String message) { this.Message = message; }
}
