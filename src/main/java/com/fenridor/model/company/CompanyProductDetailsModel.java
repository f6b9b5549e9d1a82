/*
 * Maps one product's detailed record from JSON onto fields by Gson key. It carries everything in
 * `CompanyProductModel` plus `min_order` and `pfilter_value`, and an extra `int` that has no JSON
 * annotations. Some fields are public and also have getters and setters, so they can be read or
 * written either way with the same effect. Prices and quantities are kept as strings.
 */
package com.fenridor.model.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * It does not implement `Serializable`, so unlike `CompanyProductModel`, an instance cannot go
 * through Java object serialization.
 */
public class CompanyProductDetailsModel {

    @Expose
    @SerializedName("category")
    private String category;
    /**
     * Public, so direct writes and `setId` both replace the same value.
     */
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("images_path")
    private String imagesPath;
    /**
     * Boxed and public. It is null when the key is absent, so comparing it with an `int` or
     * unboxing it can throw.
     */
    @Expose
    @SerializedName("is_product_favorite")
    public Integer isProductFavorite;
    /**
     * `min_order` stays text, so code that needs a quantity must parse it.
     */
    @Expose
    @SerializedName("min_order")
    private String minOrder;
    /**
     * `mrp_price` and `sell_price` are both strings. Any arithmetic or comparison between them
     * needs parsing first, and either may be null.
     */
    @Expose
    @SerializedName("mrp_price")
    private String mrpPrice;
    @Expose
    @SerializedName("pfilter_value")
    private String pfilterValue;
    public int position_product;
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
     * May return null. The getter only hands back the public field.
     */
    public Integer getIsProductFavorite() {
        return isProductFavorite;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getPfilterValue() {
        return pfilterValue;
    }

    /**
     * Returns 0 unless something has set the field, or a default Gson found a matching key.
     */
    public int getPosition_product() {
        return position_product;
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

    public void setIsProductFavorite(Integer isProductFavorite) {
        this.isProductFavorite = isProductFavorite;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setPfilterValue(String pfilterValue) {
        this.pfilterValue = pfilterValue;
    }

    /**
     * Writes the same public field that callers can also assign directly.
     */
    public void setPosition_product(int position_product) {
        this.position_product = position_product;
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
