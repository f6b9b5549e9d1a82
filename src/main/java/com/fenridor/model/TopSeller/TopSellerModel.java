/*
 * Read-only holder that Gson fills from one seller object. The annotations map snake_case keys
 * such as city_name and state_name onto the camel-case fields.
 */
package com.fenridor.model.TopSeller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One top seller of a city. productImages125 is the logo URL. Every value is a String.
 */
public class TopSellerModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("country_name")
    private String countryName;
    /**
     * The name follows the JSON key product_images_125, and the annotation, not the Java name, is
     * what selects the key.
     */
    @Expose
    @SerializedName("product_images_125")
    private String productImages125;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getProductImages125() {
        return productImages125;
    }
}
