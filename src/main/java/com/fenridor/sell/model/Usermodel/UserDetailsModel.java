/*
 * Holds one user record that Gson decodes from a JSON object, with one field per key and plain
 * getters and setters. Gson fills and reads the fields directly by reflection, matching the key in
 * each @SerializedName, so the accessors are used only by the rest of the program and take no part
 * in the mapping. Every field is a String except the two map coordinates, which are typed Object,
 * so numbers, flags and dates from the payload reach callers as text they must parse themselves.
 * No field depends on another: each setter overwrites one value, and a key missing from the JSON
 * leaves its field null.
 */
package com.fenridor.sell.model.Usermodel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable is implemented without a declared serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping any field makes instances written with the old shape
 * fail to read back, with InvalidClassException. Java serialization also walks the two Object
 * fields, so they must hold serializable values when an instance is written.
 */
public class UserDetailsModel implements Serializable {


    @SerializedName("id")
    @Expose
    private String id;
    /**
     * This is a String like id, but Gson's String adapter still accepts a JSON number or boolean
     * here and stores its text, so 42 becomes "42" and true becomes "true". Callers therefore
     * compare these values as text, not as numbers.
     */
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("cperson")
    @Expose
    private String cperson;
    @SerializedName("cdesignation")
    @Expose
    private String cdesignation;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Verification fields like this one hold whatever text the payload had, and they are null when
     * the key is absent. Put the literal first, as in "x".equals(getEmailVerify()), so that a null
     * field gives false instead of throwing NullPointerException.
     */
    @SerializedName("email_verify")
    @Expose
    private String emailVerify;
    @SerializedName("email_secondary")
    @Expose
    private String emailSecondary;
    @SerializedName("email_secondary_verify")
    @Expose
    private String emailSecondaryVerify;
    @SerializedName("cmobile")
    @Expose
    private String cmobile;
    @SerializedName("cmobile_verify")
    @Expose
    private String cmobileVerify;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("website")
    @Expose
    private String website;
    /**
     * Numeric-looking values such as this field, annual_turnover and establishment_year stay text.
     * Integer.parseInt throws NumberFormatException on null, on "" and on any non-digit text such
     * as "abc", so callers that parse them must guard all three cases.
     */
    @SerializedName("number_of_employee")
    @Expose
    private String numberOfEmployee;
    @SerializedName("annual_turnover")
    @Expose
    private String annualTurnover;
    @SerializedName("establishment_year")
    @Expose
    private String establishmentYear;
    @SerializedName("city_companies_status")
    @Expose
    private String cityCompaniesStatus;
    @SerializedName("city_market_status")
    @Expose
    private String cityMarketStatus;
    @SerializedName("distribution_tuid")
    @Expose
    private String distributionTuid;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    @SerializedName("cprofile")
    @Expose
    private String cprofile;
    /**
     * "date" and "datee" are distinct keys with distinct fields, and Gson never merges them.
     * Because both are Strings, no date parsing happens here, and the format is exactly the text
     * received.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("areaa")
    @Expose
    private String areaa;
    @SerializedName("areaa_googleamp")
    @Expose
    private String areaaGoogleamp;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Keeping the value as a String preserves a JSON string such as "0560" with its leading zero,
     * which an int field would reduce to 560.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Gson reads fields directly, so whatever this field holds is written back under "u_password"
     * whenever the object is serialized with Gson. It is also part of Java serialization, because
     * the field is not transient.
     */
    @SerializedName("u_password")
    @Expose
    private String uPassword;
    @SerializedName("bcategory")
    @Expose
    private String bcategory;
    @SerializedName("bscategory")
    @Expose
    private String bscategory;
    @SerializedName("bstype")
    @Expose
    private String bstype;
    /**
     * The second set of fields (cperson2, cdesignation_2, cmobile2, cmobile2_verify) is
     * independent of the first set. Nothing copies one set into the other or falls back between
     * them, so a caller that wants either value checks each for null itself.
     */
    @SerializedName("cperson2")
    @Expose
    private String cperson2;
    /**
     * Unlike its neighbours, this JSON key has an underscore before the 2. The annotation bridges
     * the gap to the field name, so the key string must be kept exactly as written.
     */
    @SerializedName("cdesignation_2")
    @Expose
    private String cdesignation2;
    @SerializedName("cmobile2")
    @Expose
    private String cmobile2;
    @SerializedName("cmobile2_verify")
    @Expose
    private String cmobile2Verify;
    @SerializedName("datee")
    @Expose
    private String datee;
    @SerializedName("bstype2")
    @Expose
    private String bstype2;
    @SerializedName("fromweb")
    @Expose
    private String fromweb;
    @SerializedName("faxno")
    @Expose
    private String faxno;
    @SerializedName("ipaddress")
    @Expose
    private String ipaddress;
    /**
     * The keys bdeal1 to bdeal5 are five separate fields rather than a list, so Gson maps exactly
     * these five. A sixth key of the same pattern would be skipped without error, because by
     * default Gson ignores JSON keys that match no field.
     */
    @SerializedName("bdeal1")
    @Expose
    private String bdeal1;
    @SerializedName("bdeal2")
    @Expose
    private String bdeal2;
    @SerializedName("bdeal3")
    @Expose
    private String bdeal3;
    @SerializedName("bdeal4")
    @Expose
    private String bdeal4;
    @SerializedName("bdeal5")
    @Expose
    private String bdeal5;
    @SerializedName("market")
    @Expose
    private String market;
    @SerializedName("qimage")
    @Expose
    private String qimage;
    @SerializedName("qimage_t")
    @Expose
    private String qimageT;
    /**
     * status, datastatus and the other flag-like fields are plain text. The class attaches no
     * allowed set of values or meaning to them, so any string the payload sends, or null, is kept
     * as is.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("userrating")
    @Expose
    private String userrating;
    @SerializedName("datastatus")
    @Expose
    private String datastatus;
    @SerializedName("premium_ads")
    @Expose
    private String premiumAds;
    @SerializedName("device_token_info")
    @Expose
    private String deviceTokenInfo;
    @SerializedName("device_id_info")
    @Expose
    private String deviceIdInfo;
    /**
     * The limit pair and the min/max and range pairs are stored as separate Strings, and each
     * setter accepts any value. No ordering between the two halves of a pair is held here, so a
     * caller comparing them must parse and check both sides.
     */
    @SerializedName("inquiry_limit")
    @Expose
    private String inquiryLimit;
    @SerializedName("inquiry_limit_actual")
    @Expose
    private String inquiryLimitActual;
    @SerializedName("inquiry_minproduct")
    @Expose
    private String inquiryMinproduct;
    @SerializedName("inquiry_maxproduct")
    @Expose
    private String inquiryMaxproduct;
    @SerializedName("inquiry_product_range1")
    @Expose
    private String inquiryProductRange1;
    @SerializedName("inquiry_product_range2")
    @Expose
    private String inquiryProductRange2;
    @SerializedName("package_id")
    @Expose
    private String packageId;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("score2")
    @Expose
    private String score2;
    @SerializedName("profileimage_thumb")
    @Expose
    private String profileimageThumb;
    @SerializedName("company_ownership_type")
    @Expose
    private String companyOwnershipType;
    /**
     * Because the type is Object, Gson picks the Java type from the JSON token. By default a
     * number becomes a Double (12.97 gives 12.97d), a string stays a String, null stays null, and
     * an object or array becomes a map or a list.
     */
    @SerializedName("view_on_google_map_lat")
    @Expose
    private Object viewOnGoogleMapLat;
    /**
     * This field is decoded the same way as the latitude and independently of it, so one
     * coordinate can be a Double while the other is a String or null.
     */
    @SerializedName("view_on_google_map_lng")
    @Expose
    private Object viewOnGoogleMapLng;
    /**
     * As text, "01" and "1" are different country values here, even though both parse to the
     * number 1.
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("key_description_profile")
    @Expose
    private String keyDescriptionProfile;
    @SerializedName("supplier_tag")
    @Expose
    private String supplierTag;
    @SerializedName("tax_gstno")
    @Expose
    private String taxGstno;
    @SerializedName("tax_panno")
    @Expose
    private String taxPanno;
    @SerializedName("tax_dgftno")
    @Expose
    private String taxDgftno;
    @SerializedName("tim_catalog_url")
    @Expose
    private String timCatalogUrl;


    /**
     * Each getter returns the stored reference directly. The result is null when the key was
     * absent or sent as JSON null, so check it before calling methods on it.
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

    public String getAreaa() {
        return areaa;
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

    public String getBscategory() {
        return bscategory;
    }

    public String getBstype() {
        return bstype;
    }

    public String getBstype2() {
        return bstype2;
    }

    public String getCdesignation() {
        return cdesignation;
    }

    public String getCdesignation2() {
        return cdesignation2;
    }

    public String getCity() {
        return city;
    }

    public String getCityCompaniesStatus() {
        return cityCompaniesStatus;
    }

    public String getCityMarketStatus() {
        return cityMarketStatus;
    }

    public String getCmobile() {
        return cmobile;
    }

    public String getCmobile2() {
        return cmobile2;
    }

    public String getCmobile2Verify() {
        return cmobile2Verify;
    }

    public String getCmobileVerify() {
        return cmobileVerify;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyOwnershipType() {
        return companyOwnershipType;
    }

    public String getCountryId() {
        return countryId;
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

    public String getDatastatus() {
        return datastatus;
    }

    public String getDate() {
        return date;
    }

    public String getDatee() {
        return datee;
    }

    public String getDeviceIdInfo() {
        return deviceIdInfo;
    }

    public String getDeviceTokenInfo() {
        return deviceTokenInfo;
    }

    public String getDistributionTuid() {
        return distributionTuid;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailSecondary() {
        return emailSecondary;
    }

    public String getEmailSecondaryVerify() {
        return emailSecondaryVerify;
    }

    public String getEmailVerify() {
        return emailVerify;
    }

    public String getEstablishmentYear() {
        return establishmentYear;
    }

    public String getFaxno() {
        return faxno;
    }

    public String getFromweb() {
        return fromweb;
    }

    public String getId() {
        return id;
    }

    public String getInquiryLimit() {
        return inquiryLimit;
    }

    public String getInquiryLimitActual() {
        return inquiryLimitActual;
    }

    public String getInquiryMaxproduct() {
        return inquiryMaxproduct;
    }

    public String getInquiryMinproduct() {
        return inquiryMinproduct;
    }

    public String getInquiryProductRange1() {
        return inquiryProductRange1;
    }

    public String getInquiryProductRange2() {
        return inquiryProductRange2;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getKeyDescriptionProfile() {
        return keyDescriptionProfile;
    }

    public String getMarket() {
        return market;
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

    public String getPremiumAds() {
        return premiumAds;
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

    public String getScore() {
        return score;
    }

    public String getScore2() {
        return score2;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplierTag() {
        return supplierTag;
    }

    public String getTaxDgftno() {
        return taxDgftno;
    }

    public String getTaxGstno() {
        return taxGstno;
    }

    public String getTaxPanno() {
        return taxPanno;
    }

    public String getTimCatalogUrl() {
        return timCatalogUrl;
    }

    /**
     * The getter name capitalises the field's leading u. Bean tools that derive property names
     * from accessors report it as "UPassword", because two leading capitals are left unchanged.
     * Gson is unaffected, since it maps the field and not the method.
     */
    public String getUPassword() {
        return uPassword;
    }

    public String getUid() {
        return uid;
    }

    public String getUserrating() {
        return userrating;
    }

    /**
     * This returns the raw Object that Gson stored. ((Number) value).doubleValue() works for the
     * Double form, while the String form needs Double.parseDouble, and a blind cast to Double
     * throws ClassCastException when a String arrived.
     */
    public Object getViewOnGoogleMapLat() {
        return viewOnGoogleMapLat;
    }

    public Object getViewOnGoogleMapLng() {
        return viewOnGoogleMapLng;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Setters assign without any checks, so null, empty or untrimmed text is stored exactly as
     * given and later written out by Gson under the same key. Under Gson's default settings a null
     * field is left out of the output rather than written as null.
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

    public void setAreaa(String areaa) {
        this.areaa = areaa;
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

    public void setBscategory(String bscategory) {
        this.bscategory = bscategory;
    }

    public void setBstype(String bstype) {
        this.bstype = bstype;
    }

    public void setBstype2(String bstype2) {
        this.bstype2 = bstype2;
    }

    public void setCdesignation(String cdesignation) {
        this.cdesignation = cdesignation;
    }

    public void setCdesignation2(String cdesignation2) {
        this.cdesignation2 = cdesignation2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCompaniesStatus(String cityCompaniesStatus) {
        this.cityCompaniesStatus = cityCompaniesStatus;
    }

    public void setCityMarketStatus(String cityMarketStatus) {
        this.cityMarketStatus = cityMarketStatus;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public void setCmobile2(String cmobile2) {
        this.cmobile2 = cmobile2;
    }

    public void setCmobile2Verify(String cmobile2Verify) {
        this.cmobile2Verify = cmobile2Verify;
    }

    public void setCmobileVerify(String cmobileVerify) {
        this.cmobileVerify = cmobileVerify;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyOwnershipType(String companyOwnershipType) {
        this.companyOwnershipType = companyOwnershipType;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public void setDatastatus(String datastatus) {
        this.datastatus = datastatus;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDatee(String datee) {
        this.datee = datee;
    }

    public void setDeviceIdInfo(String deviceIdInfo) {
        this.deviceIdInfo = deviceIdInfo;
    }

    public void setDeviceTokenInfo(String deviceTokenInfo) {
        this.deviceTokenInfo = deviceTokenInfo;
    }

    public void setDistributionTuid(String distributionTuid) {
        this.distributionTuid = distributionTuid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailSecondary(String emailSecondary) {
        this.emailSecondary = emailSecondary;
    }

    public void setEmailSecondaryVerify(String emailSecondaryVerify) {
        this.emailSecondaryVerify = emailSecondaryVerify;
    }

    public void setEmailVerify(String emailVerify) {
        this.emailVerify = emailVerify;
    }

    public void setEstablishmentYear(String establishmentYear) {
        this.establishmentYear = establishmentYear;
    }

    public void setFaxno(String faxno) {
        this.faxno = faxno;
    }

    public void setFromweb(String fromweb) {
        this.fromweb = fromweb;
    }

    /**
     * Changing id or uid changes only this object in memory. The new value reaches the other side
     * only if the caller serializes and sends the object again.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInquiryLimit(String inquiryLimit) {
        this.inquiryLimit = inquiryLimit;
    }

    public void setInquiryLimitActual(String inquiryLimitActual) {
        this.inquiryLimitActual = inquiryLimitActual;
    }

    public void setInquiryMaxproduct(String inquiryMaxproduct) {
        this.inquiryMaxproduct = inquiryMaxproduct;
    }

    public void setInquiryMinproduct(String inquiryMinproduct) {
        this.inquiryMinproduct = inquiryMinproduct;
    }

    public void setInquiryProductRange1(String inquiryProductRange1) {
        this.inquiryProductRange1 = inquiryProductRange1;
    }

    public void setInquiryProductRange2(String inquiryProductRange2) {
        this.inquiryProductRange2 = inquiryProductRange2;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setKeyDescriptionProfile(String keyDescriptionProfile) {
        this.keyDescriptionProfile = keyDescriptionProfile;
    }

    public void setMarket(String market) {
        this.market = market;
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

    public void setPremiumAds(String premiumAds) {
        this.premiumAds = premiumAds;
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

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplierTag(String supplierTag) {
        this.supplierTag = supplierTag;
    }

    public void setTaxDgftno(String taxDgftno) {
        this.taxDgftno = taxDgftno;
    }

    public void setTaxGstno(String taxGstno) {
        this.taxGstno = taxGstno;
    }

    public void setTaxPanno(String taxPanno) {
        this.taxPanno = taxPanno;
    }

    public void setTimCatalogUrl(String timCatalogUrl) {
        this.timCatalogUrl = timCatalogUrl;
    }

    /**
     * This replaces the value that Gson writes under "u_password". Passing null removes that key
     * from Gson output under the default settings.
     */
    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserrating(String userrating) {
        this.userrating = userrating;
    }

    /**
     * Any Object is accepted. Gson later encodes the value by its runtime type, so a Double comes
     * out as a JSON number and a String as a JSON string. Java serialization of the model throws
     * NotSerializableException if the value's class is not Serializable.
     */
    public void setViewOnGoogleMapLat(Object viewOnGoogleMapLat) {
        this.viewOnGoogleMapLat = viewOnGoogleMapLat;
    }

    public void setViewOnGoogleMapLng(Object viewOnGoogleMapLng) {
        this.viewOnGoogleMapLng = viewOnGoogleMapLng;
    }

    /**
     * The value is stored verbatim, with no URL parsing, so a malformed or relative address is
     * kept and returned by getWebsite exactly as it was set.
     */
    public void setWebsite(String website) {
        this.website = website;
    }
}
