/*
 * Holds one decoded product-details reply: `code`, `message` and a `data` list whose elements Gson
 * builds as `CompanyProductDetailsModel`.
 */
package com.fenridor.model.company;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyProductDetailsResponceModel {

    /**
     * `code` is boxed, so it is null when absent.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * `data` is null, not an empty list, when the key is missing, so check before reading
     * elements.
     */
    @Expose
    @SerializedName("data")
    private List<CompanyProductDetailsModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<CompanyProductDetailsModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<CompanyProductDetailsModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
