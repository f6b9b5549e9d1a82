/*
 * Maps one row of the ORMLite table "Product" to a Java object whose annotated fields, all Strings
 * except one Integer, mirror its columns. ORMLite creates instances through the no-argument
 * constructor and fills fields when reading; callers build them with the 24-argument constructor
 * or the setters. Values pass through unchanged, and id is the key that identifies the row.
 */
package com.fenridor.database;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Product")
public class DatabaseProductList {

    /**
     * The constructor does not assign time, user_id or user_type, so they stay null until set
     * through their setters.
     */
    @DatabaseField(columnName = "time")
    private String time;

    @DatabaseField(columnName = "user_id")
    private String user_id;

    @DatabaseField(columnName = "user_type")
    private String user_type;

    /**
     * As the primary key, this String must be non-null and unique for updates and deletes by id;
     * "5" and "05" are different keys.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;

    @DatabaseField(columnName = "register_id")
    private String registerId;

    @DatabaseField(columnName = "product_name")
    private String productName;

    @DatabaseField(columnName = "product_alias")
    private String productAlias;

    @DatabaseField(columnName = "images_path")
    private String imagesPath;

    @DatabaseField(columnName = "product_images_125")
    private String productImages125;

    @DatabaseField(columnName = "product_images_250")
    private String productImages250;

    /**
     * Both prices are text, so they must be parsed before comparing: as strings "90" sorts after
     * "100", although 90 is lower.
     */
    @DatabaseField(columnName = "mrp_price")
    private String mrpPrice;

    @DatabaseField(columnName = "sell_price")
    private String sellPrice;

    @DatabaseField(columnName = "product_unit")
    private String productUnit;

    /**
     * Ordering by this text column in SQL compares characters, so a score of "10" sorts before "9"
     * unless the query casts it.
     */
    @DatabaseField(columnName = "final_score")
    private String finalScore;

    @DatabaseField(columnName = "additional_product")
    private String additionalProduct;

    @DatabaseField(columnName = "reg_company")
    private String regCompany;

    @DatabaseField(columnName = "reg_alias")
    private String regAlias;

    @DatabaseField(columnName = "reg_area")
    private String regArea;

    @DatabaseField(columnName = "package_id")
    private String packageId;

    @DatabaseField(columnName = "city_name")
    private String cityName;

    @DatabaseField(columnName = "state_name")
    private String stateName;

    @DatabaseField(columnName = "supplier_tag")
    private String supplierTag;

    @DatabaseField(columnName = "supplier_stamp")
    private String supplierStamp;

    @DatabaseField(columnName = "pfilter_value")
    private String pfilterValue;

    /**
     * The only non-String column is a boxed Integer, so it can be null; unboxing it into an int,
     * for example comparing getIsProductFavorite() == 1, throws NullPointerException when the
     * column is empty.
     */
    @DatabaseField(columnName = "is_product_favorite")
    public Integer isProductFavorite;

    @DatabaseField(columnName = "category")
    private String category;

    @DatabaseField(columnName = "sub_category")
    private String subCategory;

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
     * Returns the boxed value as stored, null included; callers that need a number must check for
     * null first.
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

    public String getTime() {
        return time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * ORMLite calls this no-argument constructor for each row it reads; without it, queries on
     * this table fail at run time.
     */
    public DatabaseProductList() {
    }

    /**
     * The 24 positional parameters cover every column except time, user_id and user_type;
     * isProductFavorite, the 22nd, is the only Integer, while swapping two adjacent String
     * arguments compiles silently and stores wrong values.
     */
    public DatabaseProductList(String id, String registerId, String productName, String productAlias, String imagesPath, String productImages125, String productImages250, String mrpPrice, String sellPrice, String productUnit, String finalScore, String additionalProduct, String regCompany, String regAlias, String regArea, String packageId, String cityName, String stateName, String supplierTag, String supplierStamp, String pfilterValue, Integer isProductFavorite, String category, String subCategory) {
        this.id = id;
        this.registerId = registerId;
        this.productName = productName;
        this.productAlias = productAlias;
        this.imagesPath = imagesPath;
        this.productImages125 = productImages125;
        this.productImages250 = productImages250;
        this.mrpPrice = mrpPrice;
        this.sellPrice = sellPrice;
        this.productUnit = productUnit;
        this.finalScore = finalScore;
        this.additionalProduct = additionalProduct;
        this.regCompany = regCompany;
        this.regAlias = regAlias;
        this.regArea = regArea;
        this.packageId = packageId;
        this.cityName = cityName;
        this.stateName = stateName;
        this.supplierTag = supplierTag;
        this.supplierStamp = supplierStamp;
        this.pfilterValue = pfilterValue;
        // A null argument is kept as null here, which is the case the unboxing warning on the
        // field applies to.
        this.isProductFavorite = isProductFavorite;
        this.category = category;
        this.subCategory = subCategory;
    }
}
