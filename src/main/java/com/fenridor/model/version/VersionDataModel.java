/*
 * Holds the contact details nested under "data" in a version reply, each read by Gson from its own
 * JSON key into a plain string field. The getters and setters do no formatting or validation, so
 * values reach callers exactly as the server sent them.
 */
package com.fenridor.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionDataModel {
    /**
     * Contact values such as numbers and addresses are kept as free text. Nothing here checks
     * their format, so code that dials or opens them must handle malformed or null values.
     */
    @Expose
    @SerializedName("whatsapp")
    private String whatsapp;
    @Expose
    @SerializedName("support")
    private String support;
    @Expose
    @SerializedName("sales")
    private String sales;
    @Expose
    @SerializedName("online_support")
    private String onlineSupport;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("sales_office")
    private String salesOffice;
    @Expose
    @SerializedName("branch_office")
    private String branchOffice;
    @Expose
    @SerializedName("regd_office")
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
