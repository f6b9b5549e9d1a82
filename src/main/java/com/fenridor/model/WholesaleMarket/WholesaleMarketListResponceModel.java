package com.fenridor.model.WholesaleMarket;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class WholesaleMarketListResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Starts null, not empty, so getData returns null until set. setData keeps the given list
     * reference, so later changes to that list show here.
     */
    @a_2
    @c_2("data")
    private List<WholesaleMarketList> data = null;

    public Integer getCode() {
        return code;
    }

    public List<WholesaleMarketList> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<WholesaleMarketList> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
