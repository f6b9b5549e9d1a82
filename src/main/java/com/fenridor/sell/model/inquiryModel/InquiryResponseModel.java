package com.fenridor.sell.model.inquiryModel;

import k8.c_2;

/**
 * code and totalPage are primitive ints, so an unset value reads as 0 and cannot be told apart
 * from a real zero.
 */
public class InquiryResponseModel
{
    @c_2("code")
    private int code;

    /**
     * Unlike the int fields, this one stays null until set, so callers check it before reading
     * today or previous.
     */
    @c_2("data")
    private InquiryResponseListDataModel data;

    @c_2("total_page")
    private int totalPage;

    @c_2("message")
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
     * The numbers are wrapped in quotes here, for example code 200 prints as code = '200'. data is
     * printed with its own toString, which InquiryResponseListDataModel does not override.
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
