/*
 * Assigns each of the activity's six bound view fields by looking up its id in the given view. The
 * lookup fails if a view is missing or of another type, and unbind leaves the fields set.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

public class CityChoiceActivity_ViewBinding implements Unbinder {
    /**
     * Each call passes a field description, which is used in the error raised when a required view
     * is absent or has the wrong type.
     */
    public CityChoiceActivity_ViewBinding(CityChoiceActivity activity, View view) {
        activity.img_back = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        activity.txt_city_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_city_name, "field 'txt_city_name'", TextView.class);
        activity.linear_deted_my_location = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.linear_deted_my_location, "field 'linear_deted_my_location'", LinearLayout.class);
        activity.edt_search = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edt_search'", EditText.class);
        activity.img_record = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_record, "field 'img_record'", ImageView.class);
        activity.recyclerview_city = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
