package com.fenridor.sell.model.CompanyProduct;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class SellCompanyProductResponceModel {
    @c_2("code")
    @a_2
    private Integer code;
    @c_2("message")
    @a_2
    private String message;
    /**
     * totalPage is a boxed Integer and may be null. Unboxing it directly, for example in a page
     * comparison, would throw a NullPointerException.
     */
    @c_2("total_page")
    @a_2
    private Integer totalPage;
    /**
     * data starts null rather than empty, so callers must check for null before iterating.
     */
    @c_2("data")
    @a_2
    private List<SellCompanyProductModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<SellCompanyProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SellCompanyProductModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
