package com.fenridor.sell.model.companyOwnerModel;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Same envelope shape as the other list responses. code and data stay null when no value is set,
 * so callers check for null before unboxing or iterating.
 */
public class CompanyOwnerResponceModel {

    @c_2("code")
    @a_2
    private Integer code;
    @c_2("data")
    @a_2
    private List<CompanyOwnerModel> data = null;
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
     * May return null, since data starts as null.
     */
    public List<CompanyOwnerModel> getData() {
        return data;
    }

    public void setData(List<CompanyOwnerModel> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
