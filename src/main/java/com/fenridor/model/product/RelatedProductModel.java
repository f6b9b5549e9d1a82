/*
 * Holds one entry of a product's related-product list as decoded by Gson, with each field bound to
 * a JSON key and read or replaced through plain getters and setters. It carries a short summary of
 * another product and its seller rather than full product data. It is Serializable, so it goes
 * along when a ProductModel is Java-serialized, but it is not Parcelable and is not written when a
 * ProductModel is parceled.
 */
package com.fenridor.model.product;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can use to create instances; every
 * field starts null until the JSON or a setter fills it.
 */
public class RelatedProductModel implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_alias")
    @Expose
    private String productAlias;

    /**
     * category and sub_category use keys that ProductModel does not read; ProductModel reads
     * product_category, bcategory and bscategory instead.
     */
    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("sub_category")
    @Expose
    private String subCategory;

    /**
     * Uses the reg_id key, not the register_id key read by ProductModel.
     */
    @SerializedName("reg_id")
    @Expose
    private String regId;

    @SerializedName("reg_company")
    @Expose
    private String regCompany;

    @SerializedName("reg_alias")
    @Expose
    private String regAlias;

    @SerializedName("images_path")
    @Expose
    private String imagesPath;

    @SerializedName("product_images_125")
    @Expose
    private String productImages125;

    /**
     * This class reads a product_images_250 image path where ProductModel reads
     * product_images_500; both classes keep product_images_125.
     */
    @SerializedName("product_images_250")
    @Expose
    private String productImages250;

    /**
     * Prices stay as the raw JSON strings and need parsing before any arithmetic.
     */
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;

    @SerializedName("sell_price")
    @Expose
    private String sellPrice;

    @SerializedName("product_unit")
    @Expose
    private String productUnit;

    @SerializedName("city_name")
    @Expose
    private String cityName;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    @SerializedName("supplier_tag")
    @Expose
    private String supplierTag;

    /**
     * Public, and also reachable through its getter and setter. As an Integer it is null when the
     * key is missing, so unboxing it to int without a check throws NullPointerException.
     */
    @SerializedName("is_product_favorite")
    @Expose
    public Integer isProductFavorite;

    @SerializedName("supplier_stamp")
    @Expose
    private String supplierStamp;

    public String getCategory() {
        return category;
    }

    public String getCityName() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public Integer getIsProductFavorite() {
        return isProductFavorite;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getProductImages125() {
        return productImages125;
    }

    public String getProductImages250() {
        return productImages250;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getRegAlias() {
        return regAlias;
    }

    public String getRegCompany() {
        return regCompany;
    }

    public String getRegId() {
        return regId;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSupplierStamp() {
        return supplierStamp;
    }

    public String getSupplierTag() {
        return supplierTag;
    }

    /**
     * Setters store values unchecked, so null and empty strings pass through to the getters
     * unchanged.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setProductImages125(String productImages125) {
        this.productImages125 = productImages125;
    }

    public void setProductImages250(String productImages250) {
        this.productImages250 = productImages250;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setRegAlias(String regAlias) {
        this.regAlias = regAlias;
    }

    public void setRegCompany(String regCompany) {
        this.regCompany = regCompany;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSupplierStamp(String supplierStamp) {
        this.supplierStamp = supplierStamp;
    }

    public void setSupplierTag(String supplierTag) {
        this.supplierTag = supplierTag;
    }


}
