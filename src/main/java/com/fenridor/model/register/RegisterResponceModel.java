/*
 * Carries a parsed server reply: Gson fills the three fields from the JSON keys "code", "message"
 * and "data", the last as a single nested RegisterModel object. Any key missing from the JSON
 * leaves its field null.
 */
package com.fenridor.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private RegisterModel data;

    public Integer getCode() {
        return code;
    }

    public RegisterModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(RegisterModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
