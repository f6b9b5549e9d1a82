/*
 * Lists cities as single text rows inflated from list_city, showing each name through
 * NetworkUtil.formatText. A tap on the name is forwarded to an OnCityClickListener with the name,
 * id, a status and the row position.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.model.city.CityModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BindViewHolder> {
    Context context;
    ArrayList<CityModel> models;
    private OnCityClickListener listener;

    public CityListAdapter(Context context, ArrayList<CityModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_city, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder viewHolder, final int i) {
        final CityModel model = models.get(i);

        // Only the shown text is formatted; the listener receives the name exactly as stored in
        // the model.
        viewHolder.txt_name.setText(NetworkUtil.formatText(model.getName()));

        viewHolder.txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored.
                if (listener != null) {
                    // Status is always passed as "1", and the position is the one captured when
                    // this row was bound.
                    listener.onCityClick(model.getName(), model.getId(), "1", i);
                }
            }
        });
    }

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnCityClickListener {
        void onCityClick(String name, String id, String status, int pos);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;

        public BindViewHolder(View itemView) {
            super(itemView);
            // Fills txt_name by looking up R.id.txt_name in the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
