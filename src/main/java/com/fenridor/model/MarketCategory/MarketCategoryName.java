/*
 * Three text values set by Gson from the id, name and image keys. With no setters, app code only
 * reads them.
 */
package com.fenridor.model.MarketCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of a wholesale market; image is an image URL.
 */
public class MarketCategoryName {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
