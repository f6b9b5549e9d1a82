/*
 * Holds one product record that Gson decodes from JSON. Each field is bound to the snake_case key
 * in its @SerializedName, and the class has plain getters and setters with no logic of its own.
 * Lists of these records arrive in TopSellingProductResponceModel's data field. Any key missing
 * from the JSON leaves its field null, and that includes the three Integer price fields. Callers
 * that unbox a price to int must check it for null first, or the unboxing throws
 * NullPointerException.
 */
package com.fenridor.model.TopSellingProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopSellingProductModel {

@Expose
@SerializedName("id")
private String id;
@Expose
@SerializedName("product_name")
private String productName;
@Expose
@SerializedName("product_alias")
private String productAlias;
/**
 * This is a boxed Integer rather than int, so a missing or null mrp_price stays null instead of
 * becoming 0. For example, {"mrp_price": 500} gives 500, while a fractional value such as 499.5
 * makes Gson throw during parsing.
 */
@Expose
@SerializedName("mrp_price")
private Integer mrpPrice;
@Expose
@SerializedName("offprice")
private Integer offprice;
/**
 * images_path and the two product_images fields hold the raw strings from the JSON, and nothing in
 * this class joins them into a path.
 */
@Expose
@SerializedName("images_path")
private String imagesPath;
@Expose
@SerializedName("product_images_125")
private String productImages125;
@Expose
@SerializedName("product_images_250")
private String productImages250;

@Expose
@SerializedName("additional_product")
private String additionalProduct;
@Expose
@SerializedName("supplier_stamp")
private String supplierStamp;
@Expose
@SerializedName("city_name")
private String cityName;
@Expose
@SerializedName("state_name")
private String stateName;

@Expose
@SerializedName("product_details")
private String productDetails;
@Expose
@SerializedName("product_unit")
private String productUnit;
@Expose
@SerializedName("register_id")
private String registerId;
@Expose
@SerializedName("reg_company")
private String regCompany;
@Expose
@SerializedName("reg_alias")
private String regAlias;
/**
 * Like the other prices, this is null when sell_price is missing. Comparing it with offprice or
 * mrpPrice using == compares Integer objects, not values, so use equals, or unbox after a null
 * check.
 */
@Expose
@SerializedName("sell_price")
private Integer sellPrice;

public String getAdditionalProduct() {
return additionalProduct;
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

public Integer getMrpPrice() {
return mrpPrice;
}

public Integer getOffprice() {
return offprice;
}

public String getProductAlias() {
return productAlias;
}

public String getProductDetails() {
return productDetails;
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

public String getRegisterId() {
return registerId;
}

public Integer getSellPrice() {
return sellPrice;
}

public String getStateName() {
return stateName;
}

public String getSupplierStamp() {
return supplierStamp;
}

public void setAdditionalProduct(String additionalProduct) {
this.additionalProduct = additionalProduct;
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

public void setMrpPrice(Integer mrpPrice) {
this.mrpPrice = mrpPrice;
}

public void setOffprice(Integer offprice) {
this.offprice = offprice;
}

public void setProductAlias(String productAlias) {
this.productAlias = productAlias;
}

public void setProductDetails(String productDetails) {
this.productDetails = productDetails;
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

public void setRegisterId(String registerId) {
this.registerId = registerId;
}

public void setSellPrice(Integer sellPrice) {
this.sellPrice = sellPrice;
}

public void setStateName(String stateName) {
this.stateName = stateName;
}

public void setSupplierStamp(String supplierStamp) {
this.supplierStamp = supplierStamp;
}
}
