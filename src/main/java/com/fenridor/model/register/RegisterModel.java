/*
 * Gson fills this from the data object of a registration reply.
 */
package com.fenridor.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of a registration reply: the new user's register id, null when the key is missing.
 */
public class RegisterModel {

    @Expose
    @SerializedName("register_id")
    private String registerId;

    public String getRegisterId() {
        return registerId;
    }
}
