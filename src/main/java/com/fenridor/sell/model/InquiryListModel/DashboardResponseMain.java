package com.fenridor.sell.model.InquiryListModel;

import com.google.gson.annotations.SerializedName;

/**
 * Dashboard reply; data holds the inquiry and follow-up counts and stays null when missing.
 */
public class DashboardResponseMain {

    @SerializedName("data")
    private DashboardResponseMainData data;

    public DashboardResponseMainData getData() {
        return data;
    }
}
