/*
 * Wraps the country-level wholesale market reply that Gson decodes: a code, a message, and a list
 * of WholeseMarketCountryList entries.
 */
package com.fenridor.model.WholesaleMarketCountry;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WholeseMarketCountryListResponce {
@Expose
@SerializedName("code")
private Integer code;
@Expose
@SerializedName("message")
private String message;
/**
 * Null when the reply has no data, so callers must check it before iterating.
 */
@Expose
@SerializedName("data")
private List<WholeseMarketCountryList> data = null;

public Integer getCode() {
return code;
}

public List<WholeseMarketCountryList> getData() {
return data;
}

public String getMessage() {
return message;
}

public void setCode(Integer code) {
this.code = code;
}

public void setData(List<WholeseMarketCountryList> data) {
this.data = data;
}

public void setMessage(String message) {
this.message = message;
}
}
