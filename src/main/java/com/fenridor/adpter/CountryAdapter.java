/*
 * Shows countries in a RecyclerView using country_list rows, each with the dialling code and name
 * from a CountryModel. onBindViewHolder fills the texts and attaches a click handler that passes
 * the row's position to the OnCountryClickListener set by setListener. Taps made before a listener
 * is set are ignored.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.model.country.CountryModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.BindViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount reads its current size, so changes need an adapter notify
     * call.
     */
    private ArrayList<CountryModel> countries;
    private OnCountryClickListener listener;

    public CountryAdapter(Context context, ArrayList<CountryModel> countries) {
        this.context = context;
        this.countries = countries;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_main)
        LinearLayout relative_main;
        @BindView(R.id.txt_country_code)
        TextView txt_country_code;
        @BindView(R.id.txt_country_name)
        TextView txt_country_name;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        CountryModel country = this.countries.get(position);
        // Code and name are only written when present, so a recycled row keeps its previous text
        // for an empty value; a code of "91" shows as "+ 91".
        if (!TextUtils.isEmpty(country.getCountrycode())) {
            holder.txt_country_code.setText("+ " + country.getCountrycode());
        }
        if (!TextUtils.isEmpty(country.getName())) {
            holder.txt_country_name.setText(NetworkUtil.formatText(country.getName()));
        }
        holder.relative_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, so it refers to the list as it was
                // then.
                if (CountryAdapter.this.listener != null) {
                    CountryAdapter.this.listener.onCountryClick(position);
                }
            }
        });
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.country_list, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }

    public void setListener(OnCountryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCountryClickListener {
        void onCountryClick(int i);
    }
}
