/*
 * Wraps a response that brings two lists at once, as Gson reads it: history entries under
 * followUpTrack and inquiry records under data, along with a status code and a message. Each list
 * is null rather than empty when its key is missing, and a missing code reads as 0.
 */
package com.fenridor.sell.model.FollowUpModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FollowUpTrackResponseModel {

    @SerializedName("followUpTrack")
    private List<FollowUpTrackItemModel> followUpTrack;

    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private List<FollowUpTrackModel> data;

    @SerializedName("message")
    private String message;

    public List<FollowUpTrackItemModel> getFollowUpTrack(){
        return followUpTrack;
    }

    public int getCode(){
        return code;
    }

    public List<FollowUpTrackModel> getData(){
        return data;
    }

    public String getMessage(){
        return message;
    }

    public void setFollowUpTrack(List<FollowUpTrackItemModel> followUpTrack){
        this.followUpTrack = followUpTrack;
    }

    public void setCode(int code){
        this.code = code;
    }

    public void setData(List<FollowUpTrackModel> data){
        this.data = data;
    }

    public void setMessage(String message){
        this.message = message;
    }

    @Override
    public String toString(){
        // Both lists print through their elements' own toString, so history entries appear as
        // FollowUpTrackItem blocks and records appear as DataItem blocks.
        return
                "Response{" +
                        "followUpTrack = '" + followUpTrack + '\'' +
                        ",code = '" + code + '\'' +
                        ",data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }
}
