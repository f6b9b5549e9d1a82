/*
 * Holds two dashboard counts, follow_up_count and total_inquiry, which Gson reads into Strings.
 * They are not parsed as numbers here, so callers must convert them and handle null when a key is
 * missing.
 */
package com.fenridor.sell.model.InquiryListModel;

import com.google.gson.annotations.SerializedName;

public class DashboardResponseMainData {

    @SerializedName("follow_up_count")
    private String followUpCount;

    @SerializedName("total_inquiry")
    private String totalInquiry;

    public String getFollowUpCount(){
        return followUpCount;
    }

    public String getTotalInquiry(){
        return totalInquiry;
    }

    public void setFollowUpCount(String followUpCount){
        this.followUpCount = followUpCount;
    }

    public void setTotalInquiry(String totalInquiry){
        this.totalInquiry = totalInquiry;
    }

    @Override
    public String toString(){
        // Prints under the label Data, using the JSON key names.
        return
                "Data{" +
                        "follow_up_count = '" + followUpCount + '\'' +
                        ",total_inquiry = '" + totalInquiry + '\'' +
                        "}";
    }
}
