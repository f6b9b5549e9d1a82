package com.fenridor.sell.model.TurnOverModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One annual turnover option. is_checked marks the chosen one.
 */
public class TurnOverModel {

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
