/*
 * Represents one product image: an id and two image strings from the product_images_500 and
 * product_images_125 keys, plus two client-side fields, an idEdit flag and a list of Uri values,
 * that no @SerializedName maps. Every field is public, so code can reach it directly as well as
 * through the accessors.
 */
package com.fenridor.model.product;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductImageModel implements Serializable {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("product_images_500")
    @Expose
    public String productImages500;

    @SerializedName("product_images_125")
    @Expose
    public String productImages125;

    public boolean idEdit;

    public ArrayList<Uri> mArrayUri_secound;

    public String getId() {
        return id;
    }

    public String getProductImages125() {
        return productImages125;
    }

    public String getProductImages500() {
        return productImages500;
    }

    public ArrayList<Uri> getmArrayUri_secound() {
        return mArrayUri_secound;
    }

    public boolean isIdEdit() {
        return idEdit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdEdit(boolean idEdit) {
        this.idEdit = idEdit;
    }

    public void setProductImages125(String productImages125) {
        this.productImages125 = productImages125;
    }

    public void setProductImages500(String productImages500) {
        this.productImages500 = productImages500;
    }

    public void setmArrayUri_secound(ArrayList<Uri> mArrayUri_secound) {
        this.mArrayUri_secound = mArrayUri_secound;
    }
}
