/*
 * Holds a short inquiry record as Gson reads it: six String fields bound by SerializedName, with
 * plain getters and setters and no conversion. Each field uses the same key that FollowUpModel
 * uses for the field of the same name. FollowUpTrackResponseModel carries a list of these under
 * data, beside the followUpTrack history list.
 */
package com.fenridor.sell.model.FollowUpModel;

import com.google.gson.annotations.SerializedName;

public class FollowUpTrackModel {

    @SerializedName("customer_remark")
    private String  customerRemark;

    @SerializedName("inquiry_id")
    private String  inquiryId;

    /**
     * Read from customer_followupdatee, whereas the field with the same name in
     * FollowUpTrackItemModel reads follow_up_date.
     */
    @SerializedName("customer_followupdatee")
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

    @Override
    public String toString(){
        // FollowUpModel prints under the same DataItem label, so in logs the two types can be told
        // apart only by which keys appear.
        return
                "DataItem{" +
                        "customer_remark = '" + customerRemark + '\'' +
                        ",inquiry_id = '" + inquiryId + '\'' +
                        ",customer_followupdatee = '" + customerFollowupdatee + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",id = '" + id + '\'' +
                        ",customer_inquiry_status = '" + customerInquiryStatus + '\'' +
                        "}";
    }
}
