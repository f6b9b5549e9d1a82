/*
 * Holds one entry of a follow-up history as Gson reads it: twelve String fields, each bound to a
 * JSON key by SerializedName, with a plain getter and setter per field and no conversion. The
 * action and follow-up moments arrive both as a whole value and split into date-only and time-only
 * parts. Each part is kept as its own string, so nothing here keeps the parts consistent with the
 * whole value or with one another. FollowUpTrackResponseModel carries a list of these under
 * followUpTrack.
 */
package com.fenridor.sell.model.FollowUpModel;

import com.google.gson.annotations.SerializedName;

public class FollowUpTrackItemModel {

    @SerializedName("customer_remark")
    private String  customerRemark;

    @SerializedName("inquiry_id")
    private String  inquiryId;

    /**
     * The underscore-named fields keep their underscores in their accessors too, for example
     * getAction_date_only, so callers must use those exact names.
     */
    @SerializedName("action_date")
    private String  action_date;

    @SerializedName("action_date_only")
    private String  action_date_only;

    @SerializedName("follow_up_time_only")
    private String  follow_up_time_only;

    @SerializedName("action_time_only")
    private String  action_time_only;

    @SerializedName("follow_up_date_only")
    private String  follow_up_date_only;

    @SerializedName("remark_parameter")
    private String  remark_parameter;


    /**
     * This field reads the key follow_up_date, not customer_followupdatee as in FollowUpModel and
     * FollowUpTrackModel. A Java name shared across the three classes therefore does not mean a
     * shared JSON key.
     */
    @SerializedName("follow_up_date")
    private String  customerFollowupdatee;

    @SerializedName("mobile")
    private String  mobile;

    @SerializedName("id")
    private String  id;

    @SerializedName("customer_inquiry_status")
    private String  customerInquiryStatus;

    public String getCustomerRemark(){
        return customerRemark;
    }

    public String getAction_date() {
        return action_date;
    }

    public String getAction_date_only() {
        return action_date_only;
    }

    public String getAction_time_only() {
        return action_time_only;
    }

    public String getFollow_up_date_only() {
        return follow_up_date_only;
    }

    public String getRemark_parameter() {
        return remark_parameter;
    }

    public String getInquiryId(){
        return inquiryId;
    }

    public String getCustomerFollowupdatee(){
        return customerFollowupdatee;
    }

    public String getMobile(){
        return mobile;
    }

    public String getId(){
        return id;
    }

    public String getCustomerInquiryStatus(){
        return customerInquiryStatus;
    }

    public void setCustomerRemark(String customerRemark){
        this.customerRemark = customerRemark;
    }

    public void setAction_date(String action_date) {
        this.action_date = action_date;
    }

    public void setAction_date_only(String action_date_only) {
        this.action_date_only = action_date_only;
    }

    public void setAction_time_only(String action_time_only) {
        this.action_time_only = action_time_only;
    }

    public void setFollow_up_date_only(String follow_up_date_only) {
        this.follow_up_date_only = follow_up_date_only;
    }

    public void setRemark_parameter(String remark_parameter) {
        this.remark_parameter = remark_parameter;
    }

    public void setInquiryId(String inquiryId){
        this.inquiryId = inquiryId;
    }

    public void setCustomerFollowupdatee(String customerFollowupdatee){
        this.customerFollowupdatee = customerFollowupdatee;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setCustomerInquiryStatus(String customerInquiryStatus){
        this.customerInquiryStatus = customerInquiryStatus;
    }

    public String getFollow_up_time_only() {
        return follow_up_time_only;
    }

    public void setFollow_up_time_only(String follow_up_time_only) {
        this.follow_up_time_only = follow_up_time_only;
    }

    @Override
    public String toString(){
        // Prints six of the twelve fields, so the action and follow-up date and time parts and
        // remark_parameter never appear. The follow-up date is labelled customer_followupdatee
        // here, even though it is read from follow_up_date.
        return
                "FollowUpTrackItem{" +
                        "customer_remark = '" + customerRemark + '\'' +
                        ",inquiry_id = '" + inquiryId + '\'' +
                        ",customer_followupdatee = '" + customerFollowupdatee + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",id = '" + id + '\'' +
                        ",customer_inquiry_status = '" + customerInquiryStatus + '\'' +
                        "}";
    }
}
