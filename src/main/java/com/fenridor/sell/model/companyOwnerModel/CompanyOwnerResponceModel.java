/*
 * Holds one parsed response for company owners: an Integer status code, a list of
 * CompanyOwnerModel entries and a message. Gson fills each field from the JSON key given in
 * @SerializedName.
 */
package com.fenridor.sell.model.companyOwnerModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyOwnerResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * data starts as null and stays null if the response omits "data". Callers iterating getData()
     * therefore see null rather than an empty list in that case.
     */
    @SerializedName("data")
    @Expose
    private List<CompanyOwnerModel> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<CompanyOwnerModel> getData() {
        return data;
    }

    public void setData(List<CompanyOwnerModel> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
