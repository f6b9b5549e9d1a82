/*
 * Holds the data object of a user check reply: two string ids that Gson maps from
 * profile_select_id and register_id. Either id is null when its key is absent.
 */
package com.fenridor.model.UserCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCheckModel {
@Expose
@SerializedName("profile_select_id")
private String profileSelectId;
@Expose
@SerializedName("register_id")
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
