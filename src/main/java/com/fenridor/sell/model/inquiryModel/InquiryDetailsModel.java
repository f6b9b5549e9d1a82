/*
 * Holds the full detail record of a single inquiry parsed from JSON. It covers contact data (name,
 * mobile, email, whatsapp_no, countrycode, city), the request itself (i_wantto, i_product, i_qty,
 * i_qty_unit, inquiry_type) and several ids and date strings. Each field is a String bound by
 * @SerializedName, so a missing key leaves it null and no value is checked or converted. It shares
 * keys such as name, mobile, label, date and datee with InquiryDataDetailsModel and adds the
 * request and contact fields.
 */
package com.fenridor.sell.model.inquiryModel;

import com.google.gson.annotations.SerializedName;

public class InquiryDetailsModel
{
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("label")
    private String label;

    /**
     * f_inq_id, inquiryid and id are three distinct JSON keys kept side by side. Nothing here
     * links them or derives one from another.
     */
    @SerializedName("f_inq_id")
    private String f_inq_id;

    @SerializedName("inquiry_type")
    private String inquiryType;

    /**
     * Quantity stays as text. i_qty and its unit i_qty_unit arrive under separate keys and are
     * never combined or parsed as a number here.
     */
    @SerializedName("i_qty")
    private String iQty;

    @SerializedName("datee")
    private String datee;

    public String getDatee() {
        return datee;
    }

    public void setDatee(String datee) {
        this.datee = datee;
    }

    @SerializedName("countrycode")
    private String countrycode;

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    @SerializedName("i_product")
    private String iProduct;

    @SerializedName("name")
    private String name;

    @SerializedName("date")
    private String date;

    @SerializedName("i_wantto")
    private String iWantto;

    @SerializedName("city")
    private String city;



    @SerializedName("company_id")
    private String companyId;

    @SerializedName("details")
    private String details;

    @SerializedName("date_format")
    private String dateFormat;

    @SerializedName("id")
    private String id;

    @SerializedName("email")
    private String email;

    @SerializedName("whatsapp_no")
    private String whatsapp_no;

    @SerializedName("i_qty_unit")
    private String i_qty_unit;

    @SerializedName("inquiryid")
    private String inquiryid;

    /**
     * inquiry_status_text is the only status field in this class. It has no inquiry_status
     * counterpart as InquiryDataDetailsModel has.
     */
    @SerializedName("inquiry_status_text")
    private String inquiry_status_text;

    public String getInquiry_status_text() {
        return inquiry_status_text;
    }

    public void setInquiry_status_text(String inquiry_status_text) {
        this.inquiry_status_text = inquiry_status_text;
    }

    public void setDate(String date){
        this.date = date;
    }

    public String getInquiryid() {
        return inquiryid;
    }

    public void setInquiryid(String inquiryid) {
        this.inquiryid = inquiryid;
    }

    public String getDate(){
        return date;
    }

    public void setInquiryType(String inquiryType){
        this.inquiryType = inquiryType;
    }

    public String getInquiryType(){
        return inquiryType;
    }

    public void setIWantto(String iWantto){
        this.iWantto = iWantto;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIWantto(){
        return iWantto;
    }

    public void setIQty(String iQty){
        this.iQty = iQty;
    }

    public String getIQty(){
        return iQty;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public String getEmail(){
        return email;
    }

    public void setCompanyId(String companyId){
        this.companyId = companyId;
    }

    public String getCompanyId(){
        return companyId;
    }

    public void setIProduct(String iProduct){
        this.iProduct = iProduct;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIProduct(){
        return iProduct;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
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

    public String getWhatsapp_no() {
        return whatsapp_no;
    }

    public void setWhatsapp_no(String whatsapp_no) {
        this.whatsapp_no = whatsapp_no;
    }

    public String getI_qty_unit() {
        return i_qty_unit;
    }

    public void setI_qty_unit(String i_qty_unit) {
        this.i_qty_unit = i_qty_unit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The accessors for f_inq_id are getf_inq_id and setInqId. Gson reads and writes the field
     * directly, so these names do not affect parsing. Bean-style tools that pair getX with setX by
     * name will not match them, though.
     */
    public String getf_inq_id() {
        return f_inq_id;
    }

    public void setInqId(String f_inq_id) {
        this.f_inq_id = f_inq_id;
    }

    /**
     * Prints the fields from date through email, labelling f_inq_id as inq_id. It leaves out
     * countrycode, city, whatsapp_no, i_qty_unit, inquiryid, inquiry_status_text and label. Null
     * fields print as the text null, so an object with only i_qty set to 5 shows i_qty = '5' and
     * 'null' for the rest.
     */
    @Override
    public String toString(){
        return
                "DataItem{" +
                        "date = '" + date + '\'' +
                        ",inq_id = '" + f_inq_id + '\'' +
                        ",company_id = '" + companyId + '\'' +
                        ",i_wantto = '" + iWantto + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",inquiry_type = '" + inquiryType + '\'' +
                        ",i_qty = '" + iQty + '\'' +
                        ",i_product = '" + iProduct + '\'' +
                        ",datee = '" + datee + '\'' +
                        ",name = '" + name + '\'' +
                        ",details = '" + details + '\'' +
                        ",date_format = '" + dateFormat + '\'' +
                        ",id = '" + id + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }
}
