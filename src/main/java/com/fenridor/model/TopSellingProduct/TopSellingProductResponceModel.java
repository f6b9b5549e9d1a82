/*
 * Wraps the top-selling products reply that Gson decodes: a numeric code, a message, and a list of
 * TopSellingProductModel records under the data key.
 */
package com.fenridor.model.TopSellingProduct;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopSellingProductResponceModel {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Starts null and stays null when the JSON has no data key or sets it to null, so check it
     * before iterating. An empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<TopSellingProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<TopSellingProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<TopSellingProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
