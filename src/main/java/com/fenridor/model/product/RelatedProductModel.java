package com.fenridor.model.product;

import java.io.Serializable;

import k8.a_2;
import k8.c_2;

/**
 * Summary of a product shown alongside a ProductModel. It has no Parcelable path, only default
 * Java serialization, so every field below is written. No serialVersionUID is declared. Adding,
 * removing or retyping a field changes the computed id, and copies serialized before the change
 * then fail to read.
 */
public class RelatedProductModel implements Serializable {
    @c_2("id")
    @a_2
    private String id;

    @c_2("product_name")
    @a_2
    private String productName;

    @c_2("product_alias")
    @a_2
    private String productAlias;

    @c_2("category")
    @a_2
    private String category;

    @c_2("sub_category")
    @a_2
    private String subCategory;

    @c_2("reg_id")
    @a_2
    private String regId;

    @c_2("reg_company")
    @a_2
    private String regCompany;

    @c_2("reg_alias")
    @a_2
    private String regAlias;

    @c_2("images_path")
    @a_2
    private String imagesPath;

    @c_2("product_images_125")
    @a_2
    private String productImages125;

    /**
     * Holds 125 and 250 image fields, while ProductModel holds 125 and 500. Image code can't rely
     * on one getter name across both types.
     */
    @c_2("product_images_250")
    @a_2
    private String productImages250;

    /**
     * Prices are text. Parse before arithmetic and handle null.
     */
    @c_2("mrp_price")
    @a_2
    private String mrpPrice;

    @c_2("sell_price")
    @a_2
    private String sellPrice;

    @c_2("product_unit")
    @a_2
    private String productUnit;

    @c_2("city_name")
    @a_2
    private String cityName;

    @c_2("state_name")
    @a_2
    private String stateName;

    @c_2("supplier_tag")
    @a_2
    private String supplierTag;

    /**
     * Public and nullable. Auto-unboxing a null value into int throws NullPointerException.
     */
    @c_2("is_product_favorite")
    @a_2
    public Integer isProductFavorite;

    @c_2("supplier_stamp")
    @a_2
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

    /**
     * May return null; check before unboxing.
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
