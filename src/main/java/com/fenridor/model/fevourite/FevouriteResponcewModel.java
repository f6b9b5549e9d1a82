/*
 * Wraps a server reply that lists FevouriteModel entries under "data", with an Integer code and a
 * message, all set by Gson from the keys in @SerializedName.
 */
package com.fenridor.model.fevourite;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FevouriteResponcewModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null rather than empty when the reply omits "data", so callers need a null check
     * before looping.
     */
    @SerializedName("data")
    @Expose
    private List<FevouriteModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<FevouriteModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<FevouriteModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
