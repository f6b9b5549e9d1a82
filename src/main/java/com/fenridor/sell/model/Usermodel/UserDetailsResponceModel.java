/*
 * Wraps one decoded reply: a numeric code, a message, and a "data" array that Gson turns into a
 * list of UserDetailsModel.
 */
package com.fenridor.sell.model.Usermodel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsResponceModel {

    /**
     * The type is Integer rather than int, so a reply without "code" leaves this field null, and
     * unboxing it into an int throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<UserDetailsModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<UserDetailsModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<UserDetailsModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
