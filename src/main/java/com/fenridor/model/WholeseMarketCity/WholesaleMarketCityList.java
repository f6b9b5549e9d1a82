/*
 * Holds one market's details that Gson decodes from a JSON object, all as strings: name, address,
 * image, opening times by day, phone, coordinates and status fields. The class implements
 * Serializable, so an instance can be written with Java object serialization. Every field is a
 * String, so the whole object serializes along with it. Lists of these entries arrive in
 * WholesaleMarketCityListResponce's data field.
 */
package com.fenridor.model.WholeseMarketCity;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WholesaleMarketCityList implements Serializable {

@Expose
@SerializedName("id")
private String id;

@Expose
@SerializedName("city_id")
private String cityId;

@Expose
@SerializedName("country_id")
private String countryId;

@Expose
@SerializedName("market")
private String market;

@Expose
@SerializedName("city")
private String city;

@Expose
@SerializedName("market_img")
private String marketImg;

@Expose
@SerializedName("areaa")
private String areaa;

@Expose
@SerializedName("details1")
private String details1;

@Expose
@SerializedName("market_address")
private String marketAddress;

@Expose
@SerializedName("market_type")
private String marketType;

@Expose
@SerializedName("webstatus")
private String webstatus;

@Expose
@SerializedName("market_speciality")
private String marketSpeciality;

@Expose
@SerializedName("top_largest_market")
private String topLargestMarket;

/**
 * market_lat and market_lng arrive as strings. To use them as numbers they must be parsed, for
 * example Double.parseDouble("28.65") gives 28.65, and that call throws on null or on text that is
 * not a number.
 */
@Expose
@SerializedName("market_lat")
private String marketLat;

@Expose
@SerializedName("market_lng")
private String marketLng;

/**
 * The weekday, Saturday, Sunday and holiday times are stored exactly as the server sends them, and
 * nothing here parses or validates them.
 */
@Expose
@SerializedName("mon_to_fri_time")
private String monToFriTime;

@Expose
@SerializedName("sat_time")
private String satTime;

@Expose
@SerializedName("sun_time")
private String sunTime;

@Expose
@SerializedName("holiday_time")
private String holidayTime;

/**
 * status and webstatus are separate strings with no checks. Gson stores whatever text the JSON
 * holds, including an empty string.
 */
@Expose
@SerializedName("status")
private String status;

@Expose
@SerializedName("market_phone")
private String marketPhone;

/**
 * The getters and setters below do not follow field order, but each one reads or writes only its
 * own field.
 */
public String getMarketSpeciality() {
return marketSpeciality;
}

public String getTopLargestMarket() {
return topLargestMarket;
}

public String getAreaa() {
return areaa;
}

public String getDetails1() {
return details1;
}

public String getMarketAddress() {
return marketAddress;
}

public String getMarketType() {
return marketType;
}

public String getWebstatus() {
return webstatus;
}

public void setAreaa(String areaa) {
this.areaa = areaa;
}

public void setDetails1(String details1) {
this.details1 = details1;
}

public void setMarketAddress(String marketAddress) {
this.marketAddress = marketAddress;
}

public void setMarketType(String marketType) {
this.marketType = marketType;
}

public void setWebstatus(String webstatus) {
this.webstatus = webstatus;
}

public String getId() {
return id;
}

public String getCityId() {
return cityId;
}

public String getCountryId() {
return countryId;
}

public String getMarket() {
return market;
}

public String getCity() {
return city;
}

public String getMarketImg() {
return marketImg;
}

public String getMarketLat() {
return marketLat;
}

public String getMarketLng() {
return marketLng;
}

public String getMonToFriTime() {
return monToFriTime;
}

public String getSatTime() {
return satTime;
}

public String getSunTime() {
return sunTime;
}

public String getHolidayTime() {
return holidayTime;
}

public String getStatus() {
return status;
}

public String getMarketPhone() {
return marketPhone;
}

public void setMarketPhone(String marketPhone) {
this.marketPhone = marketPhone;
}

public void setMarketSpeciality(String marketSpeciality) {
this.marketSpeciality = marketSpeciality;
}

public void setTopLargestMarket(String topLargestMarket) {
this.topLargestMarket = topLargestMarket;
}

public void setId(String id) {
this.id = id;
}

public void setCityId(String cityId) {
this.cityId = cityId;
}

public void setCountryId(String countryId) {
this.countryId = countryId;
}

public void setMarket(String market) {
this.market = market;
}

public void setCity(String city) {
this.city = city;
}

public void setMarketImg(String marketImg) {
this.marketImg = marketImg;
}

public void setMarketLat(String marketLat) {
this.marketLat = marketLat;
}

public void setMarketLng(String marketLng) {
this.marketLng = marketLng;
}

public void setMonToFriTime(String monToFriTime) {
this.monToFriTime = monToFriTime;
}

public void setSatTime(String satTime) {
this.satTime = satTime;
}

public void setSunTime(String sunTime) {
this.sunTime = sunTime;
}

public void setHolidayTime(String holidayTime) {
this.holidayTime = holidayTime;
}

public void setStatus(String status) {
this.status = status;
}
}
