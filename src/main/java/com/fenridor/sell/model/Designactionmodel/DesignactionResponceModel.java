/*
 * Gson-mapped envelope holding code, message and a data array parsed into DesignactionModel
 * entries.
 */
package com.fenridor.sell.model.Designactionmodel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignactionResponceModel {

    /**
     * Boxed Integer; it stays null if the code key is absent.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Left null unless the JSON carries data, so getData can return null and callers should check
     * it before looping.
     */
    @SerializedName("data")
    @Expose
    private List<DesignactionModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<DesignactionModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DesignactionModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
