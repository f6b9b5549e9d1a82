/*
 * Shows one filter group's options as a list of radio items, with the single current choice
 * tracked by lastIndex. Taps on the row, icon or label go through selectItem, which checks the
 * tapped item, reports onChecked, then unchecks and reports the previous item. Taps on the
 * RadioButton run a similar path inside the holder. Items whose is_check flag is "1" are marked
 * checked whenever they are bound. An item named "Other" shows a text field that opens a dialog;
 * the entered text is kept in extraText and sent through onExtraTextChanged.
 */
package com.fenridor.sell.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.sell.fragment.SellProductCategortSpaFragment;
import com.fenridor.sell.model.SpecificationModel.FilterModel;

import java.util.ArrayList;
import java.util.Objects;

import app.util.KeyboardUtil;
import app.util.Logger;
import app.util.PrefsHelper;
import util.StringUtil;

public class RadioSpecificationAdapter extends RecyclerView.Adapter<RadioSpecificationAdapter.BindViewHolder> {

    SellProductCategortSpaFragment fragment;
    ArrayList<FilterModel> items;


    /**
     * Used only by the RadioButton click handler; it is taken from lastIndex on each tap.
     */
    private int checkedPosition = -1;
    /**
     * Not null-checked in selectItem, in onBindViewHolder's flag branch or in the RadioButton
     * handler, so it must be set before those run.
     */
    private RadioSelectionListener listener;
    /**
     * Passed as the last argument of every callback so the receiver knows which group the item
     * belongs to.
     */
    private String filterId = "";
    /**
     * Shared by all rows: when non-empty it is written into each bound row's text field.
     */
    private String extraText = "";
    /**
     * Position of the selected item, or -1 before any selection; read and written by selectItem,
     * onBindViewHolder and the RadioButton handler.
     */
    private int lastIndex = -1;


    public interface RadioSelectionListener {
        void onUnchecked(String key, String filterName, String s);

        void onExtraTextChanged(String key, String filterName, String s, String toString);

        void onChecked(String key, String filterName, String s);
    }

    public void setListener(RadioSelectionListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps the caller's list itself, so selection flags set here are visible on the caller's
     * models.
     */
    public RadioSpecificationAdapter(SellProductCategortSpaFragment fragment, ArrayList<FilterModel> items, String filterType,
                                     String filterId, String extraText) {
        this.items = items;
        this.fragment = fragment;
        this.filterId = filterId;
        this.extraText = extraText;
    }


    /**
     * Select radio button position
     *
     * @param pos
     */
    private void selectItem(int pos) {

        // Tapping the selected item again returns early, so no duplicate onChecked is sent.
        if (items.get(pos).is_checked) {
            //Item is already selected
            return;
        } else {
            items.get(pos).setIs_checked(true);
            // The new item is reported before the old one is cleared.
            listener.onChecked(items.get(pos).getId(), items.get(pos).getName(), filterId);
            notifyItemChanged(pos);

            Logger.log("LASTINDEX--" + lastIndex);
            // For example, with lastIndex 0, a tap on 2 sends onChecked for item 2, then
            // onUnchecked for item 0, and leaves lastIndex at 2.
            if (lastIndex != -1) {
                // In product-edit mode the stored "1" flag is reset; otherwise onBindViewHolder
                // would mark the old item checked again on its next bind.
                if (PrefsHelper.getBoolean(fragment.getContext(),"EDITPRODUCT")){

                    if (items.get(lastIndex).getIs_check().equalsIgnoreCase("1")){
                        items.get(lastIndex).setIs_check("0");
                    }
                }


                listener.onUnchecked(items.get(lastIndex).getId(), items.get(lastIndex).getName(), filterId);
                items.get(lastIndex).setIs_checked(false);
                notifyItemChanged(lastIndex);
            }
            lastIndex = pos;
        }


    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_radio, parent, false);
        return new BindViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FilterModel filterModel = items.get(position);
        // A "1" flag re-marks the item checked and re-sends onChecked on every bind of that row,
        // including rebinds after scrolling or notifyDataSetChanged.
        if (!TextUtils.isEmpty(filterModel.getIs_check()) && filterModel.getIs_check().equalsIgnoreCase("1")) {
            filterModel.setIs_checked(true);
            listener.onChecked(filterModel.getId(), filterModel.getName(), filterId);
        }
        // Only the first checked row bound while nothing is selected becomes lastIndex; later
        // checked rows don't move it.
        if (lastIndex == -1) {
            if (filterModel.is_checked) {
                lastIndex = position;
            }
        }
        // Selection is drawn through the icon's selected state.
        holder.radio_img.setSelected(filterModel.is_checked);
        holder.txt_radio_name.setText(StringUtil.sanitize(filterModel.getName()));

        // Only an item named "Other", in any letter case, shows the extra text field; getName must
        // not return null here.
        if (filterModel.getName().equalsIgnoreCase("Other")) {
            holder.edt_other.setVisibility(View.VISIBLE);
        } else {
            holder.edt_other.setVisibility(View.GONE);
        }


        // The row, icon and label all select the position captured at bind time.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition(RadioSpecificationAdapter.this, position);
            }
        });
        holder.radio_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition(RadioSpecificationAdapter.this, position);
            }
        });

        holder.txt_radio_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition(RadioSpecificationAdapter.this, position);
            }
        });

        // Runs for every row bound, so one onExtraTextChanged per row is sent while extraText is
        // set, even where the field is hidden.
        if (!TextUtils.isEmpty(extraText)) {
            holder.edt_other.setText(extraText);
            if (listener != null) {
                listener.onExtraTextChanged(filterModel.getId(), filterModel.getName(), filterId, holder.edt_other.getText().toString());
            }
        }

        holder.edt_other.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus is dropped right away so the next tap gains focus again and reopens the
                // dialog.
                if (b) {
                    holder.edt_other.clearFocus();
                    // Throws if the fragment has no context, as when it is detached.
                    final Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getContext()));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_add_extra);

                    final TextInputLayout inputLayout = dialog.findViewById(R.id.text_input);
                    final TextInputEditText editText = dialog.findViewById(R.id.edt_company_code);
                    final MaterialButton addBtn = dialog.findViewById(R.id.btn_add);
                    final MaterialButton removeBtn = dialog.findViewById(R.id.btn_remove);

                    dialog.show();

                    // Pre-fills the dialog with the text already shown in the row.
                    if (!TextUtils.isEmpty(holder.edt_other.getText().toString())) {
                        editText.setText(holder.edt_other.getText().toString());
                    }


                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Any typed character clears an error left by an empty Add.
                            if (editable.length() > 0) {
                                inputLayout.setError(null);
                                inputLayout.setErrorEnabled(false);
                            } else {
                                inputLayout.setError(null);
                            }
                        }
                    });


                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Empty input keeps the dialog open with an error; non-empty input
                            // closes it, updates extraText for later binds and reports the text.
                            if (!editText.getText().toString().isEmpty()) {
                                dialog.dismiss();
                                extraText = editText.getText().toString();
                                holder.edt_other.setText(editText.getText().toString());
                                holder.edt_other.clearFocus();
                                if (listener != null) {
                                    listener.onExtraTextChanged(filterModel.getId(), filterModel.getName(), filterId, holder.edt_other.getText().toString());
                                }
                            } else {
                                inputLayout.setErrorEnabled(true);
                                inputLayout.setError("Please Enter Extra");
                            }
                        }
                    });
                    // Closes the dialog without touching the row's text or extraText.
                    removeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        holder.edt_other.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done, Search or an Enter key-down hides the keyboard and reports the current
                // text; other actions return false and fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE ||
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtil.hideKeyboard(textView, fragment.getActivity());

                    listener.onExtraTextChanged(filterModel.getId(), filterModel.getName(), filterId, holder.edt_other.getText().toString());


                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static entry used by the click listeners; it only calls selectItem.
     */
    static void selectPosition(RadioSpecificationAdapter radioSpecificationAdapter, int i) {
        radioSpecificationAdapter.selectItem(i);
    }


    /**
     * Inner rather than static, so the RadioButton handler can read and change its adapter's
     * items, lastIndex and listener.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio)
        RadioButton radio;
        @BindView(R.id.edt_other)
        EditText edt_other;
        @BindView(R.id.radio_img)
        ImageView radio_img;
        @BindView(R.id.txt_radio_name)
        TextView txt_radio_name;
        @BindView(R.id.relative)
        RelativeLayout relative;

        public BindViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts from lastIndex and reports onUnchecked for it before checking the new
                    // position, the reverse of selectItem's order; tapping the selected item sends
                    // onUnchecked and then onChecked for that same item.
                    checkedPosition = lastIndex;
                    if (checkedPosition != -1) {
                        int i = checkedPosition;

                        Logger.log("PreviousPosition-" + i + "," + items.get(checkedPosition).getName());

                        listener.onUnchecked(items.get(checkedPosition).getId(), items.get(checkedPosition).getName(), filterId);
                        if (PrefsHelper.getBoolean(fragment.getContext(), "EDITPRODUCT")
                                && "1".equalsIgnoreCase(items.get(checkedPosition).getIs_check())) {
                            items.get(checkedPosition).setIs_check("0");
                        }
                        items.get(checkedPosition).setIs_checked(false);
                    }
                    // getAdapterPosition gives -1 when the holder is no longer in the adapter;
                    // then nothing is checked and lastIndex becomes -1.
                    checkedPosition = getAdapterPosition();
                    if (checkedPosition != -1) {
                        items.get(checkedPosition).setIs_checked(true);
                    }
                    lastIndex = checkedPosition;
                    // Rebinds every row, which redraws both changed items and re-runs the flag
                    // logic in onBindViewHolder.
                    notifyDataSetChanged();
                    if (checkedPosition != -1) {
                        int i = checkedPosition;
                        Logger.log("Position--" + i + "," + items.get(checkedPosition).getName());
                        listener.onChecked(items.get(checkedPosition).getId(), items.get(checkedPosition).getName(), filterId);

                    }
                }
            });

        }
    }
}
