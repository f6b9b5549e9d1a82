/*
 * Gson fills id, name and status from one subcategory object; with no setters, the values come
 * from deserialization.
 */
package com.fenridor.model.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subcategory. status is "1" for an active subcategory; callers compare it without a null
 * check.
 */
public class SubcategoryModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A missing key leaves this null, like the other two fields.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
