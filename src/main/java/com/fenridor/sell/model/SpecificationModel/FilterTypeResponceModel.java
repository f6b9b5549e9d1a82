package com.fenridor.sell.model.SpecificationModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Specification reply of a subcategory; data stays null when missing.
 */
public class FilterTypeResponceModel {

    @SerializedName("data")
    @Expose
    private List<FilterTypeModel> data = null;

    public List<FilterTypeModel> getData() {
        return data;
    }
}
