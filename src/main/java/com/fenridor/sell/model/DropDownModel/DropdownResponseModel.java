package com.fenridor.sell.model.DropDownModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Follow-up status options, in the order the server sends them. data stays null when missing.
 */
public class DropdownResponseModel {

    @SerializedName("data")
    private List<DropdownModel> data = null;

    public List<DropdownModel> getData() {
        return data;
    }
}
