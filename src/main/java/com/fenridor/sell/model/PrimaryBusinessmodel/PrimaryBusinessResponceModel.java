package com.fenridor.sell.model.PrimaryBusinessmodel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope: code, message and a list of PrimaryBusinessModel. data stays null when the reply has no
 * "data" key, so check it before use.
 */
public class PrimaryBusinessResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PrimaryBusinessModel> data = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PrimaryBusinessModel> getData() {
        return data;
    }
}
