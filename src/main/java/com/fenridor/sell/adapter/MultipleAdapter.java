/*
 * Shows a list of filter groups and picks a row layout from each group's filter option: 1 gives a
 * radio group, 2 a checkbox group and 3 a single button. Radio and checkbox rows host a nested
 * two-column grid backed by RadioSpecificationAdapter or CheckBoxSpecificationAdapter. Check,
 * uncheck and extra-text events from those grids are forwarded to one FilterSelectionListener with
 * their arguments reordered. Checks are also appended as {"filter":[key, id]} entries to
 * checkBoxJson or radioJson, and the button row logs both arrays when tapped. Forwards are skipped
 * while the listener is null.
 */
package com.fenridor.sell.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;
import com.fenridor.sell.fragment.SellProductCategortSpaFragment;
import com.fenridor.sell.model.SpecificationModel.FilterModel;
import com.fenridor.sell.model.SpecificationModel.FilterTypeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.Logger;

public class MultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One row per entry; each entry is also read for the view type and for the nested filter list.
     */
    ArrayList<FilterTypeModel> filterTypes;
    SellProductCategortSpaFragment fragment;
    /**
     * Each holds the filter list of the most recently bound row of its kind and is replaced on
     * every bind.
     */
    ArrayList<FilterModel> checkBoxFilters;
    ArrayList<FilterModel> radioFilters;
    /**
     * Appended on each check and not trimmed on uncheck; the button row logs both.
     */
    JSONArray checkBoxJson;
    JSONArray radioJson;

    private FilterSelectionListener listener;


    /**
     * Receives events from every radio and checkbox row; from RadioSpecificationAdapter the values
     * arrive as (filter id, item id, item name).
     */
    public interface FilterSelectionListener {
        void onUnchecked(String key, String filterName, String s);
        /**
         * this method is only for the other type filter
         */
        void onExtraTextChanged(String key, String filterName, String s, String toString);
        void onChecked(String key, String filterName, String s);

        /**
         * Called by the button row with the adapter position it was bound at.
         */
        void onButtonClick(int positon);


    }

    /**
     * Can be called after rows are bound, because each forward reads this field only when the
     * event fires.
     */
    public void setListener(FilterSelectionListener listener) {
        this.listener = listener;
    }


    /**
     * Both JSON arrays start empty and only grow through check events.
     */
    public MultipleAdapter(SellProductCategortSpaFragment fragment, ArrayList<FilterTypeModel> filterTypes) {
        this.fragment = fragment;
        this.filterTypes = filterTypes;
        JSONObject object = new JSONObject();
        checkBoxJson = new JSONArray();
        radioJson = new JSONArray();
    }


    /**
     * Holder for a checkbox group: a title plus a nested list, whose adapter and layout manager
     * are replaced on each bind.
     */
    static class BindViewHolderCheckBox extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        private CheckBoxSpecificationAdapter checkBoxAdapter;
        private LinearLayoutManager layoutManager;

        public BindViewHolderCheckBox(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BindViewHolderRadio extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        private RadioSpecificationAdapter radioAdapter;
        private LinearLayoutManager layoutManager;

        public BindViewHolderRadio(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

     /**
      * Holder for the button-only row used by view type 3.
      */
     static class BindViewHolderTest extends RecyclerView.ViewHolder {

         @BindView(R.id.btn_click)
         MaterialButton btn_click;

         public BindViewHolderTest(View view) {
             super(view);
             ButterKnife.bind(this, view);
         }
     }

    /**
     * Sets the title, gives the nested list a two-column vertical grid and a fresh
     * CheckBoxSpecificationAdapter over this group's filters, then routes that adapter's events
     * outward.
     */
    private void bindCheckBox(BindViewHolderCheckBox holder, int position) {
        final FilterTypeModel model = filterTypes.get(position);
        holder.txt_name.setText(model.getFiltertype());
        // GridLayoutManager is a LinearLayoutManager subclass, so it fits the field; a span count
        // of 2 lays items out two per row.
        holder.layoutManager = new GridLayoutManager(fragment.getContext(), 2);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerview.setLayoutManager(holder.layoutManager);
        // The cast needs getFilter to return an ArrayList at runtime.
        checkBoxFilters = (ArrayList<FilterModel>) model.getFilter();
        holder.checkBoxAdapter = new CheckBoxSpecificationAdapter(fragment, checkBoxFilters, model.getFiltertype(), model.getIdd(),model.getExtraTxt());
        holder.recyclerview.setAdapter(holder.checkBoxAdapter);

        //set checkbox check event listener
        holder.checkBoxAdapter.setListener(new CheckBoxSpecificationAdapter.OnCheckListener() {
            @Override
            public void onUnchecked(String s, String filterName, String key) {
                Logger.log("CHECKBOXCONVERTUN" + s + "--" + filterName + "--" + key);
                if (listener != null) {
                    // The third received value goes first: (s, filterName, key) is forwarded as
                    // (key, s, filterName).
                    listener.onUnchecked(key, s, filterName);
                }
            }

            @Override
            public void onOtherTextChanged(String s, String filterName, String key, String toString) {
                Logger.log("EXTRATEXT" + s + "--" + filterName + "--" + key + "--" +toString);
                if (listener != null) {
                    listener.onExtraTextChanged(key, s, filterName,toString);
                }
            }

            @Override
            public void onChecked(String s, String filterName, String key) {
                Logger.log("CHECKBOXCONVERT" + s + "--" + filterName + "--" + key);
                if (listener != null) {
                    listener.onChecked(key, s, filterName);
                }

                // Builds {"filter":[key, s]}; for example, key "7" and s "12" give
                // {"filter":["7","12"]}.
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                try {
                    new JSONObject("filter");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(key);
                array.put(s);
                try {
                    object.put("filter", array);
                    // Stored as a string, so checkBoxJson serializes each entry quoted with
                    // escaped quotes; the logging in bindTest strips the backslashes.
                    checkBoxJson.put(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                String data = object.toString();
                System.out.println("DATA: " + data);
            }
        });
    }

    /**
     * The click handler keeps the position from bind time and reports it before logging both
     * arrays.
     */
    private void bindTest(BindViewHolderTest holder, int position) {
        holder.btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onButtonClick(position);
                }
                // Removing every backslash unescapes the string entries of checkBoxJson so they
                // read as plain JSON in the log.
                Logger.log("RESPONCE"+checkBoxJson.toString().replace("\\","")+"\n"+radioJson.toString().replace("\\",""));
            }
        });
    }

    /**
     * Same set-up as bindCheckBox but with a RadioSpecificationAdapter, which tracks a single
     * selected item through its lastIndex.
     */
    private void bindRadio(BindViewHolderRadio holder, int position) {
        final FilterTypeModel model = filterTypes.get(position);
        holder.txt_name.setText(model.getFiltertype());
        holder.layoutManager = new GridLayoutManager(fragment.getContext(), 2);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerview.setLayoutManager(holder.layoutManager);
        radioFilters = (ArrayList<FilterModel>) model.getFilter();
        holder.radioAdapter = new RadioSpecificationAdapter(fragment, radioFilters, model.getFiltertype()
                , model.getIdd(),model.getExtraTxt());
        holder.recyclerview.setAdapter(holder.radioAdapter);
        holder.radioAdapter.setListener(new RadioSpecificationAdapter.RadioSelectionListener() {
            @Override
            public void onUnchecked(String s, String filterName, String key) {
                if (listener != null) {
                    // RadioSpecificationAdapter sends (item id, item name, filter id), so the
                    // outside listener gets (filter id, item id, item name).
                    listener.onUnchecked(key, s, filterName);
                }
            }

            @Override
            public void onExtraTextChanged(String s, String filterName, String key, String toString) {
                Log.d("EXTRATEXT", s + "--" + filterName + "--" + key + "--" + toString);
                if (listener != null) {
                    listener.onExtraTextChanged(key, s, filterName, toString);
                }
            }

            @Override
            public void onChecked(String s, String filterName, String key) {

                if (listener != null) {
                    listener.onChecked(key, s, filterName);
                }
                Logger.log("CHECKBOXCONVERT" + s + "--" + filterName + "--" + key);
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                try {
                    new JSONObject("filter");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(key);
                array.put(s);
                try {
                    object.put("filter", array);
                    // Unlike the checkbox path, the JSONObject itself is stored here, so it
                    // serializes without escaping.
                    radioJson.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String data = object.toString();
                System.out.println("DATA: " + data);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the type set by getItemViewType; each cast matches the holder that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {

            case 1:
                bindRadio((BindViewHolderRadio) holder, position);
                break;
            case 2:
                bindCheckBox((BindViewHolderCheckBox) holder, position);
                break;
            case 3:
                bindTest((BindViewHolderTest) holder, position);
                break;

            default:
                break;

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type -1 is returned for any filter option other than 1 to 3; it reaches the default
        // branch and throws, so every filter type needs an option in that range.
        switch (viewType) {

            case 1:
                return new BindViewHolderRadio(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_specification_radio, parent, false));
            case 2:
                return new BindViewHolderCheckBox(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_specification_checkbox, parent, false));
            case 3:
                return new BindViewHolderTest(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_design, parent, false));
            default:
                throw new RuntimeException("The type has to be ONE or TWO");
        }

    }

    @Override
    public int getItemCount() {
        // One row per filter group; filterTypes must be non-null.
        return filterTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps filter option 1, 2 or 3 to the same view type number; for example, option 2 gives
        // type 2 and a checkbox row.
        FilterTypeModel model = filterTypes.get(position);

        if (model.getFilterOption() == 1) {
            return 1;
        } else if (model.getFilterOption() == 2) {
            return 2;
        } else if (model.getFilterOption() == 3) {
            return 3;
        } else {
            return -1;
        }

    }

}
