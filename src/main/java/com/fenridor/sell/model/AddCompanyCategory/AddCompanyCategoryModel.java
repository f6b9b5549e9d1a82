package com.fenridor.sell.model.AddCompanyCategory;

import k8.a_2;
import k8.c_2;

/**
 * code is a boxed Integer and stays null until set. Compare it with equals, or unbox it only after
 * a null check.
 */
public class AddCompanyCategoryModel {

    @c_2("code")
    @a_2
    private Integer code;
    @c_2("message")
    @a_2
    private String message;
    @c_2("data")
    @a_2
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
