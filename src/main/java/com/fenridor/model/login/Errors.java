/*
 * Per-field errors that Gson reads from the errors object of a status reply such as CommanModel.
 * Only name, city and email are mapped, so other keys in that object are ignored.
 */
package com.fenridor.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Per-field error texts of a rejected request. A field without an error stays null.
 */
public class Errors {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("email")
    @Expose
    private String email;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }
}
