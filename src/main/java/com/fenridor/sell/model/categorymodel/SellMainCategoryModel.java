package com.fenridor.sell.model.categorymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sell category. name is public because callers read it directly; is_checked is a UI flag,
 * not part of the reply.
 */
public class SellMainCategoryModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category")
    @Expose
    private String category;

    public boolean is_checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategory() {
        return category;
    }
}
