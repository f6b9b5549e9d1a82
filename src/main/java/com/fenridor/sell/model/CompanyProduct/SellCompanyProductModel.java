/*
 * One product entry of a Gson-parsed product list: eleven string fields, each bound to a
 * snake_case JSON key, with one getter and one setter per field. Prices, ids and units all stay as
 * text, so nothing is validated or converted here, and a key missing from the JSON leaves its
 * field null.
 */
package com.fenridor.sell.model.CompanyProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellCompanyProductModel {
    /**
     * category and sub_category hold whatever text the server sends; nothing in this class ties
     * them to a SellCategoryModel.
     */
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("sub_category")
    @Expose
    private String subCategory;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * The id is a string, so equality checks need equals, not ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("images_path")
    @Expose
    private String imagesPath;
    @SerializedName("product_alias")
    @Expose
    private String productAlias;
    /**
     * The annotation, not the Java name, decides the JSON key, so renaming the field leaves
     * parsing unchanged while editing the string breaks it.
     */
    @SerializedName("product_images_500")
    @Expose
    private String productImages500;
    @SerializedName("product_details")
    @Expose
    private String productDetails;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    /**
     * Both prices are strings; computing with them needs parsing, and plain text comparison would
     * order "100" before "20".
     */
    @SerializedName("sell_price")
    @Expose
    private String sellPrice;
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getImagesPath() {
        return imagesPath;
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
