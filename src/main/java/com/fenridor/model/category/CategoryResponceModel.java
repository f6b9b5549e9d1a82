/*
 * Holds one decoded category-list reply: Gson fills `code`, `message` and `data` from the
 * same-named JSON keys, and each `data` entry becomes a `CategoryModel`.
 */
package com.fenridor.model.category;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResponceModel {

    /**
     * `code` is boxed, so it stays null when the key is absent, and unboxing it to `int` would
     * then throw.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * `data` is null, not an empty list, when the key is missing or JSON null, so callers must
     * check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<CategoryModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<CategoryModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<CategoryModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
