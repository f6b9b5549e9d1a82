package com.fenridor.model.product;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Response wrapper holding a code, a message and the list of products.
 */
public class ProductResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Null when the list was never set. A missing list and an empty list are different states
     * here.
     */
    @a_2
    @c_2("data")
    private List<ProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<ProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<ProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
