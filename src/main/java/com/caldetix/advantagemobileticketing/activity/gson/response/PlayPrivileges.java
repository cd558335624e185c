/*
 * Carries one Description string behind a no-argument constructor, getter and setter; Description
 * stays null until set.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class PlayPrivileges implements Serializable {
    private String Description;

    public PlayPrivileges(){}

    public String getDescription(){ return this.Description; }

    public void setDescription(String description) { this.Description = description; }
}
