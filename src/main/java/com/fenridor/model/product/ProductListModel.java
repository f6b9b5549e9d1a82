/*
 * Represents one product row in a listing reply: identifiers, names, three image fields, category
 * and sub category, supplier and location details, a score, price and unit strings, and a
 * favourite marker. Gson fills every field from the JSON key given in its @SerializedName, and the
 * getters and setters read and write the fields without conversion. Every value except the
 * favourite marker is a String, so numbers such as prices and the score must be parsed by the
 * caller. The favourite marker is the only public field and the only Integer.
 */
package com.fenridor.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListModel {


    /**
     * The id stays a String; Gson's string handling also accepts a JSON number here, so 42 arrives
     * as "42".
     */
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
     * Two image strings, from product_images_250 and product_images_125, sit beside images_path as
     * separate values; nothing in this class joins them.
     */
    @SerializedName("product_images_250")
    @Expose
    private String productImages250;

    @SerializedName("product_images_125")
    @Expose
    private String productImages125;

    @SerializedName("images_path")
    @Expose
    private String imagesPath;

    /**
     * category and sub_category are plain strings here, unlike the SubCategoryModel list carried
     * by ProductListResponceModel.
     */
    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("sub_category")
    @Expose
    private String subCategory;

    @SerializedName("city_name")
    @Expose
    private String cityName;

    @SerializedName("package_id")
    @Expose
    private String packageId;

    @SerializedName("reg_alias")
    @Expose
    private String regAlias;

    @SerializedName("reg_company")
    @Expose
    private String regCompany;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    @SerializedName("supplier_stamp")
    @Expose
    private String supplierStamp;

    @SerializedName("register_id")
    @Expose
    private String registerId;

    @SerializedName("reg_area")
    @Expose
    private String regArea;

    /**
     * Kept as text, so a caller that sorts by it must parse it first; for example,
     * Double.parseDouble("4.5") gives 4.5, while a null value throws NullPointerException and a
     * blank one throws NumberFormatException.
     */
    @SerializedName("final_score")
    @Expose
    private String finalScore;

    @SerializedName("supplier_tag")
    @Expose
    private String supplierTag;

    @SerializedName("pfilter_value")
    @Expose
    private String pfilterValue;

    @SerializedName("product_unit")
    @Expose
    private String productUnit;

    /**
     * Both prices are strings rather than numbers, so "120" and "120.00" compare unequal as text;
     * parse them before comparing or doing arithmetic, and expect null when a key is missing.
     */
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;

    @SerializedName("sell_price")
    @Expose
    private String sellPrice;

    @SerializedName("additional_product")
    @Expose
    private String additionalProduct;

    /**
     * A public Integer, so it is null when the key is absent, and unboxing it to int in that case,
     * as in isProductFavorite == 1, throws NullPointerException. A JSON value of 1 arrives as
     * Integer 1.
     */
    @SerializedName("is_product_favorite")
    @Expose
    public Integer isProductFavorite;

    public String getAdditionalProduct() {
        return additionalProduct;
    }

    public String getCategory() {
        return category;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFinalScore() {
        return finalScore;
    }

    public String getId() {
        return id;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    /**
     * Returns the Integer as it is, which may be null; because the field is public, it can also be
     * changed without going through this class's setter.
     */
    public Integer getIsProductFavorite() {
        return isProductFavorite;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPfilterValue() {
        return pfilterValue;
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

    public String getRegArea() {
        return regArea;
    }

    public String getRegCompany() {
        return regCompany;
    }

    public String getRegisterId() {
        return registerId;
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

    public void setAdditionalProduct(String additionalProduct) {
        this.additionalProduct = additionalProduct;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    /**
     * Accepts null, which leaves the marker absent for any later reader.
     */
    public void setIsProductFavorite(Integer isProductFavorite) {
        this.isProductFavorite = isProductFavorite;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPfilterValue(String pfilterValue) {
        this.pfilterValue = pfilterValue;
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

    public void setRegArea(String regArea) {
        this.regArea = regArea;
    }

    public void setRegCompany(String regCompany) {
        this.regCompany = regCompany;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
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
