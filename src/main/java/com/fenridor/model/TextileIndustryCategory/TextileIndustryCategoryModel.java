/*
 * Three text values set by Gson from the id, name and icon keys. With no setters, app code only
 * reads them.
 */
package com.fenridor.model.TextileIndustryCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One textile industry category; icon is an image URL.
 */
public class TextileIndustryCategoryModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
