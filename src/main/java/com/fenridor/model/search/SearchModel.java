/*
 * Maps one product entry of a search result from JSON via Gson, each field bound to a snake_case
 * key by its @SerializedName. Every value except the favourite flag is kept as the raw string the
 * server sent, with no parsing or checks. The getters and setters only read and write the fields.
 */
package com.fenridor.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchModel {

    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * The two image strings and imagesPath are stored separately; nothing in this class joins them
     * into one location.
     */
    @Expose
    @SerializedName("product_images_125")
    private String productImages125;
    @Expose
    @SerializedName("images_path")
    private String imagesPath;
    /**
     * Both ids are strings, so they compare by equals; == tests only reference identity.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("register_id")
    private String registerId;
    @Expose
    @SerializedName("product_images_250")
    private String productImages250;
    @Expose
    @SerializedName("product_unit")
    private String productUnit;
    @Expose
    @SerializedName("sub_category")
    private String subCategory;
    /**
     * Prices stay strings exactly as sent, so a caller doing arithmetic or comparison must parse
     * them and handle null or non-numeric text itself.
     */
    @Expose
    @SerializedName("mrp_price")
    private String mrpPrice;
    @Expose
    @SerializedName("sell_price")
    private String sellPrice;

    /**
     * Unlike the other fields this one is public and boxed. Code can assign it directly, bypassing
     * the setter, and it is null rather than 0 when the JSON omits the key, so unboxing it to int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("is_product_favorite")
    public Integer isProductFavorite;

    @Expose
    @SerializedName("product_alias")
    private String productAlias;

    public String getCategory() {
        return category;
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

    public String getRegisterId() {
        return registerId;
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

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
