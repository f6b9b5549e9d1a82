package com.fenridor.sell.model.StateCityModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * State and country of a city.
 */
public class StateCityModel {

    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("state_name")
    @Expose
    private String stateName;

    public String getCountryName() {
        return countryName;
    }

    public String getStateName() {
        return stateName;
    }
}
