/*
 * Wraps one server reply for a product request, holding a status code, a message and a list of
 * ProductModel records that Gson fills from the code, message and data keys.
 */
package com.fenridor.model.product;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<ProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<ProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<ProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
