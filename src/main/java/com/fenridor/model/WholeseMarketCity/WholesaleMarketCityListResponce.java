/*
 * Wraps the city-level market reply that Gson decodes: a code, a message, and a list of
 * WholesaleMarketCityList entries.
 */
package com.fenridor.model.WholeseMarketCity;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WholesaleMarketCityListResponce {

@Expose
@SerializedName("code")
private Integer code;
@Expose
@SerializedName("message")
private String message;
/**
 * Stays null when the reply has no data key, so check getData() before looping. An empty array
 * yields an empty list.
 */
@Expose
@SerializedName("data")
private List<WholesaleMarketCityList> data = null;

public Integer getCode() {
return code;
}

public List<WholesaleMarketCityList> getData() {
return data;
}

public String getMessage() {
return message;
}

public void setCode(Integer code) {
this.code = code;
}

public void setData(List<WholesaleMarketCityList> data) {
this.data = data;
}

public void setMessage(String message) {
this.message = message;
}
}
