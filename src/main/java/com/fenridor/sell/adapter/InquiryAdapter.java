package com.fenridor.sell.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenridor.R;
import com.fenridor.sell.activity.InquiryDetailActivity;
import com.fenridor.sell.model.inquiryModel.InquiryDataDetailsModel;

import java.util.List;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.LetterImageFactory;
import app.util.PrefsHelper;

/**
 * ListView adapter for the seller's inquiries (today's list and the earlier, paged list). The rows
 * use the follow-up row layout. A tap marks the row read and opens InquiryDetailActivity; the call
 * icon logs the call through SellRepository and then opens the dialer.
 */
public class InquiryAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<InquiryDataDetailsModel> inquiries;
    private final SellRepository sellRepository;

    public InquiryAdapter(Activity activity, List<InquiryDataDetailsModel> inquiries) {
        this.activity = activity;
        this.inquiries = inquiries;
        this.sellRepository = new SellRepository(activity);
    }

    @Override
    public int getCount() {
        return inquiries.size();
    }

    @Override
    public Object getItem(int position) {
        return inquiries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InquiryViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_followup, null);
            holder = new InquiryViewHolder();
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.followup_lin_mainLL);
            holder.nameText = (TextView) convertView.findViewById(R.id.followup_txt_name);
            holder.detailsText = (TextView) convertView.findViewById(R.id.followup_txt_details);
            holder.dateText = (TextView) convertView.findViewById(R.id.followup_txt_date);
            holder.cityText = (TextView) convertView.findViewById(R.id.followup_txt_city);
            holder.statusText = (TextView) convertView.findViewById(R.id.followup_txt_status);
            holder.profileImage = (ImageView) convertView.findViewById(R.id.ivUserProfile);
            holder.callImage = (ImageView) convertView.findViewById(R.id.ivCall);
            convertView.setTag(holder);
        } else {
            holder = (InquiryViewHolder) convertView.getTag();
        }

        final InquiryDataDetailsModel inquiry = inquiries.get(position);

        // Same status styling as the follow-up rows: no customer status is a new inquiry (or a
        // viewed one once read), "1" is in process and "2" is closed.
        String status = inquiry.getCustomer_inquiry_status();
        boolean read = "1".equalsIgnoreCase(inquiry.getReadStatus());
        if (TextUtils.isEmpty(status)) {
            if (read) {
                holder.statusText.setBackgroundResource(R.drawable.status_round_viewed);
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_view_inquiry));
                holder.statusText.setText("Viewed");
            } else {
                holder.statusText.setBackgroundResource(R.drawable.status_round);
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.white));
                holder.statusText.setText("New Inquiry");
            }
        } else if (status.equalsIgnoreCase("1")) {
            holder.statusText.setBackgroundResource(R.drawable.timeline_status);
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_in_process));
            holder.statusText.setText("In Process");
        } else if (status.equalsIgnoreCase("2")) {
            holder.statusText.setBackgroundResource(R.drawable.status_round_close);
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_close_text));
            holder.statusText.setText("Close");
        }
        if (!TextUtils.isEmpty(inquiry.getInquiry_status_text())) {
            holder.statusText.setText(inquiry.getInquiry_status_text());
        }

        holder.nameText.setText(TextUtils.isEmpty(inquiry.getName()) ? "" : inquiry.getName());
        holder.detailsText.setText(TextUtils.isEmpty(inquiry.getDetails()) ? "" : inquiry.getDetails());
        holder.dateText.setText(TextUtils.isEmpty(inquiry.getDateFormat()) ? ("" + inquiry.getDate()) : inquiry.getDateFormat());
        holder.cityText.setText(TextUtils.isEmpty(inquiry.getCity()) ? "" : inquiry.getCity());

        if (!TextUtils.isEmpty(inquiry.getLabel())) {
            holder.profileImage.setImageDrawable(LetterImageFactory.create(activity, inquiry.getLabel(), true));
        } else if (!TextUtils.isEmpty(inquiry.getName())) {
            holder.profileImage.setImageDrawable(LetterImageFactory.create(activity,
                    String.valueOf(inquiry.getName().toUpperCase().charAt(0)), true));
        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquiry.setReadStatus("1");
                notifyDataSetChanged();
                Intent intent = new Intent(activity, InquiryDetailActivity.class);
                intent.putExtra("inquiry_id", inquiry.getInquiryId());
                activity.startActivity(intent);
            }
        });

        holder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = inquiry.getMobile();
                String userId = PrefsHelper.getString(activity, "USER_ID");
                sellRepository.fetchCallTracker("" + inquiry.getInquiryId(), userId, "" + inquiry.getId(), userId, new ResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + mobile));
                        activity.startActivity(dialIntent);
                    }
                });
            }
        });

        return convertView;
    }

    private static class InquiryViewHolder {
        LinearLayout mainLayout;
        TextView nameText, detailsText, dateText, cityText, statusText;
        ImageView profileImage, callImage;
    }
}
