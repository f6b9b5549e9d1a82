/*
 * Holds one category name and its image URL, which Gson reads from the name and cat_image keys.
 */
package com.fenridor.model.IndiaCategory;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of a city; catImage is an image URL. Serializable because it travels inside
 * CityCategoryMainModel.
 */
public class CityCategoryNameModel implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The Java name differs from the JSON key, and the annotation decides which key is read.
     */
    @Expose
    @SerializedName("cat_image")
    private String catImage;

    public String getName() {
        return name;
    }

    public String getCatImage() {
        return catImage;
    }
}
