/*
 * Holds one decoded server reply: an Integer code, a message and a list of CompanyModel entries,
 * which Gson fills from the keys named in @SerializedName.
 */
package com.fenridor.model.company;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<CompanyModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<CompanyModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<CompanyModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
