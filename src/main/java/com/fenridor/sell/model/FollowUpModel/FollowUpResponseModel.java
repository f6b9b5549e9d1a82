/*
 * Wraps one page of follow-up entries as Gson reads it: a status code, the entries under data, the
 * page count under total_page and a message. A missing data key leaves the list null rather than
 * empty, and a missing code or total_page reads as 0.
 */
package com.fenridor.sell.model.FollowUpModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FollowUpResponseModel {

    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private List<FollowUpModel> data;

    @SerializedName("total_page")
    private int totalPage;

    @SerializedName("message")
    private String message;

    public int getCode(){
        return code;
    }

    public List<FollowUpModel> getData(){
        return data;
    }

    public String getMessage(){
        return message;
    }

    public int getTotalPage(){
        return totalPage;
    }

    public void setCode(int code){
        this.code = code;
    }

    public void setData(List<FollowUpModel> data){
        this.data = data;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setTotalPage(int totalPage){
        this.totalPage = totalPage;
    }

    @Override
    public String toString(){
        // The ints are printed inside quotes too. The data list prints through each entry's own
        // toString, so entries show up as DataItem blocks.
        return
                "Response{" +
                        "code = '" + code + '\'' +
                        ",data = '" + data + '\'' +
                        ",total_page = '" + totalPage + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }
}
