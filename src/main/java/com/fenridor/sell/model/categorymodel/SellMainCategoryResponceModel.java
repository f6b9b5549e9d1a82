package com.fenridor.sell.model.categorymodel;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Envelope for the main category list. code is a boxed Integer and data starts as null, so both
 * stay null when no value is set, and unboxing code to int would then throw.
 */
public class SellMainCategoryResponceModel {

    @c_2("code")
    @a_2
    private Integer code;
    @c_2("data")
    @a_2
    private List<SellMainCategoryModel> data = null;
    @c_2("message")
    @a_2
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns null, not an empty list, until setData is called with a list.
     */
    public List<SellMainCategoryModel> getData() {
        return data;
    }

    public void setData(List<SellMainCategoryModel> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
