/*
 * Holds one parsed response for second businesses: an Integer status code, a list of
 * SecoundBusinessModel entries and a message. Gson fills each field from the JSON key named in
 * @SerializedName.
 */
package com.fenridor.sell.model.secoundBusinessModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecoundBusinessResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * data is null whenever the JSON omits "data". code is an Integer, so it is likewise null
     * rather than 0 when its key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<SecoundBusinessModel> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<SecoundBusinessModel> getData() {
        return data;
    }

    public void setData(List<SecoundBusinessModel> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
