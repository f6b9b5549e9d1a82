/*
 * Wraps a subcategory reply: Gson binds "code" and "message" and converts the "data" JSON array
 * into a list of SubcategoryModel objects.
 */
package com.fenridor.model.subcategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubcategoryResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null unless the JSON supplies "data"; a JSON null likewise yields null rather than an
     * empty list, so check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<SubcategoryModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SubcategoryModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SubcategoryModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
