/*
 * One city row, either filled by Gson from a reply or built by hand through the six-argument
 * constructor. Both paths set the same six text fields, and the getters only read them.
 */
package com.fenridor.model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city. lat and lng are kept as text and passed on unparsed.
 */
public class CityModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("state_id")
    private String stateId;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("lat")
    private String lat;
    @Expose
    @SerializedName("lng")
    private String lng;

    /**
     * Gson uses this no-argument constructor when it deserializes a city, and then sets the fields
     * by their keys.
     */
    public CityModel() {
    }

    /**
     * Builds a row by hand, such as the "All India" entry put in front of the server's list.
     */
    public CityModel(String id, String name, String stateId, String countryId, String lat, String lng) {
        // Arguments are stored exactly as given, with no null checks, trimming or parsing.
        this.id = id;
        this.name = name;
        this.stateId = stateId;
        this.countryId = countryId;
        this.lat = lat;
        this.lng = lng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStateId() {
        return stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
