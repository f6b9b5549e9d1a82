package com.fenridor.sell.model.secoundBusinessModel;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Envelope for the second business list. code is a boxed Integer and data starts as null, so both
 * can be null and need checking before use.
 */
public class SecoundBusinessResponceModel {

    @c_2("code")
    @a_2
    private Integer code;
    @c_2("data")
    @a_2
    private List<SecoundBusinessModel> data = null;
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
     * Returns null, not an empty list, until setData is called.
     */
    public List<SecoundBusinessModel> getData() {
        return data;
    }

    public void setData(List<SecoundBusinessModel> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
