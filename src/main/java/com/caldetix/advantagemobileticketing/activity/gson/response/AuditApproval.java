/*
 * Holds two strings, an approval code and a value named things, each set and read through its own
 * accessor.
 */
package com.caldetix.advantagemobileticketing.activity.gson.response;

import java.io.Serializable;

public class AuditApproval implements Serializable{

    /**
     * The setter assigns this field without this. because its parameter is spelled approvalCode,
     * so nothing shadows it.
     */
    private String ApprovalCode;
    private String things;

    public String getApprovalCode() {
        return ApprovalCode;
    }

    public void setApprovalCode(String approvalCode) {
        ApprovalCode = approvalCode;
    }

    public String getThings() {
        return things;
    }

    public void setThings(String things) {
        this.things = things;
    }

}
