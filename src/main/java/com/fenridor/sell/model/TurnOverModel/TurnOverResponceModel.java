package com.fenridor.sell.model.TurnOverModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope: code, message and a list of TurnOverModel. data stays null when the reply has no
 * "data" key, so check it before use.
 */
public class TurnOverResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<TurnOverModel> data = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TurnOverModel> getData() {
        return data;
    }
}
