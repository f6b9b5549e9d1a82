/*
 * Top-level inquiry response: a status code, a total page count, a message, and a data object. The
 * data object carries the today and previous inquiry lists as an InquiryResponseListDataModel.
 */
package com.fenridor.sell.model.inquiryModel;

import com.google.gson.annotations.SerializedName;

public class InquiryResponseModel
{
    /**
     * code and totalPage are primitive ints. A missing key leaves 0, and a JSON null is skipped,
     * so neither is ever null.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private InquiryResponseListDataModel data;

    @SerializedName("total_page")
    private int totalPage;

    @SerializedName("message")
    private String message;

    public void setCode(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    public void setData(InquiryResponseListDataModel data){
        this.data = data;
    }

    public InquiryResponseListDataModel getData(){
        return data;
    }

    public void setTotalPage(int totalPage){
        this.totalPage = totalPage;
    }

    public int getTotalPage(){
        return totalPage;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }

    /**
     * data prints through Object's toString because InquiryResponseListDataModel does not override
     * it. The output shows its class name and hash rather than the lists, and a null data prints
     * as null.
     */
    @Override
    public String toString(){
        return
                "Response{" +
                        "code = '" + code + '\'' +
                        ",data = '" + data + '\'' +
                        ",total_page = '" + totalPage + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }
}
