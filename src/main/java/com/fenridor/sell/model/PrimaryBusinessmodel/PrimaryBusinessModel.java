package com.fenridor.sell.model.PrimaryBusinessmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One primary business type. is_checked marks the chosen ones.
 */
public class PrimaryBusinessModel {

    @SerializedName("id")
    @Expose
    private String id;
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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
