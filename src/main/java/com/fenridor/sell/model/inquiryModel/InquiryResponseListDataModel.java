/*
 * Groups the inquiry rows of a response's data object into two lists, today and previous. Each is
 * read from the JSON key of the same name.
 */
package com.fenridor.sell.model.inquiryModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InquiryResponseListDataModel
{

    public List<InquiryDataDetailsModel> getPrevious() {
        return previous;
    }

    public void setPrevious(List<InquiryDataDetailsModel> previous) {
        this.previous = previous;
    }

    public List<InquiryDataDetailsModel> getToday() {
        return today;
    }

    public void setToday(List<InquiryDataDetailsModel> today) {
        this.today = today;
    }

    /**
     * Both lists start empty, so a response missing either key yields an empty list rather than
     * null. An explicit JSON null still replaces the list with null.
     */
    @Expose
    @SerializedName("today")
    private List<InquiryDataDetailsModel> today = new ArrayList<>();

   @Expose
    @SerializedName("previous")
    private List<InquiryDataDetailsModel> previous = new ArrayList<>();
}
