/*
 * Shows companies as list_country_companies rows through a ListAdapter, so items come from the
 * list handed to submitList, and the DiffUtil callback decides which rows change. onBindViewHolder
 * attaches the inquiry tap handler and then calls BindViewHolder.bind. bind writes the name, a
 * comma-joined address and the category from the CountryCompaniesModel at that position.
 */
package com.fenridor.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.model.CountryCompanies.CountryCompaniesModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class CountryCompaniesAdapter extends ListAdapter<CountryCompaniesModel, CountryCompaniesAdapter.BindViewHolder> {
    private OnCompanyInquiryListener listener;

    public interface OnCompanyInquiryListener {
        void onInquiryClick(int i);
    }

    /**
     * diffCallback is handed to ListAdapter, which uses it to compare old and new items.
     */
    public CountryCompaniesAdapter(DiffUtil.ItemCallback<CountryCompaniesModel> diffCallback, ArrayList<CountryCompaniesModel> countries) {
        super(diffCallback);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_address)
        TextView txt_address;
        @BindView(R.id.txt_category)
        TextView txt_category;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_send_inquiry)
        TextView txt_send_inquiry;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(CountryCompaniesModel model, int position) {
            if (!TextUtils.isEmpty(model.getCompany())) {
                this.txt_name.setText(NetworkUtil.formatText(model.getCompany()));
            }
            // Cleared first because the next steps append to the current text; without this a
            // recycled row would keep the previous company's address in front. Address "12 Main
            // Rd", city "Pune" and state "MH" give "12 Main Rd, Pune, MH", while a missing state
            // leaves a trailing ", ".
            this.txt_address.setText("");
            if (!TextUtils.isEmpty(model.getFAddress())) {
                this.txt_address.setText(model.getFAddress() + ", ");
            }
            if (!TextUtils.isEmpty(model.getCity())) {
                this.txt_address.setText(((Object) this.txt_address.getText()) + model.getCity() + ", ");
            }
            if (!TextUtils.isEmpty(model.getState())) {
                this.txt_address.setText(((Object) this.txt_address.getText()) + model.getState());
            }
            if (!TextUtils.isEmpty(model.getFFilter())) {
                // The category is followed by a tab and the row position, so at position 3 the
                // text ends with a tab and then 3.
                this.txt_category.setText(NetworkUtil.formatText(model.getFFilter()) + "\t" + position);
            }
        }
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        // position is captured at bind time, and taps are dropped while no listener is set.
        holder.txt_send_inquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CountryCompaniesAdapter.this.listener != null) {
                    CountryCompaniesAdapter.this.listener.onInquiryClick(position);
                }
            }
        });
        holder.bind(getItem(position), position);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes in the XML are not applied and
        // RecyclerView supplies default layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_country_companies, (ViewGroup) null);
        return new BindViewHolder(view);
    }

    public void setListener(OnCompanyInquiryListener listener) {
        this.listener = listener;
    }
}
