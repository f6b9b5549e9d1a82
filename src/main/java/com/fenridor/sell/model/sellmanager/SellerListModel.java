package com.fenridor.sell.model.sellmanager;

import k8.a_2;
import k8.c_2;

/**
 * Plain holder with no validation: every field starts null, and setters accept any value,
 * including null.
 */
public class SellerListModel {
    @c_2("id")
    @a_2
    private String id;
    @c_2("unique_code")
    @a_2
    private String uniqueCode;
    @c_2("date")
    @a_2
    private String date;
    @c_2("register_id")
    @a_2
    private String registerId;
    @c_2("cmobile")
    @a_2
    private String cmobile;
    @c_2("status")
    @a_2
    private String status;
    @c_2("status_datetime")
    @a_2
    private Object statusDatetime;
    @c_2("inquiry_buyer_name")
    @a_2
    private String inquiryBuyerName;

    public String getCmobile() {
        return cmobile;
    }

    /**
     * The date is kept as text and never parsed here, so its format is whatever was set.
     */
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
