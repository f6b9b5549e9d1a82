package com.fenridor.model.UserCheck;

import k8.a_2;
import k8.c_2;

public class UserCheckResponceModel {
    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * data holds a single object, not a list. It stays null until set, so check getData for null
     * before reading the ids.
     */
    @a_2
    @c_2("data")
    private UserCheckModel data;

    public Integer getCode() {
        return code;
    }

    public UserCheckModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(UserCheckModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
