/*
 * Feeds an AdapterView list of follow-up records, one swipeable row each, with a status style,
 * formatted date, letter avatar and two actions. Tapping a row marks its model read, refreshes the
 * list and opens the inquiry detail screen for that inquiry id. Tapping the call icon copies that
 * row's mobile and ids into adapter fields, logs the call through SellRepository, and opens the
 * dialer only inside that request's callback, reading the fields at that moment. A
 * ViewBinderHelper keyed by row position keeps each row's swipe state and lets just one row stay
 * open.
 */
package com.fenridor.sell.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.fenridor.R;
import com.fenridor.sell.activity.InquiryDetailActivity;
import com.fenridor.sell.model.FollowUpModel.FollowUpModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.LetterImageFactory;
import app.util.NetworkUtil;
import app.util.PrefsHelper;

public class InquiryFollowUpAdapter extends BaseAdapter {
    /**
     * Backing rows; the constructor replaces this empty list with the caller's list reference, so
     * changes the caller makes show after notifyDataSetChanged.
     */
    List<FollowUpModel> followUps = new ArrayList<>();
    private Activity activity;
    Typeface typeface400;
    SellRepository apiService;
    /**
     * Set by the call-icon click and read later by logCallThenDial and dialNumber; they always
     * hold the values of the most recently tapped row.
     */
    String mobile, inquiryRecordId,inquiryId;


    public InquiryFollowUpAdapter(Activity activity, List<FollowUpModel> followUps) {
        Typeface.defaultFromStyle(Typeface.BOLD);
        // Only the normal-weight face is kept; getView applies it to the name and details text on
        // every bind.
        typeface400 = Typeface.defaultFromStyle(Typeface.NORMAL);

        this.activity = activity;
        apiService = new SellRepository(activity);
        this.followUps = followUps;
    }

    /**
     * Tracks each SwipeRevealLayout by its row position string, so a row's open or closed state
     * follows its position when views are recycled.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    /**
     * ACTION_DIAL opens the dialer with the stored mobile filled in and leaves placing the call to
     * the user.
     */
    public void dialNumber() {
        String phoneNumber = "tel:" + mobile;
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse(phoneNumber));
        activity.startActivity(dialIntent);
    }

    /**
     * Reports the call with the stored inquiry id, the current user id, the record id and the user
     * id again; the dialer opens only when onResponse runs, so without a response no dialer
     * appears.
     */
    private void logCallThenDial() {
        apiService.fetchCallTracker("" + inquiryId, PrefsHelper.getString(activity, "USER_ID"), "" + inquiryRecordId, PrefsHelper.getString(activity, "USER_ID"), new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                dialNumber();
            }
        });
    }

    @Override
    public int getCount() {
        return followUps.size();
    }

    @Override
    public Object getItem(int position) {
        return followUps.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they shift whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FollowUpViewHolder holder;
        // Child views are looked up only for a newly inflated row; recycled rows reuse the holder
        // saved in the view's tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_followup, null);
            holder = new FollowUpViewHolder();
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.followup_lin_mainLL);
            holder.nameText = (TextView) convertView.findViewById(R.id.followup_txt_name);
            holder.detailsText = (TextView) convertView.findViewById(R.id.followup_txt_details);
            holder.dateText = (TextView) convertView.findViewById(R.id.followup_txt_date);
            holder.cityText = (TextView) convertView.findViewById(R.id.followup_txt_city);
            holder.statusText = (TextView) convertView.findViewById(R.id.followup_txt_status);
            TextView followup_txt_seen = (TextView) convertView.findViewById(R.id.followup_txt_seen);

            holder.profileImage = (ImageView) convertView.findViewById(R.id.ivUserProfile);
            holder.callImage = (ImageView) convertView.findViewById(R.id.ivCall);
            holder.swipeLayout = (SwipeRevealLayout) convertView.findViewById(R.id.swipeRevealLayout);
                LinearLayout llSurface = (LinearLayout) convertView.findViewById(R.id.llSurface);
            // Binding registers the swipe layout under this position; the recycled branch binds
            // again so a reused view takes the new position's state.
            viewBinderHelper.bind(holder.swipeLayout, "" + position);
            // With open-only-one set, swiping one row open closes any other open row.
            viewBinderHelper.setOpenOnlyOne(true);

            convertView.setTag(holder);
        } else {
            holder = (FollowUpViewHolder) convertView.getTag();
            viewBinderHelper.bind(holder.swipeLayout, "" + position);
        }
        holder.nameText.setTypeface(typeface400);
        holder.detailsText.setTypeface(typeface400);



        // A null or empty status gets the new-inquiry style. Otherwise status 1 with read status 1
        // is styled as in process and status 2 with read status 1 as closed; any other pair leaves
        // the background and color the recycled view already had.
        if (TextUtils.isEmpty(followUps.get(position).getCustomerInquiryStatus())||TextUtils.isEmpty(followUps.get(position).getCustomerInquiryStatus())){
            holder.statusText.setBackgroundResource(R.drawable.status_round);
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.white));
            holder.statusText.setText("New Inquiry");

        }else {
            if (followUps.get(position).getCustomerInquiryStatus().equalsIgnoreCase("")
                    && followUps.get(position).getReadStatus().equalsIgnoreCase("1")) {
                holder.statusText.setBackgroundResource(R.drawable.status_round_viewed);
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_view_inquiry));
                holder.statusText.setText("Viewed");

            } else if (followUps.get(position).getCustomerInquiryStatus().equalsIgnoreCase("1")&&
                    followUps.get(position).getReadStatus().equalsIgnoreCase("1")){
                holder.statusText.setBackgroundResource(R.drawable.timeline_status);
                holder.statusText. setTextColor(activity.getResources().getColor(R.color.color_in_process));
                holder.statusText.setText("In Process");
            }  else if (followUps.get(position).getCustomerInquiryStatus().equalsIgnoreCase("2")&&
                    followUps.get(position).getReadStatus().equalsIgnoreCase("1")){
                holder.statusText.setBackgroundResource(R.drawable.status_round_close);
                holder.statusText. setTextColor(activity.getResources().getColor(R.color.color_close_text));
                holder.statusText.setText("Close");
            }
        }

        // The "" + concatenation turns a null name into the text null.
        holder.nameText.setText("" + followUps.get(position).getName());

        // Both layouts go to NetworkUtil.formatDate; the output differs from the input only by
        // spaces in place of dashes and MMM in place of MM.
        String inputPattern = "dd-MM-yyyy hh:mm a";
        String outputPattern = "dd MMM yyyy hh:mm a";
        String date = NetworkUtil.formatDate(followUps.get(position).getCustomerFollowupdatee(),inputPattern,outputPattern);
        holder.dateText.setText(date);

        holder.detailsText.setText("" + followUps.get(position).getCustomerRemark());
        // Replaces whatever label the status branches set, so those branches decide only the
        // background and text color.
        holder.statusText.setText("" + followUps.get(position).getInquiryStatusText());
        holder.cityText.setText("" + followUps.get(position).getCity());

        // The listener is rebuilt on every bind, so the captured position always matches the row
        // currently shown.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinderHelper.closeLayout(position + "");
                // Stores is_from_followup as true in preferences before the detail screen starts.
                PrefsHelper.putBoolean(activity,"is_from_followup",true);
                // Marking the model read and refreshing lets the status rules, which require read
                // status 1, restyle this row.
                followUps.get(position).setReadStatus("1");
                notifyDataSetChanged();


                Intent mIntent = new Intent(activity, InquiryDetailActivity.class);
                // The detail screen receives only the inquiry id, under the key inquiry_id.
                mIntent.putExtra("inquiry_id", followUps.get(position).getInquiryId());
                activity.startActivity(mIntent);

            }
        });

        // A non-empty label takes priority over the name's first letter. Without either, no
        // image is shown.
        if (!TextUtils.isEmpty(followUps.get(position).getLabel())) {
            holder.profileImage.setImageDrawable(LetterImageFactory.create(activity, followUps.get(position).getLabel(), true));
        } else if (!TextUtils.isEmpty(followUps.get(position).getName())) {
            holder.profileImage.setImageDrawable(LetterImageFactory.create(activity, String.valueOf(
                    followUps.get(position).getName().toUpperCase().charAt(0)), true));
        } else {
            holder.profileImage.setImageDrawable(null);
        }
        holder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinderHelper.closeLayout(position + "");
                // Fields, not locals, carry these values to logCallThenDial and dialNumber; the
                // dialer uses whatever mobile is stored when the response arrives, so a later tap
                // on another row changes the number dialed.
                mobile = followUps.get(position).getMobile();
                inquiryRecordId = followUps.get(position).getId();
                inquiryId = followUps.get(position).getInquiryId();
                startCallFlow(InquiryFollowUpAdapter.this);
            }
        });

        return convertView;
    }

    /**
     * Static entry point that only forwards to the given adapter's logCallThenDial.
     */
    static void startCallFlow(InquiryFollowUpAdapter adapter) {
        adapter.logCallThenDial();
    }

    /**
     * Caches one row's child views so getView skips findViewById for recycled rows.
     */
    private class FollowUpViewHolder {
        LinearLayout mainLayout;
        TextView nameText, detailsText, dateText, cityText, statusText;
        ImageView profileImage, callImage;
        SwipeRevealLayout swipeLayout;
    }
}
