package com.fenridor.model.subcategory;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class SubcategoryResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Null until set, not an empty list. A caller that loops over getData without a null check
     * throws NullPointerException.
     */
    @a_2
    @c_2("data")
    private List<SubcategoryModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SubcategoryModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SubcategoryModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
