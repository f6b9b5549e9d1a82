/*
 * Wraps a login reply: an Integer code, a message, an Errors object and a single LoginModel under
 * "data", rather than a list as in the other reply wrappers here.
 */
package com.fenridor.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Either errors or data stays null when its key is missing from the reply, so check each one
     * before use.
     */
    @SerializedName("errors")
    @Expose
    private Errors errors;

    @SerializedName("data")
    @Expose
    private LoginModel data;

    public Integer getCode() {
        return code;
    }

    public LoginModel getData() {
        return data;
    }

    public Errors getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(LoginModel data) {
        this.data = data;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
