/*
 * Gson-mapped reply envelope: the JSON keys code, message and data fill the three private fields,
 * which are read and replaced only through plain getters and setters.
 */
package com.fenridor.sell.model.AddCompanyCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCompanyCategoryModel {

    /**
     * Boxed Integer, so a reply without a code key leaves this null; unboxing it into an int would
     * then throw.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private AddCompanyCategoryIdModel data;

    public Integer getCode() {
        return code;
    }

    public AddCompanyCategoryIdModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(AddCompanyCategoryIdModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
