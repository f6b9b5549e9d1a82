/*
 * Holds one parsed response for main categories: an Integer status code, a list of
 * SellMainCategoryModel items and a message. Each field is bound to its JSON key by
 * @SerializedName.
 */
package com.fenridor.sell.model.categorymodel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellMainCategoryResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * data is null when the JSON has no "data" key. code is an Integer rather than an int, so it
     * is also null, not 0, when its key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<SellMainCategoryModel> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<SellMainCategoryModel> getData() {
        return data;
    }

    public void setData(List<SellMainCategoryModel> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
