/*
 * One filter row, either filled by Gson or built by hand through the two-argument constructor.
 */
package com.fenridor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product type of the product list filter.
 */
public class TypeModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Gson uses this no-argument constructor when it deserializes a type.
     */
    public TypeModel() {
    }

    /**
     * Builds a row by hand, such as the "All" entry put in front of the server's list.
     */
    public TypeModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
