package com.fenridor.sell.model.Designactionmodel;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class DesignactionResponceModel {

    @c_2("code")
    @a_2
    private Integer code;
    @c_2("message")
    @a_2
    private String message;
    /**
     * data starts null. getData returns the field itself, so callers should check for null, and
     * any edits change this model.
     */
    @c_2("data")
    @a_2
    private List<DesignactionModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<DesignactionModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DesignactionModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
