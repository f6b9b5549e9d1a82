/*
 * Wraps a search reply: Gson reads "code" and "message" and turns the "data" JSON array into a
 * list of SearchModel entries.
 */
package com.fenridor.model.search;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The explicit null matches what Gson leaves when "data" is absent or JSON null, so callers
     * must null-check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<SearchModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SearchModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SearchModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
