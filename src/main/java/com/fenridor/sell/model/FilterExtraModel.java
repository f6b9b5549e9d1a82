/*
 * Serializable id and name pair; both start as empty strings, so getters on a fresh instance
 * return "" rather than null.
 */
package com.fenridor.sell.model;

import java.io.Serializable;

public class FilterExtraModel implements Serializable {

    public String id = "";
    public String name_extra = "";

    public  FilterExtraModel(){}


    public String getId() {
        return id;
    }

    public String getName_extra() {
        return name_extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName_extra(String name_extra) {
        this.name_extra = name_extra;
    }
}
