/*
 * Holds one page of a product listing: `code`, `message`, a `total_page` count and a `data` list
 * of `CompanyProductModel`, each filled by Gson from the matching key.
 */
package com.fenridor.model.company;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyProductResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * `totalPage` is boxed, so it is null when the reply omits `total_page`. A paging loop that
     * unboxes it must handle that case.
     */
    @Expose
    @SerializedName("total_page")
    private Integer totalPage;
    /**
     * `data` is null, not empty, when the key is missing or JSON null.
     */
    @Expose
    @SerializedName("data")
    private List<CompanyProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<CompanyProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the server's page count unchanged. Nothing here checks it against the size of
     * `data`.
     */
    public Integer getTotalPage() {
        return totalPage;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<CompanyProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
