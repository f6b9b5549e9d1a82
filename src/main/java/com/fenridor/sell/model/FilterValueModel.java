/*
 * Serializable triple of id, idd and name, built empty or through the three-argument constructor,
 * with public fields that are also exposed through getters and setters.
 */
package com.fenridor.sell.model;

import java.io.Serializable;

public class FilterValueModel implements Serializable
{
    public String id,idd,name;

    /**
     * Fields stay null here, unlike FilterExtraModel, which starts with empty strings.
     */
    public FilterValueModel() {}

// Getter Methods

    public String getId() {
        return id;
    }

    public String getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    // Setter Methods

    public void setId(String id) {
        this.id = id;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FilterValueModel(String id, String idd, String name) {
        this.id = id;
        this.idd = idd;
        this.name = name;
    }
}
