/*
 * Holds one product record decoded from JSON by Gson, with each field bound to a snake_case key
 * through @SerializedName, and lets that record pass between Android components as a Parcelable.
 * Data comes in two ways: Gson fills the fields directly, or the Parcel constructor reads them. It
 * goes out through plain getters or through writeToParcel. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel carries no field
 * names. Only the thirty string fields from id to pfilterValue and the favourite flag go through
 * the Parcel; the lists and the remaining strings do not.
 */
package com.fenridor.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenridor.sell.model.SpecificationModel.FilterTypeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements both Serializable and Parcelable, so an instance can go through Java serialization or
 * through an Android Parcel. The two paths carry different data: Java serialization covers every
 * non-transient field, while the Parcel path covers only what writeToParcel writes.
 */
public class ProductModel implements Serializable, Parcelable {
    /**
     * Android looks up this field by the exact name CREATOR when it rebuilds a ProductModel from a
     * Parcel, so renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<ProductModel> CREATOR = new
            Parcelable.Creator<ProductModel>() {
                @Override
                public ProductModel createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which must read the fields in the order
                    // writeToParcel wrote them.
                    return new ProductModel(source);
                }

                @Override
                public ProductModel[] newArray(int size) {
                    // Returns an array of nulls of the requested length; Parcel uses it when it
                    // reads typed arrays of this class.
                    return new ProductModel[size];
                }
            };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("register_id")
    @Expose
    private String registerId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_alias")
    @Expose
    private String productAlias;
    @SerializedName("product_details")
    @Expose
    private String productDetails;
    @SerializedName("images_path")
    @Expose
    private String imagesPath;
    @SerializedName("product_images_125")
    @Expose
    private String productImages125;
    @SerializedName("product_images_500")
    @Expose
    private String productImages500;
    /**
     * Both prices are kept as the raw strings from JSON, so any arithmetic or comparison needs
     * parsing by the caller, which must handle empty or non-numeric text.
     */
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;
    @SerializedName("sell_price")
    @Expose
    private String sellPrice;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    @SerializedName("min_order")
    @Expose
    private String minOrder;
    @SerializedName("product_category")
    @Expose
    private String productCategory;
    @SerializedName("bcategory")
    @Expose
    private String bcategory;
    @SerializedName("bscategory")
    @Expose
    private String bscategory;
    @SerializedName("reg_company")
    @Expose
    private String regCompany;
    @SerializedName("reg_alias")
    @Expose
    private String regAlias;
    @SerializedName("reg_profile_thumb")
    @Expose
    private String regProfileThumb;
    @SerializedName("cprofile")
    @Expose
    private String cprofile;
    @SerializedName("establishment_year")
    @Expose
    private String establishmentYear;
    @SerializedName("company_ownership_type")
    @Expose
    private String companyOwnershipType;
    @SerializedName("number_of_employee")
    @Expose
    private String numberOfEmployee;
    @SerializedName("annual_turnover")
    @Expose
    private String annualTurnover;
    @SerializedName("subcategory_name")
    @Expose
    private String subcategoryName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("bstype")
    @Expose
    private String bstype;
    @SerializedName("supplier_tag")
    @Expose
    private String supplierTag;
    @SerializedName("supplier_stamp")
    @Expose
    private String supplierStamp;
    @SerializedName("pfilter_value")
    @Expose
    private String pfilterValue;
    /**
     * Public, and also reachable through getIsProductFavorite and setIsProductFavorite, so it can
     * be changed without going through the setter. As an Integer it stays null when the key is
     * missing, and the Parcel code keeps that null distinct from any number.
     */
    @SerializedName("is_product_favorite")
    @Expose
    public Integer isProductFavorite;
    @Expose
    @SerializedName("product_code")
    private String productCode;
    /**
     * The empty-list initializer runs only inside constructors. The class has no no-argument
     * constructor, so Gson may build instances without running it, and a reply that lacks this key
     * can still leave the list null. The list is not parceled, so after a Parcel round trip it is
     * a fresh empty list.
     */
    @SerializedName("product_images")
    @Expose
    private List<ProductImageModel> productImages = new ArrayList<>();
    /**
     * These lists stay null until JSON or a setter fills them. None of them is written to a
     * Parcel, so they are null again after unparceling.
     */
    @SerializedName("related_product")
    @Expose
    private List<RelatedProductModel> relatedProduct = null;
    @SerializedName("similar_product")
    @Expose
    private List<SimilarProductModel> similarProduct = null;
    @SerializedName("specific")
    @Expose
    private List<FilterTypeModel> specific = null;
    /**
     * These five trade fields, like productCode, are filled from JSON but left out of the Parcel,
     * so they come back null on the other side.
     */
    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;

    @Expose
    @SerializedName("packaging_details")
    private String packagingDetails;

    @Expose
    @SerializedName("supply_ability")
    private String supplyAbility;

    @Expose
    @SerializedName("payment_terms")
    private String paymentTerms;

    @Expose
    @SerializedName("dispatch_location")
    private String dispatchLocation;

    /**
     * Reads thirty strings and then the favourite flag, in exactly the order writeToParcel wrote
     * them; reading one string out of place shifts every later value into the wrong field without
     * raising any error. Field initializers still run first, so productImages starts as an empty
     * list and every other field not read here stays null.
     */
    protected ProductModel(Parcel in) {
        this.id = in.readString();
        this.registerId = in.readString();
        this.productName = in.readString();
        this.productAlias = in.readString();
        this.productDetails = in.readString();
        this.imagesPath = in.readString();
        this.productImages125 = in.readString();
        this.productImages500 = in.readString();
        this.mrpPrice = in.readString();
        this.sellPrice = in.readString();
        this.productUnit = in.readString();
        this.minOrder = in.readString();
        this.productCategory = in.readString();
        this.bcategory = in.readString();
        this.bscategory = in.readString();
        this.regCompany = in.readString();
        this.regAlias = in.readString();
        this.regProfileThumb = in.readString();
        this.cprofile = in.readString();
        this.establishmentYear = in.readString();
        this.companyOwnershipType = in.readString();
        this.numberOfEmployee = in.readString();
        this.annualTurnover = in.readString();
        this.subcategoryName = in.readString();
        this.cityName = in.readString();
        this.stateName = in.readString();
        this.bstype = in.readString();
        this.supplierTag = in.readString();
        this.supplierStamp = in.readString();
        this.pfilterValue = in.readString();
        // A zero marker byte means the writer had null; any other marker means an int follows. For
        // example, a favourite of 1 was written as byte 1 then int 1 and is read back as 1, while
        // null was written as byte 0 alone.
        if (in.readByte() == 0) {
            isProductFavorite = null;
        } else {
            isProductFavorite = in.readInt();
        }
    }

    public String getAnnualTurnover() {
        return annualTurnover;
    }

    public String getBcategory() {
        return bcategory;
    }

    public String getBscategory() {
        return bscategory;
    }

    public String getBstype() {
        return bstype;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyOwnershipType() {
        return companyOwnershipType;
    }

    public String getCprofile() {
        return cprofile;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDispatchLocation() {
        return dispatchLocation;
    }

    public String getEstablishmentYear() {
        return establishmentYear;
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

    public String getMinOrder() {
        return minOrder;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getNumberOfEmployee() {
        return numberOfEmployee;
    }

    public String getPackagingDetails() {
        return packagingDetails;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public String getPfilterValue() {
        return pfilterValue;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductDetails() {
        return productDetails;
    }

    /**
     * Returns the held list itself, not a copy, so changes the caller makes to it show up in this
     * model.
     */
    public List<ProductImageModel> getProductImages() {
        return productImages;
    }

    public String getProductImages125() {
        return productImages125;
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

    public String getRegAlias() {
        return regAlias;
    }

    public String getRegCompany() {
        return regCompany;
    }

    public String getRegProfileThumb() {
        return regProfileThumb;
    }

    public String getRegisterId() {
        return registerId;
    }

    /**
     * Like getProductImages, returns the stored list itself; the list may be null, so callers must
     * check before iterating.
     */
    public List<RelatedProductModel> getRelatedProduct() {
        return relatedProduct;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public List<SimilarProductModel> getSimilarProduct() {
        return similarProduct;
    }

    /**
     * Null unless the JSON carried the specific key or setSpecific was called.
     */
    public List<FilterTypeModel> getSpecific() {
        return specific;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getSupplierStamp() {
        return supplierStamp;
    }

    public String getSupplierTag() {
        return supplierTag;
    }

    public String getSupplyAbility() {
        return supplyAbility;
    }

    /**
     * Setters store the given value as is, with no checks, so null or empty strings are accepted
     * and later returned unchanged by the getters.
     */
    public void setAnnualTurnover(String annualTurnover) {
        this.annualTurnover = annualTurnover;
    }

    public void setBcategory(String bcategory) {
        this.bcategory = bcategory;
    }

    public void setBscategory(String bscategory) {
        this.bscategory = bscategory;
    }

    public void setBstype(String bstype) {
        this.bstype = bstype;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyOwnershipType(String companyOwnershipType) {
        this.companyOwnershipType = companyOwnershipType;
    }

    public void setCprofile(String cprofile) {
        this.cprofile = cprofile;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDispatchLocation(String dispatchLocation) {
        this.dispatchLocation = dispatchLocation;
    }

    public void setEstablishmentYear(String establishmentYear) {
        this.establishmentYear = establishmentYear;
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

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setNumberOfEmployee(String numberOfEmployee) {
        this.numberOfEmployee = numberOfEmployee;
    }

    public void setPackagingDetails(String packagingDetails) {
        this.packagingDetails = packagingDetails;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public void setPfilterValue(String pfilterValue) {
        this.pfilterValue = pfilterValue;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list are seen
     * here; passing null replaces the default empty list.
     */
    public void setProductImages(List<ProductImageModel> productImages) {
        this.productImages = productImages;
    }

    public void setProductImages125(String productImages125) {
        this.productImages125 = productImages125;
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

    public void setRegAlias(String regAlias) {
        this.regAlias = regAlias;
    }

    public void setRegCompany(String regCompany) {
        this.regCompany = regCompany;
    }

    public void setRegProfileThumb(String regProfileThumb) {
        this.regProfileThumb = regProfileThumb;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setRelatedProduct(List<RelatedProductModel> relatedProduct) {
        this.relatedProduct = relatedProduct;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSimilarProduct(List<SimilarProductModel> similarProduct) {
        this.similarProduct = similarProduct;
    }

    public void setSpecific(List<FilterTypeModel> specific) {
        this.specific = specific;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setSupplierStamp(String supplierStamp) {
        this.supplierStamp = supplierStamp;
    }

    public void setSupplierTag(String supplierTag) {
        this.supplierTag = supplierTag;
    }

    public void setSupplyAbility(String supplyAbility) {
        this.supplyAbility = supplyAbility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same thirty strings in the same order the Parcel constructor reads them, so a
        // field added on one side must be added at the same position on the other. writeString
        // accepts null, and the matching readString returns null.
        dest.writeString(this.id);
        dest.writeString(this.registerId);
        dest.writeString(this.productName);
        dest.writeString(this.productAlias);
        dest.writeString(this.productDetails);
        dest.writeString(this.imagesPath);
        dest.writeString(this.productImages125);
        dest.writeString(this.productImages500);
        dest.writeString(this.mrpPrice);
        dest.writeString(this.sellPrice);
        dest.writeString(this.productUnit);
        dest.writeString(this.minOrder);
        dest.writeString(this.productCategory);
        dest.writeString(this.bcategory);
        dest.writeString(this.bscategory);
        dest.writeString(this.regCompany);
        dest.writeString(this.regAlias);
        dest.writeString(this.regProfileThumb);
        dest.writeString(this.cprofile);
        dest.writeString(this.establishmentYear);
        dest.writeString(this.companyOwnershipType);
        dest.writeString(this.numberOfEmployee);
        dest.writeString(this.annualTurnover);
        dest.writeString(this.subcategoryName);
        dest.writeString(this.cityName);
        dest.writeString(this.stateName);
        dest.writeString(this.bstype);
        dest.writeString(this.supplierTag);
        dest.writeString(this.supplierStamp);
        dest.writeString(this.pfilterValue);
        // Writes a presence byte before the value so the reader can tell null apart from a number,
        // since readInt alone could not represent null.
        if (this.isProductFavorite == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isProductFavorite);
        }
    }
}
