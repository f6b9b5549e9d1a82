package com.fenridor.model.search;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class SearchResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Starts as null, not an empty list, so getData returns null until set. Callers must check it
     * before iterating.
     */
    @a_2
    @c_2("data")
    private List<SearchModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SearchModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SearchModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
