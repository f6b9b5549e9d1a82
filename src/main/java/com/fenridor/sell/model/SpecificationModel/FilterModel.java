package com.fenridor.sell.model.SpecificationModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value of a product specification. Serializable because it travels inside ProductModel.
 * is_check is the server's "1"/"0" flag; is_checked is the UI selection.
 */
public class FilterModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_check")
    @Expose
    private String is_check;

    public boolean is_checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }
}
