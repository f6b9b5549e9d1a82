/*
 * Carries one country as three strings mapped from the JSON keys id, name and countrycode;
 * implementing Serializable lets instances go through Java object serialization as well.
 */
package com.fenridor.model.country;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryModel implements Serializable {

    /**
     * Kept as a String, so a numeric JSON id such as 7 arrives as "7".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("countrycode")
    @Expose
    private String countrycode;

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
