/*
 * Wraps a product listing reply: besides code and message it carries four lists, with products
 * under "data" and the TypeModel, CityListModel and SubCategoryModel lists under "type", "city"
 * and "subCategory". Gson fills each list from its key, and a list stays null when its key is
 * missing.
 */
package com.fenridor.model.product;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The other three lists sit beside data at the top level of the same reply, not inside each
     * product.
     */
    @SerializedName("data")
    @Expose
    private List<ProductListModel> data = null;
    @SerializedName("type")
    @Expose
    private List<TypeModel> type = null;

    @SerializedName("city")
    @Expose
    private List<CityListModel> city = null;

    /**
     * This key is camelCase, unlike the snake_case keys in ProductListModel, so the annotation
     * string must match the server's exact spelling.
     */
    @SerializedName("subCategory")
    @Expose
    private List<SubCategoryModel> subCategory = null;

    public List<CityListModel> getCity() {
        return city;
    }

    public Integer getCode() {
        return code;
    }

    public List<ProductListModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public List<SubCategoryModel> getSubCategory() {
        return subCategory;
    }

    public List<TypeModel> getType() {
        return type;
    }

    public void setCity(List<CityListModel> city) {
        this.city = city;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<ProductListModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubCategory(List<SubCategoryModel> subCategory) {
        this.subCategory = subCategory;
    }

    public void setType(List<TypeModel> type) {
        this.type = type;
    }
}
