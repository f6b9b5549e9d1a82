package com.fenridor.sell.model.CompanyProduct;

import k8.a_2;
import k8.c_2;

/**
 * Every field is a String, including the prices, so any numeric use needs parsing. Null or
 * non-numeric text also has to be handled.
 */
public class SellCompanyProductModel {
    @c_2("category")
    @a_2
    private String category;
    @c_2("sub_category")
    @a_2
    private String subCategory;
    @c_2("product_name")
    @a_2
    private String productName;
    /**
     * id is a String, as in SellCategoryModel, so compare it with equals rather than ==.
     */
    @c_2("id")
    @a_2
    private String id;
    @c_2("images_path")
    @a_2
    private String imagesPath;
    @c_2("product_alias")
    @a_2
    private String productAlias;
    /**
     * The field name drops the underscore that the annotation string keeps. Leave the annotation
     * string unchanged if the field is renamed.
     */
    @c_2("product_images_500")
    @a_2
    private String productImages500;
    @c_2("product_details")
    @a_2
    private String productDetails;
    @c_2("product_unit")
    @a_2
    private String productUnit;
    /**
     * sellPrice and mrpPrice are separate Strings, and nothing here checks one against the other.
     */
    @c_2("sell_price")
    @a_2
    private String sellPrice;
    @c_2("mrp_price")
    @a_2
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
