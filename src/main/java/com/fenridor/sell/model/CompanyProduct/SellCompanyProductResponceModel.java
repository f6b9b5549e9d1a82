/*
 * Gson-mapped envelope for a paged product reply: code and message, the total_page count, and the
 * data array parsed into SellCompanyProductModel entries.
 */
package com.fenridor.sell.model.CompanyProduct;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellCompanyProductResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed, so it is null when total_page is absent; a loop such as page < getTotalPage() would
     * then throw on unboxing.
     */
    @SerializedName("total_page")
    @Expose
    private Integer totalPage;
    /**
     * Null when data is missing or null in the JSON; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<SellCompanyProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SellCompanyProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SellCompanyProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
