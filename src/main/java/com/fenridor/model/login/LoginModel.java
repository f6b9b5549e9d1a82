/*
 * Holds the user record returned under a login reply's "data" key: id, user type, company,
 * cperson, cmobile, email, u_password and otp, all as strings. Gson fills each field from the JSON
 * key named in its @SerializedName, and the getters and setters only read and write the fields.
 */
package com.fenridor.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("user_type")
    @Expose
    private String userType;

    @SerializedName("company")
    @Expose
    private String company;

    @SerializedName("cperson")
    @Expose
    private String cperson;

    @SerializedName("cmobile")
    @Expose
    private String cmobile;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The field name starts with a lowercase u, so its accessors are getuPassword and
     * setuPassword; Gson ignores accessors and binds the field through the u_password key.
     */
    @SerializedName("u_password")
    @Expose
    private String uPassword;

    /**
     * A String, so a numeric otp in the JSON arrives as its text; for example, 1234 becomes
     * "1234".
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getCmobile() {
        return cmobile;
    }

    public String getCompany() {
        return company;
    }

    public String getCperson() {
        return cperson;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getOtp() {
        return otp;
    }

    public String getUserType() {
        return userType;
    }

    public String getuPassword() {
        return uPassword;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCperson(String cperson) {
        this.cperson = cperson;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setuPassword(String uPassword) {
        this.uPassword = uPassword;
    }
}
