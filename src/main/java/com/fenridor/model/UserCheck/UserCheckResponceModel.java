/*
 * Wraps the user check reply that Gson decodes: a code, a message, and a single UserCheckModel
 * object under data rather than a list.
 */
package com.fenridor.model.UserCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCheckResponceModel {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data object, so the result of getData() needs a null check before
     * its ids are read.
     */
    @Expose
    @SerializedName("data")
    private UserCheckModel data;

    public Integer getCode() {
        return code;
    }

    public UserCheckModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(UserCheckModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
