/*
 * Maps one company record from JSON onto plain fields through Gson key names, including nested
 * lists of `CompanyCategoryModel` and `CompanyProductModel`. Gson fills the fields directly. The
 * getters and setters only read or replace the stored reference, with no conversion, validation or
 * copying. Numeric-looking and coordinate values arrive as strings, and several link fields are
 * typed `Object`, so callers must interpret them. The class implements `Serializable`, so the
 * whole record, including its two lists, can go through Java serialization when every value it
 * holds is itself serializable.
 */
package com.fenridor.model.company;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyModel implements Serializable {

    /**
     * Any key absent from the JSON leaves its field null, because Gson sets only the keys it
     * finds.
     */
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("alias")
    private String alias;
    /**
     * Like `number_of_employee`, `establishment_year` and `userrating`, this is stored as text, so
     * Gson does no numeric parsing. Code that needs a number must parse it and handle empty or
     * non-numeric strings.
     */
    @Expose
    @SerializedName("annual_turnover")
    private String annualTurnover;
    @Expose
    @SerializedName("areaa_googleamp")
    private String areaaGoogleamp;
    @Expose
    @SerializedName("bcategory")
    private String bcategory;
    /**
     * The five `bdeal` keys map to five separate fields rather than a list. Code that treats them
     * as a group has to read each getter in turn and skip nulls.
     */
    @Expose
    @SerializedName("bdeal1")
    private String bdeal1;
    @Expose
    @SerializedName("bdeal2")
    private String bdeal2;
    @Expose
    @SerializedName("bdeal3")
    private String bdeal3;
    @Expose
    @SerializedName("bdeal4")
    private String bdeal4;
    @Expose
    @SerializedName("bdeal5")
    private String bdeal5;
    /**
     * Typed `Object`, so Gson picks the runtime type from the JSON value: a string becomes
     * `String`, a number `Double`, a boolean `Boolean`, an object a map and an array a list. JSON
     * null leaves it null.
     */
    @Expose
    @SerializedName("blogspot_url")
    private Object blogspotUrl;
    @Expose
    @SerializedName("bscategory")
    private String bscategory;
    @Expose
    @SerializedName("bstype")
    private String bstype;
    @Expose
    @SerializedName("bstype2")
    private String bstype2;
    /**
     * Decoded element by element into `CompanyCategoryModel`. It is null, not empty, when the key
     * is missing or null.
     */
    @Expose
    @SerializedName("category")
    private List<CompanyCategoryModel> category = null;
    /**
     * A single string separate from the `category` list. Nothing here keeps the two in step, so
     * changing one does not update the other.
     */
    @Expose
    @SerializedName("category_name_comma_value")
    private String categoryNameCommaValue;
    @Expose
    @SerializedName("cdesignation")
    private String cdesignation;
    @Expose
    @SerializedName("cdesignation_2")
    private String cdesignation2;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("cmobile")
    private String cmobile;
    @Expose
    @SerializedName("cmobile2")
    private String cmobile2;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("company_ownership_type")
    private String companyOwnershipType;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("country_name")
    private String countryName;
    @Expose
    @SerializedName("cperson")
    private String cperson;
    @Expose
    @SerializedName("cperson2")
    private String cperson2;
    @Expose
    @SerializedName("cprofile")
    private String cprofile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("email_secondary")
    private String emailSecondary;
    @Expose
    @SerializedName("establishment_year")
    private String establishmentYear;
    /**
     * Same `Object` typing as `blogspotUrl`. Callers must check the runtime type before casting;
     * casting a decoded number to `String` throws `ClassCastException`.
     */
    @Expose
    @SerializedName("facebook_url")
    private Object facebookUrl;
    @Expose
    @SerializedName("faxno")
    private String faxno;
    @Expose
    @SerializedName("googleplus_url")
    private Object googleplusUrl;
    /**
     * The company id is text, so lookups and comparisons on it use string equality.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("instagram_url")
    private Object instagramUrl;
    @Expose
    @SerializedName("key_description_profile")
    private String keyDescriptionProfile;
    @Expose
    @SerializedName("linkedin_url")
    private Object linkedinUrl;
    /**
     * `market_name` is `Object` too, so it may decode as a string, number, map or list depending
     * on the JSON.
     */
    @Expose
    @SerializedName("market_name")
    private Object marketName;
    @Expose
    @SerializedName("number_of_employee")
    private String numberOfEmployee;
    @Expose
    @SerializedName("package_id")
    private String packageId;
    @Expose
    @SerializedName("phoneno")
    private String phoneno;
    /**
     * `pincode` is held as text, so any leading characters survive decoding unchanged.
     */
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("pintrest_url")
    private Object pintrestUrl;
    /**
     * Decoded into `CompanyProductModel` items, which are also `Serializable`, so the list can be
     * serialized with the company. It is null when the key is missing.
     */
    @Expose
    @SerializedName("products")
    private List<CompanyProductModel> products = null;
    @Expose
    @SerializedName("profileimage_thumb")
    private String profileimageThumb;
    @Expose
    @SerializedName("qimage")
    private String qimage;
    @Expose
    @SerializedName("qimage_t")
    private String qimageT;
    @Expose
    @SerializedName("services_stamp")
    private String servicesStamp;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("subcategory_name")
    private String subcategoryName;
    @Expose
    @SerializedName("tax_dgftno")
    private String taxDgftno;
    @Expose
    @SerializedName("tax_gstno")
    private String taxGstno;
    /**
     * Like the other `Object` link fields, any value stored here must be serializable, or writing
     * the company with `ObjectOutputStream` throws `NotSerializableException`.
     */
    @Expose
    @SerializedName("twitter_url")
    private Object twitterUrl;
    @Expose
    @SerializedName("userrating")
    private String userrating;
    /**
     * Latitude and longitude arrive as separate strings. A map position needs both parsed to
     * `double`, and either may be null or unparsable.
     */
    @Expose
    @SerializedName("view_on_google_map_lat")
    private String viewOnGoogleMapLat;
    @Expose
    @SerializedName("view_on_google_map_lng")
    private String viewOnGoogleMapLng;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("wordpress_url")
    private Object wordpressUrl;
    @Expose
    @SerializedName("youtube_url")
    private Object youtubeUrl;

    /**
     * Each getter returns the stored reference itself. For the two lists, this means changes made
     * through the returned list change this model.
     */
    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getAnnualTurnover() {
        return annualTurnover;
    }

    public String getAreaaGoogleamp() {
        return areaaGoogleamp;
    }

    public String getBcategory() {
        return bcategory;
    }

    public String getBdeal1() {
        return bdeal1;
    }

    public String getBdeal2() {
        return bdeal2;
    }

    public String getBdeal3() {
        return bdeal3;
    }

    public String getBdeal4() {
        return bdeal4;
    }

    public String getBdeal5() {
        return bdeal5;
    }

    /**
     * Returns `Object`, so the caller must test the actual type, as described at the field, before
     * use.
     */
    public Object getBlogspotUrl() {
        return blogspotUrl;
    }

    public String getBscategory() {
        return bscategory;
    }

    public String getBstype() {
        return bstype;
    }

    public String getBstype2() {
        return bstype2;
    }

    /**
     * May return null, so guard before iterating.
     */
    public List<CompanyCategoryModel> getCategory() {
        return category;
    }

    public String getCategoryNameCommaValue() {
        return categoryNameCommaValue;
    }

    public String getCdesignation() {
        return cdesignation;
    }

    public String getCdesignation2() {
        return cdesignation2;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCmobile() {
        return cmobile;
    }

    public String getCmobile2() {
        return cmobile2;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyOwnershipType() {
        return companyOwnershipType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCperson() {
        return cperson;
    }

    public String getCperson2() {
        return cperson2;
    }

    public String getCprofile() {
        return cprofile;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailSecondary() {
        return emailSecondary;
    }

    public String getEstablishmentYear() {
        return establishmentYear;
    }

    /**
     * Returns whatever Gson produced for `facebook_url`, or whatever a setter stored later.
     */
    public Object getFacebookUrl() {
        return facebookUrl;
    }

    public String getFaxno() {
        return faxno;
    }

    public Object getGoogleplusUrl() {
        return googleplusUrl;
    }

    public String getId() {
        return id;
    }

    public Object getInstagramUrl() {
        return instagramUrl;
    }

    public String getKeyDescriptionProfile() {
        return keyDescriptionProfile;
    }

    public Object getLinkedinUrl() {
        return linkedinUrl;
    }

    public Object getMarketName() {
        return marketName;
    }

    public String getNumberOfEmployee() {
        return numberOfEmployee;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getPincode() {
        return pincode;
    }

    public Object getPintrestUrl() {
        return pintrestUrl;
    }

    /**
     * May return null when the record had no `products` key.
     */
    public List<CompanyProductModel> getProducts() {
        return products;
    }

    public String getProfileimageThumb() {
        return profileimageThumb;
    }

    public String getQimage() {
        return qimage;
    }

    public String getQimageT() {
        return qimageT;
    }

    public String getServicesStamp() {
        return servicesStamp;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getTaxDgftno() {
        return taxDgftno;
    }

    public String getTaxGstno() {
        return taxGstno;
    }

    public Object getTwitterUrl() {
        return twitterUrl;
    }

    public String getUserrating() {
        return userrating;
    }

    /**
     * Returns the raw latitude text. Parsing is left to the caller.
     */
    public String getViewOnGoogleMapLat() {
        return viewOnGoogleMapLat;
    }

    public String getViewOnGoogleMapLng() {
        return viewOnGoogleMapLng;
    }

    public String getWebsite() {
        return website;
    }

    public Object getWordpressUrl() {
        return wordpressUrl;
    }

    public Object getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Each setter overwrites the field with the given reference and no checks. Passing null clears
     * the value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAnnualTurnover(String annualTurnover) {
        this.annualTurnover = annualTurnover;
    }

    public void setAreaaGoogleamp(String areaaGoogleamp) {
        this.areaaGoogleamp = areaaGoogleamp;
    }

    public void setBcategory(String bcategory) {
        this.bcategory = bcategory;
    }

    public void setBdeal1(String bdeal1) {
        this.bdeal1 = bdeal1;
    }

    public void setBdeal2(String bdeal2) {
        this.bdeal2 = bdeal2;
    }

    public void setBdeal3(String bdeal3) {
        this.bdeal3 = bdeal3;
    }

    public void setBdeal4(String bdeal4) {
        this.bdeal4 = bdeal4;
    }

    public void setBdeal5(String bdeal5) {
        this.bdeal5 = bdeal5;
    }

    /**
     * Accepts any object. A non-serializable value here makes Java serialization of the whole
     * company fail.
     */
    public void setBlogspotUrl(Object blogspotUrl) {
        this.blogspotUrl = blogspotUrl;
    }

    public void setBscategory(String bscategory) {
        this.bscategory = bscategory;
    }

    public void setBstype(String bstype) {
        this.bstype = bstype;
    }

    public void setBstype2(String bstype2) {
        this.bstype2 = bstype2;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through `getCategory`.
     */
    public void setCategory(List<CompanyCategoryModel> category) {
        this.category = category;
    }

    public void setCategoryNameCommaValue(String categoryNameCommaValue) {
        this.categoryNameCommaValue = categoryNameCommaValue;
    }

    public void setCdesignation(String cdesignation) {
        this.cdesignation = cdesignation;
    }

    public void setCdesignation2(String cdesignation2) {
        this.cdesignation2 = cdesignation2;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public void setCmobile2(String cmobile2) {
        this.cmobile2 = cmobile2;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyOwnershipType(String companyOwnershipType) {
        this.companyOwnershipType = companyOwnershipType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCperson(String cperson) {
        this.cperson = cperson;
    }

    public void setCperson2(String cperson2) {
        this.cperson2 = cperson2;
    }

    public void setCprofile(String cprofile) {
        this.cprofile = cprofile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailSecondary(String emailSecondary) {
        this.emailSecondary = emailSecondary;
    }

    public void setEstablishmentYear(String establishmentYear) {
        this.establishmentYear = establishmentYear;
    }

    /**
     * As with the other `Object` setters, the stored value is returned unchanged by the matching
     * getter.
     */
    public void setFacebookUrl(Object facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setFaxno(String faxno) {
        this.faxno = faxno;
    }

    public void setGoogleplusUrl(Object googleplusUrl) {
        this.googleplusUrl = googleplusUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstagramUrl(Object instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public void setKeyDescriptionProfile(String keyDescriptionProfile) {
        this.keyDescriptionProfile = keyDescriptionProfile;
    }

    public void setLinkedinUrl(Object linkedinUrl) {
        this.linkedinUrl = linkedinUrl;
    }

    public void setMarketName(Object marketName) {
        this.marketName = marketName;
    }

    public void setNumberOfEmployee(String numberOfEmployee) {
        this.numberOfEmployee = numberOfEmployee;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPintrestUrl(Object pintrestUrl) {
        this.pintrestUrl = pintrestUrl;
    }

    /**
     * Stores the caller's list reference. Elements should stay `CompanyProductModel` for the typed
     * getter to be safe to read.
     */
    public void setProducts(List<CompanyProductModel> products) {
        this.products = products;
    }

    public void setProfileimageThumb(String profileimageThumb) {
        this.profileimageThumb = profileimageThumb;
    }

    public void setQimage(String qimage) {
        this.qimage = qimage;
    }

    public void setQimageT(String qimageT) {
        this.qimageT = qimageT;
    }

    public void setServicesStamp(String servicesStamp) {
        this.servicesStamp = servicesStamp;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setTaxDgftno(String taxDgftno) {
        this.taxDgftno = taxDgftno;
    }

    public void setTaxGstno(String taxGstno) {
        this.taxGstno = taxGstno;
    }

    public void setTwitterUrl(Object twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setUserrating(String userrating) {
        this.userrating = userrating;
    }

    /**
     * Takes text, so a coordinate set from a `double` must be converted to a `String` first.
     */
    public void setViewOnGoogleMapLat(String viewOnGoogleMapLat) {
        this.viewOnGoogleMapLat = viewOnGoogleMapLat;
    }

    public void setViewOnGoogleMapLng(String viewOnGoogleMapLng) {
        this.viewOnGoogleMapLng = viewOnGoogleMapLng;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWordpressUrl(Object wordpressUrl) {
        this.wordpressUrl = wordpressUrl;
    }

    /**
     * Last of the `Object` setters. The same serialization rule applies to the value passed in.
     */
    public void setYoutubeUrl(Object youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

}
