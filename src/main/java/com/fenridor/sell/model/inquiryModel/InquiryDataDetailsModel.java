/*
 * Holds one inquiry row parsed from JSON: contact values (name, mobile, city), customer follow-up
 * fields, status values, several date strings and ids, all kept as Strings. Gson fills fields by
 * their @SerializedName keys, so declaration order and accessor names play no part in parsing.
 * Instances populate the today and previous lists of InquiryResponseListDataModel.
 */
package com.fenridor.sell.model.inquiryModel;

import com.google.gson.annotations.SerializedName;

public class InquiryDataDetailsModel
{

    /**
     * Every field is a String, including ids and statuses. A key missing from the JSON leaves its
     * field null, and a numeric or boolean JSON value is read in as its text.
     */
    @SerializedName("customer_followupdatee")
    private String customer_followupdatee;

    @SerializedName("customer_inquiry_status")
    private String customer_inquiry_status;


    @SerializedName("customer_remark")
    private String customer_remark;

    @SerializedName("label")
    private String label;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("city")
    private String city;


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCustomer_followupdatee() {
        return customer_followupdatee;
    }

    public void setCustomer_followupdatee(String customer_followupdatee) {
        this.customer_followupdatee = customer_followupdatee;
    }

    public String getCustomer_inquiry_status() {
        return customer_inquiry_status;
    }

    public void setCustomer_inquiry_status(String customer_inquiry_status) {
        this.customer_inquiry_status = customer_inquiry_status;
    }

    public String getCustomer_remark() {
        return customer_remark;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    /**
     * datee is declared further down with the other date keys. Java lets a method refer to a field
     * declared after it, so the position does not matter.
     */
    public String getDatee() {
        return datee;
    }

    public void setDatee(String datee) {
        this.datee = datee;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public String getMobile(){
        return mobile;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public String getLabel(){
        return label;
    }

    /**
     * inquiry_status_text and inquiry_status are distinct JSON keys stored in separate fields.
     * Neither is derived from the other here.
     */
    @SerializedName("inquiry_status_text")
    private String inquiry_status_text;

    public String getInquiry_status_text() {
        return inquiry_status_text;
    }

    public void setInquiry_status_text(String inquiry_status_text) {
        this.inquiry_status_text = inquiry_status_text;
    }

    @SerializedName("datee")
    private String datee;

    /**
     * date, datee, date_format and customer_followupdatee are four separate keys. Each is held
     * exactly as received, with no parsing or conversion between them.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("inquiry_status")
    private String inquiry_status;

    public String getInquiry_status() {
        return inquiry_status;
    }

    public void setInquiry_status(String inquiry_status) {
        this.inquiry_status = inquiry_status;
    }

    @SerializedName("name")
    private String name;

    @SerializedName("read_status")
    private String readStatus;

    @SerializedName("details")
    private String details;

    @SerializedName("date_format")
    private String dateFormat;

    @SerializedName("id")
    private String id;


    /**
     * inquiry_id and id come from different keys and have separate accessors. Setting one never
     * changes the other.
     */
    @SerializedName("inquiry_id")
    private String inquiryId;

    public void setDate(String date){
        this.date = date;
    }

    public String getDate(){
        return date;
    }

    public void setInquiryId(String inquiryId){
        this.inquiryId = inquiryId;
    }

    public String getInquiryId(){
        return inquiryId;
    }

    public void setCompanyId(String companyId){
        this.companyId = companyId;
    }

    public String getCompanyId(){
        return companyId;
    }


    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setReadStatus(String readStatus){
        this.readStatus = readStatus;
    }

    public String getReadStatus(){
        return readStatus;
    }



    public void setDetails(String details){
        this.details = details;
    }

    public String getDetails(){
        return details;
    }

    public void setDateFormat(String dateFormat){
        this.dateFormat = dateFormat;
    }

    public String getDateFormat(){
        return dateFormat;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    /**
     * Lists date, inquiry_id, company_id, datee, name, mobile, read_status, details, date_format,
     * id and label. It leaves out city, the customer_* fields and both status fields. Null fields
     * print as the text null: with only name set to A, the output starts DataItem{date =
     * 'null',inquiry_id = 'null' and contains ,name = 'A'.
     */
    @Override
    public String toString(){
        return
                "DataItem{" +
                        "date = '" + date + '\'' +
                        ",inquiry_id = '" + inquiryId + '\'' +
                        ",company_id = '" + companyId + '\'' +
                        ",datee = '" + datee + '\'' +
                        ",name = '" + name + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",read_status = '" + readStatus + '\'' +
                        ",details = '" + details + '\'' +
                        ",date_format = '" + dateFormat + '\'' +
                        ",id = '" + id + '\'' +
                        ",label = '" + label + '\'' +
                        "}";
    }
}
