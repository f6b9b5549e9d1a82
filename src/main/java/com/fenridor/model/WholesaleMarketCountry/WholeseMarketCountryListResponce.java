package com.fenridor.model.WholesaleMarketCountry;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class WholeseMarketCountryListResponce {
@a_2
@c_2("code")
private Integer code;
@a_2
@c_2("message")
private String message;
/**
 * Null until set, and no empty list is ever supplied here, so callers must check for null before
 * iterating.
 */
@a_2
@c_2("data")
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
