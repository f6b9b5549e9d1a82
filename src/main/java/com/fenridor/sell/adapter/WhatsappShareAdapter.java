package com.fenridor.sell.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;
import com.fenridor.sell.model.WhatsappShareModel;

import java.util.ArrayList;

/**
 * Horizontal chooser of the installed WhatsApp variants: each row shows the app's icon and label
 * taken from the package manager, and a tap reports the row position.
 */
public class WhatsappShareAdapter extends RecyclerView.Adapter<WhatsappShareAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<WhatsappShareModel> apps;
    private OnItemClickListener listener;

    public WhatsappShareAdapter(Activity activity, ArrayList<WhatsappShareModel> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_whatsapp_share, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int pos = position;
        String packageName = apps.get(position).getPackagename();
        PackageManager pm = activity.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            holder.img_whatsapp_icon.setImageDrawable(pm.getApplicationIcon(info));
            holder.txt_whatsapp_name.setText(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            holder.txt_whatsapp_name.setText(packageName);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_whatsapp_icon;
        TextView txt_whatsapp_name;

        ViewHolder(View itemView) {
            super(itemView);
            img_whatsapp_icon = itemView.findViewById(R.id.img_whatsapp_icon);
            txt_whatsapp_name = itemView.findViewById(R.id.txt_whatsapp_name);
        }
    }
}
