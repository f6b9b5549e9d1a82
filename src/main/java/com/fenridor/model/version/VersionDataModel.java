package com.fenridor.model.version;

import k8.a_2;
import k8.c_2;

/**
 * Nested payload of VersionResponceModel, reached through its getData. All eight values are plain
 * strings held exactly as set, with no format check. A caller that dials, mails or opens one must
 * handle null and malformed text itself.
 */
public class VersionDataModel {
    @a_2
    @c_2("whatsapp")
    private String whatsapp;
    @a_2
    @c_2("support")
    private String support;
    @a_2
    @c_2("sales")
    private String sales;
    @a_2
    @c_2("online_support")
    private String onlineSupport;
    @a_2
    @c_2("email")
    private String email;
    @a_2
    @c_2("sales_office")
    private String salesOffice;
    @a_2
    @c_2("branch_office")
    private String branchOffice;
    @a_2
    @c_2("regd_office")
    private String regdOffice;

    public String getBranchOffice() {
        return branchOffice;
    }

    public String getEmail() {
        return email;
    }

    public String getOnlineSupport() {
        return onlineSupport;
    }

    public String getRegdOffice() {
        return regdOffice;
    }

    public String getSales() {
        return sales;
    }

    public String getSalesOffice() {
        return salesOffice;
    }

    public String getSupport() {
        return support;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setBranchOffice(String branchOffice) {
        this.branchOffice = branchOffice;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOnlineSupport(String onlineSupport) {
        this.onlineSupport = onlineSupport;
    }

    public void setRegdOffice(String regdOffice) {
        this.regdOffice = regdOffice;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSalesOffice(String salesOffice) {
        this.salesOffice = salesOffice;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

}
