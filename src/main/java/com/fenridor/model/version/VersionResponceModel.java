/*
 * Models a version-check reply that Gson fills from JSON. It holds a status code and message,
 * contact details in a nested VersionDataModel, and the "version", "priotity" and "logout" values,
 * all read as boxed types that stay null when their key is absent.
 */
package com.fenridor.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponceModel {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private VersionDataModel data;
    /**
     * The boxed Boolean is null when the key is absent, so testing it as if (getLogout()) throws
     * NullPointerException; compare it with Boolean.TRUE.
     */
    @Expose
    @SerializedName("logout")
    private Boolean logout;
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("version")
    private Integer version;

    /**
     * The field, its accessors and the JSON key share this exact spelling, and Gson matches only
     * the key given here.
     */
    @Expose
    @SerializedName("priotity")
    private Integer priotity;

    public Integer getCode() {
        return code;
    }

    public VersionDataModel getData() {
        return data;
    }

    public Boolean getLogout() {
        return logout;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPriotity() {
        return priotity;
    }

    public Integer getVersion() {
        return version;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(VersionDataModel data) {
        this.data = data;
    }

    public void setLogout(Boolean logout) {
        this.logout = logout;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPriotity(Integer priotity) {
        this.priotity = priotity;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
