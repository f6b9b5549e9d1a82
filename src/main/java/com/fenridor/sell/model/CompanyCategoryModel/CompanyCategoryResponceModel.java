package com.fenridor.sell.model.CompanyCategoryModel;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class CompanyCategoryResponceModel {

    @c_2("code")
    @a_2
    private Integer code;
    @c_2("message")
    @a_2
    private String message;
    /**
     * data starts null, not empty. getData returns the field as it is, so check for null before
     * iterating.
     */
    @c_2("data")
    @a_2
    private List<SellCategoryModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SellCategoryModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SellCategoryModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
