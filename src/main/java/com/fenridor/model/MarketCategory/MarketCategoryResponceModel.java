/*
 * Wraps one market-category reply. Gson fills code, message and the data array, building each
 * array element as a MarketCategoryModel.
 */
package com.fenridor.model.MarketCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope: code, message and a list of MarketCategoryModel. data stays null when the reply has no
 * "data" key, so check it before use.
 */
public class MarketCategoryResponceModel {

    /**
     * Boxed, so unboxing it for a comparison throws when "code" is missing.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<MarketCategoryModel> data = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MarketCategoryModel> getData() {
        return data;
    }
}
