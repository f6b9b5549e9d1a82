/*
 * Lists SellerListModel entries for SellerToolsFragment, showing buyer name, mobile, reformatted
 * date and unique code, plus a letter avatar from the name. Each text field is cleared when its
 * model value is empty. SMS and copy taps pass the row position to an optional listener set
 * through setSellerListener; the adapter itself neither sends nor copies anything.
 */
package com.fenridor.sell.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.sell.fragment.SellerToolsFragment;
import com.fenridor.sell.model.sellmanager.SellerListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.util.LetterImageFactory;
import app.util.ToastHelper;

public class SellerListAdapter extends RecyclerView.Adapter<SellerListAdapter.BindViewHolder> {
    SellerToolsFragment fragment;
    ArrayList<SellerListModel> sellers;
    private OnSellerActionListener listener;

    public SellerListAdapter(SellerToolsFragment seller, ArrayList<SellerListModel> sellers) {
        this.sellers = sellers;
        this.fragment = seller;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {

        SellerListModel model = sellers.get(position);
        // Empty values clear the text, so a recycled row does not keep text from its earlier binding.
        if (!TextUtils.isEmpty(model.getInquiryBuyerName())) {
            holder.txt_name.setText(ToastHelper.INSTANCE.capitalizeWords(model.getInquiryBuyerName().toLowerCase()));
        } else {
            holder.txt_name.setText("");
        }
        if (!TextUtils.isEmpty(model.getCmobile())) {
            holder.txt_mobile_number.setText(model.getCmobile());
        } else {
            holder.txt_mobile_number.setText("");
        }

        if (!TextUtils.isEmpty(model.getDate())) {
            // formatDate returns null when parsing fails, and TextView shows null as empty text.
            holder.txt_date.setText(formatDate(model.getDate()));
        } else {
            holder.txt_date.setText("");
        }

        if (!TextUtils.isEmpty(model.getUniqueCode())) {
            holder.txt_pin_number.setText(model.getUniqueCode());
        } else {
            holder.txt_pin_number.setText("");
        }

        // Like the name text above, the avatar is drawn only when the buyer name is not empty.
        if (!TextUtils.isEmpty(model.getInquiryBuyerName())) {
            holder.img_tag.setImageDrawable(LetterImageFactory.create(fragment.getContext(), String.valueOf(model.getInquiryBuyerName().toUpperCase().charAt(0)), true));
        } else {
            holder.img_tag.setImageDrawable(null);
        }

        // Both click listeners are replaced on each bind, so they carry the current position.
        holder.txt_send_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {

                    listener.onSmsClick(position);

                }

            }
        });
        holder.txt_code_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCopyClick(position);
                }
            }
        });
    }


    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The fragment's context is used for inflation, so the fragment must be attached when rows
        // are created.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.sell_seller_list, parent, false);
        return new BindViewHolder(view);
    }


    /**
     * Rewrites a year-month-day string in day-month-year order. parse reads only the leading date,
     * so a trailing time part is ignored; input that does not start with a date prints the stack
     * trace and yields null.
     */
    public String formatDate(String dateStr) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        String reformattedStr = null;
        try {
            reformattedStr = myFormat.format(fromUser.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedStr;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_tag)
        ImageView img_tag;

        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_date)
        TextView txt_date;

        @BindView(R.id.txt_mobile_number)
        TextView txt_mobile_number;

        @BindView(R.id.txt_pin_number)
        TextView txt_pin_number;
        @BindView(R.id.txt_send_sms)
        TextView txt_send_sms;

        @BindView(R.id.txt_code_copy)
        TextView txt_code_copy;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSellerActionListener {

        void onSmsClick(int position);

        void onCopyClick(int position);

    }

    /**
     * Until this is called, SMS and copy taps do nothing.
     */
    public void setSellerListener(OnSellerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

}
