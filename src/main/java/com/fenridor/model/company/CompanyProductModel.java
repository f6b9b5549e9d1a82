/*
 * Maps one product entry of a listing, as embedded in `CompanyModel` or returned in a paged reply,
 * onto fields by Gson key. It implements `Serializable` so it can be serialized inside a company
 * record. Compared with `CompanyProductDetailsModel` it has no `min_order`, `pfilter_value` or
 * position field, so Gson drops those keys if they appear. All values are kept as text except the
 * favourite flag.
 */
package com.fenridor.model.company;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No `serialVersionUID` is declared, so changing the field set changes the derived one, and older
 * serialized copies can no longer be read.
 */
public class CompanyProductModel implements Serializable {

    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("images_path")
    private String imagesPath;
    /**
     * Public and boxed. It can be read or written without the accessor, and it is null when the
     * key is missing, so unboxing needs a null check.
     */
    @Expose
    @SerializedName("is_product_favorite")
    public Integer isProductFavorite;
    /**
     * Both prices are strings, so any sum or comparison must parse them first and cope with null
     * or empty values.
     */
    @Expose
    @SerializedName("mrp_price")
    private String mrpPrice;

    @Expose
    @SerializedName("product_alias")
    private String productAlias;
    @Expose
    @SerializedName("product_details")
    private String productDetails;
    @Expose
    @SerializedName("product_images_500")
    private String productImages500;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_unit")
    private String productUnit;
    @Expose
    @SerializedName("sell_price")
    private String sellPrice;

    @Expose
    @SerializedName("sub_category")
    private String subCategory;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    /**
     * Returns the public field as is, which may be null.
     */
    public Integer getIsProductFavorite() {
        return isProductFavorite;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductImages500() {
        return productImages500;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    /**
     * Returns the raw text. No currency or number handling happens here.
     */
    public String getSellPrice() {
        return sellPrice;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    /**
     * Has the same effect as assigning the public field directly.
     */
    public void setIsProductFavorite(Integer isProductFavorite) {
        this.isProductFavorite = isProductFavorite;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductImages500(String productImages500) {
        this.productImages500 = productImages500;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

}
