/*
 * Gson-mapped envelope whose data key holds a JSON array, parsed into a list of SellCategoryModel
 * entries next to the reply's code and message.
 */
package com.fenridor.sell.model.CompanyCategoryModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyCategoryResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The explicit null is the default anyway; if the JSON lacks data or sends null, getData
     * returns null, so callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<SellCategoryModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SellCategoryModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SellCategoryModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
