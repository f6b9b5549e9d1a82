/*
 * Holds one wholesale market entry from the country listing, decoded by Gson. It has the same keys
 * as WholesaleMarketList plus order_id. Lists of these entries arrive in
 * WholeseMarketCountryListResponce.
 */
package com.fenridor.model.WholesaleMarketCountry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WholeseMarketCountryList {
@Expose
@SerializedName("id")
private String id;
/**
 * order_id is a String, so sorting entries by it compares text: "10" sorts before "9". To sort by
 * number, callers must first convert it with Integer.parseInt, which throws on null or non-numeric
 * values.
 */
@Expose
@SerializedName("order_id")
private String orderId;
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

public String getOrderId() {
return orderId;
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

public void setOrderId(String orderId) {
this.orderId = orderId;
}

public void setPageNameTitle(String pageNameTitle) {
this.pageNameTitle = pageNameTitle;
}
}
