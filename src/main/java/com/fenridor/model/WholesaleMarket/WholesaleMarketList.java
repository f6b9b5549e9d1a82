package com.fenridor.model.WholesaleMarket;

import k8.a_2;
import k8.c_2;

/**
 * One market entry. The ids are Strings, so two ids must be compared with equals, not ==, and
 * numeric ordering needs parsing first.
 */
public class WholesaleMarketList {
@a_2
@c_2("id")
private String id;
@a_2
@c_2("city_id")
private String cityId;
@a_2
@c_2("country_id")
private String countryId;
@a_2
@c_2("page_name_title")
private String pageNameTitle;
@a_2
@c_2("details_img")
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
