/*
 * Status-only reply that Gson fills from the code, message and errors keys; with only getters, its
 * values come from deserialization.
 */
package com.fenridor.model;

import com.fenridor.model.login.Errors;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain status reply (code, message, errors) of calls that return no data, such as logout,
 * favourite, inquiry and delete. code is boxed and stays null when missing.
 */
public class CommanModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("errors")
    @Expose
    private Errors errors;

    /**
     * SettingFragment compares this with == 200, which unboxes it, so a reply without "code"
     * throws there.
     */
    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Errors getErrors() {
        return errors;
    }
}
