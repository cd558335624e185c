/*
 * Carries a single Description string, null until setDescription is called, behind a no-argument
 * constructor and accessors.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class Timeplays implements Serializable {
    private String Description;

    public Timeplays(){}

    public String getDescription(){ return this.Description; }

    public void setDescription(String description) { this.Description = description; }
}
