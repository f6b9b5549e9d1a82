/*
 * Wraps a seller-list reply: a status code, a message and the list of SellerListModel entries,
 * filled by Gson from the "code", "message" and "data" keys.
 */
package com.fenridor.sell.model.sellmanager;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerListResponceModel {
    /**
     * Because code is a boxed Integer, a reply without "code" yields null rather than 0, and
     * unboxing it would throw.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply lacks "data" or sends JSON null, so callers must check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<SellerListModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SellerListModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SellerListModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
