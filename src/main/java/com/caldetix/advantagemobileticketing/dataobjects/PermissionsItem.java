package com.caldetix.advantagemobileticketing.dataobjects;

import java.io.Serializable;

// Data object class used to hold json object
public class PermissionsItem implements Serializable {

    /**
     * Serializable with no serialVersionUID declared, so adding or removing fields changes the
     * computed one.
     */
    public String rightName;
    public int order;
    public int rightAccess;

}
