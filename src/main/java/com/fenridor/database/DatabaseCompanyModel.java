/*
 * Maps one row of the ORMLite table "Company" to a plain Java object, with one annotated String
 * field per column. ORMLite builds instances through the no-argument constructor when it reads
 * rows, then fills the annotated fields. Callers build instances either through the long
 * positional constructor or field by field through the setters. Nothing is validated or converted:
 * every getter returns exactly what was last stored, and the value in id is the row's identity.
 */
package com.fenridor.database;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Company")
public class DatabaseCompanyModel {

    /**
     * The long constructor never assigns time, user_id or user_type, so on an object built that
     * way all three stay null until their setters are called.
     */
    @DatabaseField(columnName = "time")
    private String time;

    /**
     * The field name keeps the same underscore spelling as its column, and so do the matching
     * getter and setter; only the columnName string ties the field to the table.
     */
    @DatabaseField(columnName = "user_id")
    private String user_id;

    @DatabaseField(columnName = "user_type")
    private String user_type;

    /**
     * The id=true flag makes this column the primary key, which ORMLite uses to find a row for id
     * lookups, updates and deletes, so it must be non-null and distinct per row before such calls;
     * because the key is a String, "7" and "07" are two different rows.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;

    @DatabaseField(columnName = "company")
    private String company;

    @DatabaseField(columnName = "alias")
    private String alias;

    @DatabaseField(columnName = "cperson")
    private String cperson;

    @DatabaseField(columnName = "cdesignation")
    private String cdesignation;

    @DatabaseField(columnName = "cmobile")
    private String cmobile;

    @DatabaseField(columnName = "cperson2")
    private String cperson2;

    @DatabaseField(columnName = "cmobile2")
    private String cmobile2;

    /**
     * The column name "cdesignation_2" differs from the field name cdesignation2, so any raw query
     * or column-based where clause must use "cdesignation_2"; renaming the Java field alone leaves
     * the stored data untouched.
     */
    @DatabaseField(columnName = "cdesignation_2")
    private String cdesignation2;

    @DatabaseField(columnName = "phoneno")
    private String phoneno;

    @DatabaseField(columnName = "faxno")
    private String faxno;

    @DatabaseField(columnName = "email")
    private String email;

    /**
     * Columns follow snake case while fields use camel case, for example emailSecondary is stored
     * in "email_secondary"; the columnName string, not the field name, must match the existing
     * table.
     */
    @DatabaseField(columnName = "email_secondary")
    private String emailSecondary;

    @DatabaseField(columnName = "website")
    private String website;

    @DatabaseField(columnName = "address")
    private String address;

    @DatabaseField(columnName = "pincode")
    private String pincode;

    /**
     * The columnName string must stay exactly "areaa_googleamp", including its spelling, for
     * existing rows to load into this field; changing the string points the field at a different
     * column.
     */
    @DatabaseField(columnName = "areaa_googleamp")
    private String areaaGoogleamp;

    @DatabaseField(columnName = "key_description_profile")
    private String keyDescriptionProfile;

    @DatabaseField(columnName = "cprofile")
    private String cprofile;

    /**
     * The value is kept as text, so comparisons must parse it first: as strings, "999" sorts after
     * "2001" because '9' is greater than '2', although 999 is the smaller number.
     */
    @DatabaseField(columnName = "establishment_year")
    private String establishmentYear;

    @DatabaseField(columnName = "bstype2")
    private String bstype2;

    @DatabaseField(columnName = "company_ownership_type")
    private String companyOwnershipType;

    /**
     * The values for this column and the next are plain text, like every other column here, so any
     * arithmetic or range filter needs parsing first, and a value that does not parse must be
     * handled by the caller.
     */
    @DatabaseField(columnName = "number_of_employee")
    private String numberOfEmployee;

    @DatabaseField(columnName = "annual_turnover")
    private String annualTurnover;

    @DatabaseField(columnName = "qimage")
    private String qimage;

    @DatabaseField(columnName = "qimage_t")
    private String qimageT;

    /**
     * There are five parallel bdeal columns rather than one list; supporting a sixth means adding
     * a field, its annotation, a getter and setter, and a new constructor parameter.
     */
    @DatabaseField(columnName = "bdeal1")
    private String bdeal1;

    @DatabaseField(columnName = "bdeal2")
    private String bdeal2;

    @DatabaseField(columnName = "bdeal3")
    private String bdeal3;

    @DatabaseField(columnName = "bdeal4")
    private String bdeal4;

    @DatabaseField(columnName = "bdeal5")
    private String bdeal5;

    @DatabaseField(columnName = "tax_gstno")
    private String taxGstno;

    @DatabaseField(columnName = "tax_dgftno")
    private String taxDgftno;

    /**
     * Longitude is declared before latitude, and the long constructor takes them in that same
     * order; both are Strings, so swapping the two arguments compiles without warning and stores
     * the coordinates reversed.
     */
    @DatabaseField(columnName = "view_on_google_map_lng")
    private String viewOnGoogleMapLng;

    @DatabaseField(columnName = "view_on_google_map_lat")
    private String viewOnGoogleMapLat;

    /**
     * Stored as text like the numeric-looking columns above, so sorting by it in SQL orders by
     * characters: "10" comes before "9".
     */
    @DatabaseField(columnName = "userrating")
    private String userrating;

    @DatabaseField(columnName = "profileimage_thumb")
    private String profileimageThumb;

    @DatabaseField(columnName = "bscategory")
    private String bscategory;

    @DatabaseField(columnName = "bcategory")
    private String bcategory;

    @DatabaseField(columnName = "package_id")
    private String packageId;

    @DatabaseField(columnName = "subcategory_name")
    private String subcategoryName;

    @DatabaseField(columnName = "category_name_comma_value")
    private String categoryNameCommaValue;

    @DatabaseField(columnName = "services_stamp")
    private String servicesStamp;

    @DatabaseField(columnName = "city_name")
    private String cityName;

    @DatabaseField(columnName = "state_name")
    private String stateName;

    @DatabaseField(columnName = "country_name")
    private String countryName;

    @DatabaseField(columnName = "country_code")
    private String countryCode;

    @DatabaseField(columnName = "market_name")
    private String marketName;

    @DatabaseField(columnName = "bstype")
    private String bstype;

    @DatabaseField(columnName = "facebook_url")
    private String facebookUrl;

    @DatabaseField(columnName = "twitter_url")
    private String twitterUrl;

    @DatabaseField(columnName = "googleplus_url")
    private String googleplusUrl;

    @DatabaseField(columnName = "instagram_url")
    private String instagramUrl;

    @DatabaseField(columnName = "youtube_url")
    private String youtubeUrl;

    @DatabaseField(columnName = "linkedin_url")
    private String linkedinUrl;

    /**
     * The field and column keep the spelling pintrest, so code looking up "pinterest_url" would
     * find no such column.
     */
    @DatabaseField(columnName = "pintrest_url")
    private String pintrestUrl;

    @DatabaseField(columnName = "wordpress_url")
    private String wordpressUrl;

    @DatabaseField(columnName = "blogspot_url")
    private String blogspotUrl;

    /**
     * Getters return the stored reference with no defaulting, so a column that held NULL comes
     * back as null and callers must check before using it.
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

    public String getBlogspotUrl() {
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

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getFaxno() {
        return faxno;
    }

    public String getGoogleplusUrl() {
        return googleplusUrl;
    }

    /**
     * The result is the primary key set by the constructor, setId or ORMLite on load; it is null
     * on a fresh instance made with the no-argument constructor.
     */
    public String getId() {
        return id;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getKeyDescriptionProfile() {
        return keyDescriptionProfile;
    }

    public String getLinkedinUrl() {
        return linkedinUrl;
    }

    public String getMarketName() {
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

    public String getPintrestUrl() {
        return pintrestUrl;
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

    public String getTime() {
        return time;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    /**
     * With default ORMLite settings, fields are read and written directly rather than through
     * accessors, so the underscore style of this getter only matters to calling code, not to
     * persistence.
     */
    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUserrating() {
        return userrating;
    }

    public String getViewOnGoogleMapLat() {
        return viewOnGoogleMapLat;
    }

    public String getViewOnGoogleMapLng() {
        return viewOnGoogleMapLng;
    }

    public String getWebsite() {
        return website;
    }

    public String getWordpressUrl() {
        return wordpressUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Setters store the argument as given, including null or an empty string, with no trimming or
     * checks; whatever is set is what a later save writes to the column.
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

    public void setBlogspotUrl(String blogspotUrl) {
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

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setFaxno(String faxno) {
        this.faxno = faxno;
    }

    public void setGoogleplusUrl(String googleplusUrl) {
        this.googleplusUrl = googleplusUrl;
    }

    /**
     * Changing the id changes which row this object is tied to; saving through a DAO afterwards
     * addresses the row with the new key, not the one the object was loaded from.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public void setKeyDescriptionProfile(String keyDescriptionProfile) {
        this.keyDescriptionProfile = keyDescriptionProfile;
    }

    public void setLinkedinUrl(String linkedinUrl) {
        this.linkedinUrl = linkedinUrl;
    }

    public void setMarketName(String marketName) {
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

    public void setPintrestUrl(String pintrestUrl) {
        this.pintrestUrl = pintrestUrl;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUserrating(String userrating) {
        this.userrating = userrating;
    }

    public void setViewOnGoogleMapLat(String viewOnGoogleMapLat) {
        this.viewOnGoogleMapLat = viewOnGoogleMapLat;
    }

    public void setViewOnGoogleMapLng(String viewOnGoogleMapLng) {
        this.viewOnGoogleMapLng = viewOnGoogleMapLng;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWordpressUrl(String wordpressUrl) {
        this.wordpressUrl = wordpressUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    /**
     * ORMLite needs this no-argument constructor to create an object for each row it reads before
     * it fills the fields; removing it makes queries on this table fail at run time.
     */
    public DatabaseCompanyModel() {
    }

    /**
     * All 58 parameters are positional Strings, covering every column except time, user_id and
     * user_type, in an order that differs from the field declarations; since the compiler cannot
     * catch two adjacent arguments being swapped, callers must match this exact order.
     */
    public DatabaseCompanyModel(String id, String company, String alias, String cperson, String cdesignation, String cmobile,
                                String cperson2, String cmobile2, String cdesignation2, String phoneno, String faxno,
                                String email, String emailSecondary, String website, String address, String pincode,
                                String areaaGoogleamp, String keyDescriptionProfile, String cprofile,
                                String establishmentYear, String bstype2, String companyOwnershipType,
                                String numberOfEmployee, String annualTurnover,
                                String qimage, String qimageT, String bdeal1, String bdeal2, String bdeal3, String bdeal4, String bdeal5,
                                String taxGstno, String taxDgftno, String viewOnGoogleMapLng, String viewOnGoogleMapLat,
                                String userrating, String profileimageThumb, String bscategory, String bcategory,
                                String packageId, String subcategoryName, String categoryNameCommaValue,
                                String servicesStamp, String cityName, String stateName, String countryName,
                                String countryCode, String marketName, String bstype, String facebookUrl,
                                String twitterUrl, String googleplusUrl, String instagramUrl, String youtubeUrl,
                                String linkedinUrl, String pintrestUrl, String wordpressUrl, String blogspotUrl) {
        // Each parameter is assigned to its field in parameter order with no checks, so null
        // arguments become null columns when the object is saved.
        this.id = id;
        this.company = company;
        this.alias = alias;
        this.cperson = cperson;
        this.cdesignation = cdesignation;
        this.cmobile = cmobile;
        this.cperson2 = cperson2;
        this.cmobile2 = cmobile2;
        this.cdesignation2 = cdesignation2;
        this.phoneno = phoneno;
        this.faxno = faxno;
        this.email = email;
        this.emailSecondary = emailSecondary;
        this.website = website;
        this.address = address;
        this.pincode = pincode;
        this.areaaGoogleamp = areaaGoogleamp;
        this.keyDescriptionProfile = keyDescriptionProfile;
        this.cprofile = cprofile;
        this.establishmentYear = establishmentYear;
        this.bstype2 = bstype2;
        this.companyOwnershipType = companyOwnershipType;
        this.numberOfEmployee = numberOfEmployee;
        this.annualTurnover = annualTurnover;
        this.qimage = qimage;
        this.qimageT = qimageT;
        this.bdeal1 = bdeal1;
        this.bdeal2 = bdeal2;
        this.bdeal3 = bdeal3;
        this.bdeal4 = bdeal4;
        this.bdeal5 = bdeal5;
        this.taxGstno = taxGstno;
        this.taxDgftno = taxDgftno;
        this.viewOnGoogleMapLng = viewOnGoogleMapLng;
        this.viewOnGoogleMapLat = viewOnGoogleMapLat;
        this.userrating = userrating;
        this.profileimageThumb = profileimageThumb;
        this.bscategory = bscategory;
        this.bcategory = bcategory;
        this.packageId = packageId;
        this.subcategoryName = subcategoryName;
        this.categoryNameCommaValue = categoryNameCommaValue;
        this.servicesStamp = servicesStamp;
        this.cityName = cityName;
        this.stateName = stateName;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.marketName = marketName;
        this.bstype = bstype;
        this.facebookUrl = facebookUrl;
        this.twitterUrl = twitterUrl;
        this.googleplusUrl = googleplusUrl;
        this.instagramUrl = instagramUrl;
        this.youtubeUrl = youtubeUrl;
        this.linkedinUrl = linkedinUrl;
        this.pintrestUrl = pintrestUrl;
        this.wordpressUrl = wordpressUrl;
        // This is the last assignment; the three columns not taken by this constructor keep their
        // default null values.
        this.blogspotUrl = blogspotUrl;
    }

}
