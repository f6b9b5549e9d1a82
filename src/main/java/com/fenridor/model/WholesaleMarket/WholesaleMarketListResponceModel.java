/*
 * Wraps the wholesale market list reply that Gson decodes: a code, a message, and a list of
 * WholesaleMarketList entries under data.
 */
package com.fenridor.model.WholesaleMarket;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WholesaleMarketListResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Left null when the reply has no data, so callers must check it before looping over
     * getData().
     */
    @Expose
    @SerializedName("data")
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
