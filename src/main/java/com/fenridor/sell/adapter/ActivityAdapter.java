/*
 * Shows a list of ActivityModel rows in a RecyclerView, each with a title-cased name and a
 * checkbox that mirrors the model's is_checked flag. A click on a whole row is passed by position
 * to an OnItemClickListener set from outside. The adapter does not change the models itself, so
 * the caller must update is_checked and refresh the list for a checkbox to change. Whether
 * checkboxes appear is decided from the constructor flag.
 */
package com.fenridor.sell.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ToastHelper;

import com.fenridor.R;
import com.fenridor.sell.model.ActivityModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {

    List<ActivityModel> models;
    Context context;
    private OnItemClickListener listener;
    boolean showCheckBox;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is kept by reference, so the caller's later changes show up after a notify call.
     * The last argument is not stored.
     */
    public ActivityAdapter(Context context, ArrayList<ActivityModel> models, boolean showCheckBox, int is_checked) {
        this.context = context;
        this.models = models;
        this.showCheckBox = showCheckBox;
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, final int position) {
        final ActivityModel model = models.get(position);
        // Names are lower-cased before capitalizeWords, so "RED wine" reaches it as "red wine". An
        // empty or null name leaves whatever text the recycled holder showed last.
        if (!TextUtils.isEmpty(models.get(position).activity_name)) {
            holder.txt_skill_name.setText(ToastHelper.INSTANCE.capitalizeWords(models.get(position).activity_name.toLowerCase()));
        }
        // Both states are set explicitly because a holder is reused for other positions.
        if (model.is_checked) {
            holder.chk_box.setChecked(true);
        } else {
            holder.chk_box.setChecked(false);
        }
        holder.rel_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset. The position passed is the one captured when the row
                // was bound.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_activity_design, parent, false);
        ActivityViewHolder vh = new ActivityViewHolder(view);
        return vh;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_row)
        RelativeLayout rel_row;

        @BindView(R.id.txt_skill_name)
        TextView txt_skill_name;

        @BindView(R.id.chk_box)
        CheckBox chk_box;

        public ActivityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // showCheckBox is read when each holder is created, so a later change to it affects
            // only holders created afterwards.
            if (showCheckBox) {
                chk_box.setVisibility(View.VISIBLE);
            } else {
                chk_box.setVisibility(View.GONE);
            }
        }
    }
}
