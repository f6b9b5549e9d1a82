package com.fenridor.sell.model.DropDownModel;

import com.google.gson.annotations.SerializedName;

/**
 * One follow-up status option.
 */
public class DropdownModel {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
