/*
 * Holds one seller-list entry as Gson parses it from JSON, with each field bound to the key named
 * in its @SerializedName. The getters and setters only read and write the fields, with no checks
 * or conversion.
 */
package com.fenridor.sell.model.sellmanager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerListModel {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A key missing from the JSON leaves its field null, because no defaults are assigned. Gson's
     * String adapter also accepts a JSON number or boolean and keeps it as text.
     */
    @SerializedName("unique_code")
    @Expose
    private String uniqueCode;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("register_id")
    @Expose
    private String registerId;
    @SerializedName("cmobile")
    @Expose
    private String cmobile;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The field is typed Object, so Gson picks the runtime type from the JSON value. A string
     * stays a String, a number becomes a Double, an object becomes a map, and null or a missing
     * key leaves null.
     */
    @SerializedName("status_datetime")
    @Expose
    private Object statusDatetime;
    @SerializedName("inquiry_buyer_name")
    @Expose
    private String inquiryBuyerName;

    public String getCmobile() {
        return cmobile;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getInquiryBuyerName() {
        return inquiryBuyerName;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getStatus() {
        return status;
    }

    public Object getStatusDatetime() {
        return statusDatetime;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInquiryBuyerName(String inquiryBuyerName) {
        this.inquiryBuyerName = inquiryBuyerName;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDatetime(Object statusDatetime) {
        this.statusDatetime = statusDatetime;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
