package com.fenridor.model.UserCheck;

import k8.a_2;
import k8.c_2;

/**
 * Both ids are kept as strings and are never parsed or checked here, so empty or null values pass
 * straight through.
 */
public class UserCheckModel {
@a_2
@c_2("profile_select_id")
private String profileSelectId;
@a_2
@c_2("register_id")
private String registerId;

public String getProfileSelectId() {
return profileSelectId;
}

public String getRegisterId() {
return registerId;
}

public void setProfileSelectId(String profileSelectId) {
this.profileSelectId = profileSelectId;
}

public void setRegisterId(String registerId) {
this.registerId = registerId;
}

}
