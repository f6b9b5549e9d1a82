package com.fenridor.model.version;

import k8.a_2;
import k8.c_2;

public class VersionResponceModel {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("data")
    private VersionDataModel data;
    /**
     * Boolean rather than boolean, so it is null until set. Testing it directly in an if throws
     * NullPointerException; compare it with Boolean.TRUE.
     */
    @a_2
    @c_2("logout")
    private Boolean logout;
    @a_2
    @c_2("code")
    private Integer code;
    /**
     * version and priotity are Integers and null until set. Unboxing either before a null check
     * throws.
     */
    @a_2
    @c_2("version")
    private Integer version;

    @a_2
    @c_2("priotity")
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
