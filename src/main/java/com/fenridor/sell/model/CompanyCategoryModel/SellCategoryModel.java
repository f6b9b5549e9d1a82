/*
 * One category entry from a Gson-parsed list: six string fields filled from JSON keys, plus a
 * position_product int that has no JSON annotation. Every JSON value, including id and
 * product_count, is kept as a string, so any numeric use needs parsing by the caller.
 */
package com.fenridor.sell.model.CompanyCategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellCategoryModel {
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_alias")
    @Expose
    private String categoryAlias;
    @SerializedName("profile_images")
    @Expose
    private String profileImages;

    public int getPosition_product() {
        return position_product;
    }

    public void setPosition_product(int position_product) {
        this.position_product = position_product;
    }

    public int position_product;

    /**
     * The count arrives as a string; Integer.parseInt on it throws on null or non-digit text.
     */
    @SerializedName("product_count")
    @Expose
    private String productCount;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("images_path")
    @Expose
    private String imagesPath;

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getProfileImages() {
        return profileImages;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProfileImages(String profileImages) {
        this.profileImages = profileImages;
    }
}
