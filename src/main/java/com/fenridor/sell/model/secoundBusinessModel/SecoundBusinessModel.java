package com.fenridor.sell.model.secoundBusinessModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One secondary business type. is_checked marks the chosen ones.
 */
public class SecoundBusinessModel {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * UI selection flag, not part of the reply.
     */
    public boolean is_checked;

    public boolean isIs_checked() {
        return is_checked;
    }

    public String getName() {
        return name;
    }
}
