package com.fenridor.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenridor.sell.model.SpecificationModel.FilterTypeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Product with its supplier details. Both Serializable and Parcelable, but the two paths carry
 * different fields. Java serialization writes every non-transient field. The Parcel path below
 * carries only the strings it lists plus isProductFavorite. No serialVersionUID is declared, so
 * the serialized id is computed from the class shape and changes when fields are added, removed or
 * retyped.
 */
public class ProductModel implements Serializable, Parcelable {
    /**
     * Android finds this field by the exact name CREATOR, and it must stay public static final.
     * Renaming it or dropping static stops instances being rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<ProductModel> CREATOR = new
            Parcelable.Creator<ProductModel>() {
                @Override
                public ProductModel createFromParcel(Parcel source) {
                    return new ProductModel(source);
                }

                @Override
                public ProductModel[] newArray(int size) {
                    // Only allocates the array; every slot starts null.
                    return new ProductModel[size];
                }
            };
    @c_2("id")
    @a_2
    private String id;
    @c_2("register_id")
    @a_2
    private String registerId;
    @c_2("product_name")
    @a_2
    private String productName;
    @c_2("product_alias")
    @a_2
    private String productAlias;
    @c_2("product_details")
    @a_2
    private String productDetails;
    @c_2("images_path")
    @a_2
    private String imagesPath;
    @c_2("product_images_125")
    @a_2
    private String productImages125;
    @c_2("product_images_500")
    @a_2
    private String productImages500;
    /**
     * Prices are text as received. Parse before comparing or computing, and expect null.
     */
    @c_2("mrp_price")
    @a_2
    private String mrpPrice;
    @c_2("sell_price")
    @a_2
    private String sellPrice;
    @c_2("product_unit")
    @a_2
    private String productUnit;
    @c_2("min_order")
    @a_2
    private String minOrder;
    @c_2("product_category")
    @a_2
    private String productCategory;
    @c_2("bcategory")
    @a_2
    private String bcategory;
    @c_2("bscategory")
    @a_2
    private String bscategory;
    @c_2("reg_company")
    @a_2
    private String regCompany;
    @c_2("reg_alias")
    @a_2
    private String regAlias;
    @c_2("reg_profile_thumb")
    @a_2
    private String regProfileThumb;
    @c_2("cprofile")
    @a_2
    private String cprofile;
    @c_2("establishment_year")
    @a_2
    private String establishmentYear;
    @c_2("company_ownership_type")
    @a_2
    private String companyOwnershipType;
    @c_2("number_of_employee")
    @a_2
    private String numberOfEmployee;
    @c_2("annual_turnover")
    @a_2
    private String annualTurnover;
    @c_2("subcategory_name")
    @a_2
    private String subcategoryName;
    @c_2("city_name")
    @a_2
    private String cityName;
    @c_2("state_name")
    @a_2
    private String stateName;
    @c_2("bstype")
    @a_2
    private String bstype;
    @c_2("supplier_tag")
    @a_2
    private String supplierTag;
    @c_2("supplier_stamp")
    @a_2
    private String supplierStamp;
    @c_2("pfilter_value")
    @a_2
    private String pfilterValue;
    /**
     * Nullable. Unboxing into an int throws NullPointerException when the value is absent. It is
     * parceled behind a presence byte; see writeToParcel.
     */
    @c_2("is_product_favorite")
    @a_2
    public Integer isProductFavorite;
    @a_2
    @c_2("product_code")
    private String productCode;
    /**
     * Starts as an empty list, not null. The Parcel constructor never assigns it, so a rebuilt
     * instance also holds an empty list.
     */
    @c_2("product_images")
    @a_2
    private List<ProductImageModel> productImages = new ArrayList<>();
    /**
     * Null unless set, including after a Parcel round trip, so callers must null-check.
     */
    @c_2("related_product")
    @a_2
    private List<RelatedProductModel> relatedProduct = null;
    /**
     * Null unless set, including after a Parcel round trip.
     */
    @c_2("similar_product")
    @a_2
    private List<SimilarProductModel> similarProduct = null;
    /**
     * Null unless set, including after a Parcel round trip.
     */
    @c_2("specific")
    @a_2
    private List<FilterTypeModel> specific = null;
    @a_2
    @c_2("delivery_time")
    private String deliveryTime;

    @a_2
    @c_2("packaging_details")
    private String packagingDetails;

    @a_2
    @c_2("supply_ability")
    private String supplyAbility;

    @a_2
    @c_2("payment_terms")
    private String paymentTerms;

    @a_2
    @c_2("dispatch_location")
    private String dispatchLocation;

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel has no field names, so one added,
     * removed or reordered read shifts every later value into the wrong field. Fields not read
     * here keep their initializer: productImages is an empty list and the rest are null.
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
        // Presence byte: 0 means null and no int follows; any other value means an int follows.
        // Example: null is stored as the single byte 0, and 1 is stored as byte 1 followed by int
        // 1.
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

    /**
     * May return null; see the field.
     */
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
     * Returns the live list, not a copy, so changes the caller makes show up in this model.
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
     * Returns the live list or null.
     */
    public List<RelatedProductModel> getRelatedProduct() {
        return relatedProduct;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    /**
     * Returns the live list or null.
     */
    public List<SimilarProductModel> getSimilarProduct() {
        return similarProduct;
    }

    /**
     * Returns the live list or null.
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
     * Stores the given reference as is. Passing null replaces the empty default with null.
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

    /**
     * 0 declares that the parceled data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror ProductModel(Parcel) one write per read, in the same order. Only the fields
     * written here survive parceling. The lists, productCode and the delivery, packaging, supply,
     * payment and dispatch strings are not written and come back at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // A null Integer can't be passed to writeInt, since unboxing it throws. A marker byte
        // records presence first, and the constructor reads it before deciding whether to call
        // readInt.
        if (this.isProductFavorite == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isProductFavorite);
        }
    }
}
