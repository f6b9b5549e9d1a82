package com.fenridor.sell.model.SpecificationModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product specification with its values. filterOption 1 is a checkbox list, 2 a radio list
 * and 3 the button row callers add themselves. Serializable because it travels inside ProductModel.
 */
public class FilterTypeModel implements Serializable {

    @SerializedName("filter_option")
    @Expose
    public int filterOption;
    @SerializedName("filter")
    @Expose
    private List<FilterModel> filter = null;
    @SerializedName("filtertype")
    @Expose
    private String filtertype;
    @SerializedName("idd")
    @Expose
    private String idd;
    @SerializedName("extra_txt")
    @Expose
    private String extraTxt;

    public FilterTypeModel() {
    }

    public int getFilterOption() {
        return filterOption;
    }

    public List<FilterModel> getFilter() {
        return filter;
    }

    public String getFiltertype() {
        return filtertype;
    }

    public String getIdd() {
        return idd;
    }

    public String getExtraTxt() {
        return extraTxt;
    }
}
