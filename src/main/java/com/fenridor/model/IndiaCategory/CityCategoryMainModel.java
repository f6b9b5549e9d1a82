/*
 * Gson builds one city object of the reply, turning its nested category array into
 * CityCategoryNameModel objects.
 */
package com.fenridor.model.IndiaCategory;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the India directory with its categories. Serializable because the list is passed
 * between screens in an Intent extra. icon is an image URL; category stays null when missing.
 */
public class CityCategoryMainModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * Java serialization of this object also writes this list and each element, which is why the
     * element type is Serializable. Gson fills the list as an ArrayList, which is Serializable as
     * well.
     */
    @Expose
    @SerializedName("category")
    private List<CityCategoryNameModel> category = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<CityCategoryNameModel> getCategory() {
        return category;
    }
}
