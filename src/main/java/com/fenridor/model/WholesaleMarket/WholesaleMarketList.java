/*
 * Holds one wholesale market entry that Gson decodes from a JSON object. Its five string fields
 * are bound to their keys and read and written through getters and setters. Lists of these entries
 * arrive in WholesaleMarketListResponceModel's data field.
 */
package com.fenridor.model.WholesaleMarket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WholesaleMarketList {
@Expose
@SerializedName("id")
private String id;
/**
 * city_id and country_id are held as strings even when the JSON sends numbers, because Gson stores
 * a JSON number in a String field as its text.
 */
@Expose
@SerializedName("city_id")
private String cityId;
@Expose
@SerializedName("country_id")
private String countryId;
@Expose
@SerializedName("page_name_title")
private String pageNameTitle;
@Expose
@SerializedName("details_img")
private String detailsImg;

public String getCityId() {
return cityId;
}

public String getCountryId() {
return countryId;
}

public String getDetailsImg() {
return detailsImg;
}

public String getId() {
return id;
}

public String getPageNameTitle() {
return pageNameTitle;
}

public void setCityId(String cityId) {
this.cityId = cityId;
}

public void setCountryId(String countryId) {
this.countryId = countryId;
}

public void setDetailsImg(String detailsImg) {
this.detailsImg = detailsImg;
}

public void setId(String id) {
this.id = id;
}

public void setPageNameTitle(String pageNameTitle) {
this.pageNameTitle = pageNameTitle;
}
}
