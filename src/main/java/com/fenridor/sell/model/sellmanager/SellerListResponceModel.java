package com.fenridor.sell.model.sellmanager;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class SellerListResponceModel {
    @c_2("code")
    @a_2
    private Integer code;
    @c_2("message")
    @a_2
    private String message;
    @c_2("data")
    @a_2
    private List<SellerListModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SellerListModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SellerListModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
