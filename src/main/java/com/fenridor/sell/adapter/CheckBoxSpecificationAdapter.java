/*
 * Lists the filter options of one specification as checkboxes and reports each check, uncheck and
 * "Other" text entry to an OnCheckListener. Every event is tagged with the specification key given
 * at construction. Binding restores each row's state from its model: first is_checked, then the
 * string flag from getIs_check, which, when it is "1", also reports the option as checked. A row
 * named "Other" shows a text field; focusing it opens a dialog, and Add copies the typed text back
 * into the row and reports it. The listener must be set before rows bind.
 */
package com.fenridor.sell.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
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

public class CheckBoxSpecificationAdapter extends RecyclerView.Adapter<CheckBoxSpecificationAdapter.BindViewHolder> {

    ArrayList<FilterModel> filters;
    SellProductCategortSpaFragment fragment;
    private OnCheckListener listener;
    /**
     * specKey is passed back in every callback. extraText is a prefilled "Other" value that is
     * applied while binding.
     */
    private String specKey = "";
    private String extraText = "";

    public CheckBoxSpecificationAdapter(SellProductCategortSpaFragment fragment, ArrayList<FilterModel> filters, String extra, String key, String text) {
        this.filters = filters;
        this.fragment = fragment;
        this.specKey = key;
        this.extraText = text;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int i) {
        final FilterModel model = filters.get(i);
        holder.checkbox.setText(model.getName());
        // The old listener is cleared before the checked state is restored. Otherwise a reused
        // holder would report a change for its previous model.
        holder.checkbox.setOnCheckedChangeListener(null);
        if (model.is_checked) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }

        // When the string flag is present it overrides is_checked, so a model with is_checked
        // false and flag "1" ends up checked. Because onChecked fires on every bind, the listener
        // can receive the same id repeatedly as rows scroll back into view.
        if (!TextUtils.isEmpty(model.getIs_check())) {
            if (model.getIs_check().equalsIgnoreCase("1")) {
                holder.checkbox.setChecked(true);
                listener.onChecked(model.getId(), model.getName(), specKey);
            } else {
                holder.checkbox.setChecked(false);
            }
        }

        // The match ignores case, so "other" and "OTHER" also show the field.
        if (model.getName().equalsIgnoreCase("Other")) {
            holder.edt_other.setVisibility(View.VISIBLE);
        } else {
            holder.edt_other.setVisibility(View.GONE);
        }

        // extraText is written into every bound row's field, including rows where the field is
        // hidden. It is then reported with that row's id, so several ids can receive the same
        // text.
        if (!TextUtils.isEmpty(extraText)) {
            holder.edt_other.setText(extraText);
            if (listener != null) {
                listener.onOtherTextChanged(model.getId(), model.getName(), specKey, holder.edt_other.getText().toString());
            }
        }

        // The listener is attached only after the state is restored, so the setChecked calls above
        // do not trigger it. Only later taps are reported.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (listener != null) {
                        listener.onChecked(model.getId(), model.getName(), specKey);
                    }
                } else {
                    if (listener != null) {
                        listener.onUnchecked(model.getId(), model.getName(), specKey);
                    }
                }
            }
        });

        holder.edt_other.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is cleared at once, so the value is entered through the dialog rather than
                // typed into the row.
                if (hasFocus) {
                    holder.edt_other.clearFocus();
                    // requireNonNull throws if the fragment has no context, for example when it is
                    // detached.
                    final Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getContext()));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_add_extra);

                    TextInputLayout text_input = (TextInputLayout) dialog.findViewById(R.id.text_input);
                    TextInputEditText edt_company_code = (TextInputEditText) dialog.findViewById(R.id.edt_company_code);
                    MaterialButton btn_add = (MaterialButton) dialog.findViewById(R.id.btn_add);
                    MaterialButton btn_remove = (MaterialButton) dialog.findViewById(R.id.btn_remove);
                    dialog.show();

                    // The dialog is prefilled with the current value, so pressing Add without
                    // edits resubmits the same text.
                    if (!TextUtils.isEmpty(holder.edt_other.getText().toString())) {
                        edt_company_code.setText(holder.edt_other.getText().toString());
                    }

                    edt_company_code.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Typing any character clears the error left by an empty Add.
                            if (editable.length() > 0) {
                                text_input.setError(null);
                                text_input.setErrorEnabled(false);
                            } else {
                                text_input.setError(null);
                            }
                        }
                    });

                    btn_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty input keeps the dialog open and shows an error. Text of
                            // only spaces still counts as non-empty and is accepted.
                            if (!edt_company_code.getText().toString().isEmpty()) {
                                dialog.dismiss();
                                holder.edt_other.setText(edt_company_code.getText().toString());
                                holder.edt_other.clearFocus();
                                if (listener != null) {
                                    listener.onOtherTextChanged(model.getId(), model.getName(), specKey, holder.edt_other.getText().toString());
                                }
                            } else {
                                text_input.setErrorEnabled(true);
                                text_input.setError("Please Enter Extra");
                            }
                        }
                    });

                    // Remove only closes the dialog. The row text stays the same and the listener
                    // is not called.
                    btn_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public CheckBoxSpecificationAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the fragment's context, so the fragment must be attached when
        // holders are created.
        View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_check_box, parent, false);
        BindViewHolder vh = new BindViewHolder(v);
        return vh;
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public interface OnCheckListener {
        void onUnchecked(String id, String name, String key);

        void onOtherTextChanged(String id, String name, String key, String value);

        void onChecked(String id, String name, String key);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;

        @BindView(R.id.edt_other)
        EditText edt_other;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
