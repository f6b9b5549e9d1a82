package com.fenridor.sell.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;
import com.fenridor.sell.model.FollowUpModel.FollowUpTrackItemModel;

import java.util.ArrayList;

/**
 * Follow-up history of one inquiry: each row shows the status, the remark, the next follow-up date
 * and time and when the entry was made. showMobile adds the buyer's number to each row; the
 * follow-up form passes false because it already shows the number in its header.
 */
public class FollowUpTrackAdapter extends RecyclerView.Adapter<FollowUpTrackAdapter.ViewHolder> {

    private final ArrayList<FollowUpTrackItemModel> followUps;
    private final boolean showMobile;

    public FollowUpTrackAdapter(ArrayList<FollowUpTrackItemModel> followUps, boolean showMobile) {
        this.followUps = followUps;
        this.showMobile = showMobile;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followup_track, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FollowUpTrackItemModel item = followUps.get(position);

        String status = item.getCustomerInquiryStatus();
        if ("1".equals(status)) {
            holder.txt_track_status.setText("In Process");
        } else if ("2".equals(status)) {
            holder.txt_track_status.setText("Close");
        } else {
            holder.txt_track_status.setText("Follow Up");
        }
        if (!TextUtils.isEmpty(item.getRemark_parameter())) {
            holder.txt_track_status.append(" - " + item.getRemark_parameter());
        }

        holder.txt_track_remark.setText(TextUtils.isEmpty(item.getCustomerRemark()) ? "" : item.getCustomerRemark());

        String followUpDate = join(item.getFollow_up_date_only(), item.getFollow_up_time_only());
        if (TextUtils.isEmpty(followUpDate)) {
            followUpDate = item.getCustomerFollowupdatee();
        }
        setOrHide(holder.txt_track_follow_up_date, followUpDate, "Next follow-up: ");

        String actionDate = join(item.getAction_date_only(), item.getAction_time_only());
        if (TextUtils.isEmpty(actionDate)) {
            actionDate = item.getAction_date();
        }
        setOrHide(holder.txt_track_action_date, actionDate, "Updated: ");

        setOrHide(holder.txt_track_mobile, showMobile ? item.getMobile() : null, "Mobile: ");
    }

    private static String join(String date, String time) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return TextUtils.isEmpty(time) ? date : date + " " + time;
    }

    private static void setOrHide(TextView view, String value, String label) {
        if (TextUtils.isEmpty(value) || value.trim().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(label + value.trim());
        }
    }

    @Override
    public int getItemCount() {
        return followUps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_track_status, txt_track_remark, txt_track_follow_up_date, txt_track_action_date, txt_track_mobile;

        ViewHolder(View itemView) {
            super(itemView);
            txt_track_status = itemView.findViewById(R.id.txt_track_status);
            txt_track_remark = itemView.findViewById(R.id.txt_track_remark);
            txt_track_follow_up_date = itemView.findViewById(R.id.txt_track_follow_up_date);
            txt_track_action_date = itemView.findViewById(R.id.txt_track_action_date);
            txt_track_mobile = itemView.findViewById(R.id.txt_track_mobile);
        }
    }
}
