/*
 * Describes one entry in a favourites list with five strings: id, product name and alias, and two
 * image strings from images_path and product_images_500, each filled by Gson from its
 * @SerializedName key.
 */
package com.fenridor.model.fevourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FevouriteModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_alias")
    @Expose
    private String productAlias;
    @SerializedName("product_images_500")
    @Expose
    private String productImages500;
    @SerializedName("images_path")
    @Expose
    private String imagesPath;

    public String getId() {
        return id;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getProductImages500() {
        return productImages500;
    }

    public String getProductName() {
        return productName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setProductImages500(String productImages500) {
        this.productImages500 = productImages500;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
