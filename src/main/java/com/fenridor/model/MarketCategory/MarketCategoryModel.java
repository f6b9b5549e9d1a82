/*
 * Gson fills the id and builds the nested category array as MarketCategoryName objects.
 */
package com.fenridor.model.MarketCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the market category reply: an id and its category list, which stays null when the
 * key is missing.
 */
public class MarketCategoryModel {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * An empty JSON array gives an empty list; only a missing key leaves this null.
     */
    @Expose
    @SerializedName("category")
    private List<MarketCategoryName> category = null;

    public String getId() {
        return id;
    }

    public List<MarketCategoryName> getCategory() {
        return category;
    }
}
