package com.fenridor.model.WholeseMarketCity;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class WholesaleMarketCityListResponce {

@a_2
@c_2("code")
private Integer code;
@a_2
@c_2("message")
private String message;
/**
 * Starts null, not an empty list, so getData returns null until setData is called; check before
 * iterating.
 */
@a_2
@c_2("data")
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
