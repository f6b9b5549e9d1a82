package com.fenridor.sell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status reply of the seller profile and product updates; only the message is read.
 */
public class CommonModelForsell {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
