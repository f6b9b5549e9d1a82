/*
 * Shows at most six suppliers from a list of DatabaseCompanyModel entries, each as a logo, a
 * company name and a "city, state" line. onBindViewHolder loads the logo with Glide behind a
 * spinner placeholder, fills or blanks each text, and sends row taps to the SupplierClickListener
 * with the bound position. getItemCount applies the cap of six.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.database.DatabaseCompanyModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class DatabaseSupplierAdapter extends RecyclerView.Adapter<DatabaseSupplierAdapter.BindViewHolder> {

    private Context context;
    /**
     * Kept by reference; indexes past 5 are never bound.
     */
    private ArrayList<DatabaseCompanyModel> suppliers;
    private SupplierClickListener clickListener;

    public DatabaseSupplierAdapter(Context context, ArrayList<DatabaseCompanyModel> suppliers) {
        this.context = context;
        this.suppliers = suppliers;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_suppliers, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int holderPosition) {
        // The position is below six, because getItemCount reports at most six rows.
        DatabaseCompanyModel model = suppliers.get(holderPosition);

        // A spinning accent ring is shown while loading, and img_not_found is shown on failure.
        if (!TextUtils.isEmpty(model.getQimage())) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5.0f);
            circularProgressDrawable.setCenterRadius(25.0f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            com.bumptech.glide.Glide.with(context).load(model.getQimage())
                    .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(holder.img_logo);
        } else {
            // Cancels any load still pending from the supplier this recycled view showed before.
            com.bumptech.glide.Glide.with(context).clear(holder.img_logo);
        }

        if (!TextUtils.isEmpty(model.getCompany())) {
            holder.txt_company_name.setText(NetworkUtil.formatText(model.getCompany()));
        } else {
            // Blanked so a recycled row does not show the previous company.
            holder.txt_company_name.setText("");
        }

        // Both parts are required. A supplier with a city but an empty state gets an empty line,
        // not a lone city.
        if (!TextUtils.isEmpty(model.getCityName()) && !TextUtils.isEmpty(model.getStateName())) {
            holder.txt_location.setText(NetworkUtil.formatText(model.getCityName()) + ", " + NetworkUtil.formatText(model.getStateName()));
        } else {
            holder.txt_location.setText("");
        }

        // The captured position is the one from this bind, and it is what the listener receives.
        holder.linar_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onSupplierClick(holderPosition);
            }
        });
    }

    /**
     * Row views filled by ButterKnife; onBindViewHolder sets them directly.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linar_main)
        LinearLayout linar_main;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.txt_company_name)
        TextView txt_company_name;
        @BindView(R.id.txt_location)
        TextView txt_location;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Ten suppliers give 6 rows, four give 4, and an empty list gives 0.
        if (suppliers.size() > 6)
            return 6;
        else if (suppliers.size() > 0)
            return suppliers.size();
        return 0;
    }

    /**
     * The tap handler reads this field only when a tap happens.
     */
    public void setClickListener(SupplierClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the position the tapped row had when it was bound.
     */
    public interface SupplierClickListener {
        void onSupplierClick(int position);
    }
}
