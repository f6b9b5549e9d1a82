package com.fenridor.sell.model.inquiryModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Inquiry details reply. Only the first entry of data is used; data stays null when missing.
 */
public class InquiryDetailsResponseModel {

    @SerializedName("data")
    private List<InquiryDetailsModel> data = null;

    public List<InquiryDetailsModel> getData() {
        return data;
    }
}
