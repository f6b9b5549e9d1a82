package com.fenridor.model.register;

import k8.a_2;
import k8.c_2;

/**
 * Holds the code, message and data of one response. code is an Integer, so it stays null until
 * set, and unboxing it before a null check throws.
 */
public class RegisterResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("data")
    private RegisterModel data;

    public Integer getCode() {
        return code;
    }

    public RegisterModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(RegisterModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
