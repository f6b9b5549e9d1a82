package com.fenridor.sell.model.NumberofEmployeeModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope: code, message and a list of NumberOfEmployeeModel. data stays null when the reply has no
 * "data" key, so check it before use.
 */
public class NumberOfEmployeeResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<NumberOfEmployeeModel> data = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NumberOfEmployeeModel> getData() {
        return data;
    }
}
