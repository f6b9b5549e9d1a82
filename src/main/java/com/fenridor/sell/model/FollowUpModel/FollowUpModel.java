/*
 * Holds one follow-up entry as Gson reads it from a JSON object. Each of the nineteen fields is a
 * String bound to a JSON key by its SerializedName, and each has a plain getter and setter with no
 * checks or conversion. Gson fills the fields directly, so a key that is missing from the JSON
 * leaves its field null. The setters matter only for code that builds or edits an entry by hand.
 * FollowUpResponseModel carries a list of these under its data key.
 */
package com.fenridor.sell.model.FollowUpModel;

import com.google.gson.annotations.SerializedName;

public class FollowUpModel {

    /**
     * The JSON key in each annotation, not the Java field name, decides what Gson reads and
     * writes. Renaming a field is harmless, but editing an annotation string binds the field to a
     * different key.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("customer_remark")
    private String customerRemark;

    @SerializedName("inquiry_id")
    private String  inquiryId;

    @SerializedName("company_id")
    private String  companyId;

    @SerializedName("city")
    private String  city;

    @SerializedName("mobile")
    private String  mobile;

    @SerializedName("read_status")
    private String  readStatus;

    /**
     * Bound to the key i_qty_unit, and its accessors are getIQtyUnit and setIQtyUnit, so the
     * leading i stays part of the name in both.
     */
    @SerializedName("i_qty_unit")
    private String  iQtyUnit;

    @SerializedName("label")
    private String  label;

    @SerializedName("inq_status_name")
    private String  inqStatusName;

    @SerializedName("inquiry_status")
    private String  inquiryStatus;

    /**
     * Four fields here hold dates or date text: date, datee, date_format and
     * customer_followupdatee. None of them is parsed in this class, so callers get whatever format
     * the server sends, and an empty string stays empty rather than becoming null.
     */
    @SerializedName("customer_followupdatee")
    private String  customerFollowupdatee;

    @SerializedName("inquiry_status_text")
    private String  inquiryStatusText;

    @SerializedName("datee")
    private String  datee;

    @SerializedName("name")
    private String  name;

    @SerializedName("details")
    private String  details;

    @SerializedName("date_format")
    private String  dateFormat;

    /**
     * The id is held as text even where it looks numeric, so comparing two ids means calling
     * equals on the strings, not using ==.
     */
    @SerializedName("id")
    private String  id;

    @SerializedName("customer_inquiry_status")
    private String  customerInquiryStatus;

    /**
     * Each getter returns the stored reference as is, and it returns null for a key the JSON left
     * out or sent as null.
     */
    public String getCity(){
        return city;
    }

    public String getCompanyId(){
        return companyId;
    }

    public String getCustomerFollowupdatee(){
        return customerFollowupdatee;
    }

    public String getCustomerInquiryStatus(){
        return customerInquiryStatus;
    }

    public String getCustomerRemark(){
        return customerRemark;
    }

    public String getDate(){
        return date;
    }

    public String getDateFormat(){
        return dateFormat;
    }

    public String getDatee(){
        return datee;
    }

    public String getDetails(){
        return details;
    }

    public String getIQtyUnit(){
        return iQtyUnit;
    }

    public String getId(){
        return id;
    }

    public String getInqStatusName(){
        return inqStatusName;
    }

    public String getInquiryId(){
        return inquiryId;
    }

    public String getInquiryStatus(){
        return inquiryStatus;
    }

    public String getInquiryStatusText(){
        return inquiryStatusText;
    }

    public String getLabel(){
        return label;
    }

    public String getMobile(){
        return mobile;
    }

    public String getName(){
        return name;
    }

    public String getReadStatus(){
        return readStatus;
    }

    /**
     * Each setter accepts any value, null included, with no validation, and only assigns its own
     * field.
     */
    public void setCity(String city){
        this.city = city;
    }

    public void setCompanyId(String companyId){
        this.companyId = companyId;
    }

    public void setCustomerFollowupdatee(String customerFollowupdatee){
        this.customerFollowupdatee = customerFollowupdatee;
    }

    public void setCustomerInquiryStatus(String customerInquiryStatus){
        this.customerInquiryStatus = customerInquiryStatus;
    }

    public void setCustomerRemark(String customerRemark){
        this.customerRemark = customerRemark;
    }

    public void setDate(String date){
        this.date = date;
    }

    public void setDateFormat(String dateFormat){
        this.dateFormat = dateFormat;
    }

    public void setDatee(String datee){
        this.datee = datee;
    }

    public void setDetails(String details){
        this.details = details;
    }

    public void setIQtyUnit(String iQtyUnit){
        this.iQtyUnit = iQtyUnit;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setInqStatusName(String inqStatusName){
        this.inqStatusName = inqStatusName;
    }

    public void setInquiryId(String inquiryId){
        this.inquiryId = inquiryId;
    }

    public void setInquiryStatus(String inquiryStatus){
        this.inquiryStatus = inquiryStatus;
    }

    public void setInquiryStatusText(String inquiryStatusText){
        this.inquiryStatusText = inquiryStatusText;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setReadStatus(String readStatus){
        this.readStatus = readStatus;
    }

    /**
     * Prints under the label DataItem, not the class name, and labels each field with the string
     * from its SerializedName annotation. A field that was never set prints as 'null' inside quotes, which
     * looks the same as the text null.
     */
    @Override
    public String toString(){
        // Pairs appear in declaration order and cover all nineteen fields, so a field added to the
        // class shows up in log output only if it is also added here by hand.
        return
                "DataItem{" +
                        "date = '" + date + '\'' +
                        ",customer_remark = '" + customerRemark + '\'' +
                        ",inquiry_id = '" + inquiryId + '\'' +
                        ",company_id = '" + companyId + '\'' +
                        ",city = '" + city + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",read_status = '" + readStatus + '\'' +
                        ",i_qty_unit = '" + iQtyUnit + '\'' +
                        ",label = '" + label + '\'' +
                        ",inq_status_name = '" + inqStatusName + '\'' +
                        ",inquiry_status = '" + inquiryStatus + '\'' +
                        ",customer_followupdatee = '" + customerFollowupdatee + '\'' +
                        ",inquiry_status_text = '" + inquiryStatusText + '\'' +
                        ",datee = '" + datee + '\'' +
                        ",name = '" + name + '\'' +
                        ",details = '" + details + '\'' +
                        ",date_format = '" + dateFormat + '\'' +
                        ",id = '" + id + '\'' +
                        ",customer_inquiry_status = '" + customerInquiryStatus + '\'' +
                        "}";
    }
}
