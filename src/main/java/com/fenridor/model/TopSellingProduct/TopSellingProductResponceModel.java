package com.fenridor.model.TopSellingProduct;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Wrapper pairing a status code and message with a list of products.
 */
public class TopSellingProductResponceModel {
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Starts as null rather than an empty list, so getData returns null until setData is called;
     * check before iterating.
     */
    @a_2
    @c_2("data")
    private List<TopSellingProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<TopSellingProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<TopSellingProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
