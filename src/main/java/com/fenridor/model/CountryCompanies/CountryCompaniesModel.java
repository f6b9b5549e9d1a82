/*
 * Read-only holder that Gson fills from one company object. The annotations, not the Java names,
 * pick the keys: fAddress reads f_address and fFilter reads f_filter. Renaming a Java field
 * therefore keeps the mapping, while editing an annotation changes which key is read.
 */
package com.fenridor.model.CountryCompanies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company row of a country's company list. Every value is a String and stays null when its
 * key is missing.
 */
public class CountryCompaniesModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("f_address")
    private String fAddress;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * Kept as the raw reply text; nothing here parses or checks it.
     */
    @Expose
    @SerializedName("f_filter")
    private String fFilter;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getFAddress() {
        return fAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getFFilter() {
        return fFilter;
    }
}
