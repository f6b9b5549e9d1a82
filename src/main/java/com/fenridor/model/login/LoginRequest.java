/*
 * Mutable holder with setters only and no getters or constructor arguments. Any value whose setter
 * is never called stays null when the object is sent.
 */
package com.fenridor.model.login;

/**
 * Login request values. Built with the setters; the field names are the request keys.
 */
public class LoginRequest {

    private String device_token;
    private String device_type;
    private String func;
    private String password;
    private String username;

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
