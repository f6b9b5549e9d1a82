/*
 * Form for a product's additional details: product code, payment terms, supply ability, delivery
 * time, packing details and dispatch location. onAttach requires the host to implement
 * ProductInfoListener and keeps it until onDetach. When the EDITPRODUCT preference is true,
 * onCreateView prefills the fields from the PRODUCTDETAILS argument. Pressing save writes the six
 * texts to preferences, then hands this fragment to the listener.
 */
package com.fenridor.sell.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.model.product.ProductModel;

import java.util.ArrayList;

import app.util.PrefsHelper;

public class SellProductAdditionalInfoFragment extends Fragment implements View.OnClickListener {

    // Interface to communicate the save event back to the hosting Activity
    public interface ProductInfoListener {
        void onProductInfoSaved(Fragment fragment);
    }

    /**
     * Set in onAttach and cleared in onDetach, so onClick checks it for null before use.
     */
    private ProductInfoListener listener;

    @BindView(R.id.layout_product_code)
    TextInputLayout layout_product_code;

    @BindView(R.id.edt_product_code)
    TextInputEditText edt_product_code;

    @BindView(R.id.layout_payment_terms)
    TextInputLayout layout_payment_terms;

    @BindView(R.id.edt_payment_terms)
    TextInputEditText edt_payment_terms;

    @BindView(R.id.layout_supply_ability)
    TextInputLayout layout_supply_ability;

    @BindView(R.id.edt_supply_ability)
    TextInputEditText edt_supply_ability;

    @BindView(R.id.layout_delivery_time)
    TextInputLayout layout_delivery_time;

    @BindView(R.id.edt_delivery_time)
    TextInputEditText edt_delivery_time;

    @BindView(R.id.layout_packing_details)
    TextInputLayout layout_packing_details;

    @BindView(R.id.edt_packing_details)
    TextInputEditText edt_packing_details;

    @BindView(R.id.layout_dispatch_location)
    TextInputLayout layout_dispatch_location;

    @BindView(R.id.edt_dispatch_location)
    TextInputEditText edt_dispatch_location;

    @BindView(R.id.btn_save_product)
    MaterialButton btn_save_product;

    ArrayList<ProductModel> products;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws at attach time when the host is not a ProductInfoListener, so a wrong host fails
        // before any click.
        if (context instanceof ProductInfoListener) {
            listener = (ProductInfoListener) getActivity();
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Requires PRODUCTDETAILS to hold an ArrayList of ProductModel whenever EDITPRODUCT is true.
     * The loop visits every product, and each non-empty value overwrites the field, so the last
     * non-empty value wins for each field. For example, codes "A" then "" show "A", while "A" then
     * "B" show "B".
     */
    private void populateFields(View root) {
        products = new ArrayList<>();

        // The listener is registered in both new and edit mode.
        btn_save_product.setOnClickListener(this);
        if (PrefsHelper.getBoolean(getContext(), "EDITPRODUCT")) {
            products = (ArrayList<ProductModel>) getArguments().getSerializable("PRODUCTDETAILS");
            if (!products.isEmpty()) {
                for (int i = 0; i < products.size(); i++) {
                    if (!TextUtils.isEmpty(products.get(i).getProductCode())) {
                        edt_product_code.setText(products.get(i).getProductCode());
                    }
                    if (!TextUtils.isEmpty(products.get(i).getDeliveryTime())) {
                        edt_delivery_time.setText(products.get(i).getDeliveryTime());
                    }
                    if (!TextUtils.isEmpty(products.get(i).getPaymentTerms())) {
                        edt_payment_terms.setText(products.get(i).getPaymentTerms());
                    }
                    if (!TextUtils.isEmpty(products.get(i).getSupplyAbility())) {
                        edt_supply_ability.setText(products.get(i).getSupplyAbility());
                    }
                    if (!TextUtils.isEmpty(products.get(i).getPackagingDetails())) {
                        edt_packing_details.setText(products.get(i).getPackagingDetails());
                    }
                    if (!TextUtils.isEmpty(products.get(i).getDispatchLocation())) {
                        edt_dispatch_location.setText(products.get(i).getDispatchLocation());
                    }
                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sell_fragment_product_additional_info, container, false);
        ButterKnife.bind(this, rootView);
        populateFields(rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View view) {
        if (view == this.btn_save_product) {
            // Stores the raw text, empty strings included, under six keys. Whoever reads them must
            // match the exact spelling and case, such as "SELLSUPPLYAbility".
            PrefsHelper.putString(getContext(), "SELLSKUCODE", edt_product_code.getText().toString());
            PrefsHelper.putString(getContext(), "SELLPAYMENTERMS", edt_payment_terms.getText().toString());
            PrefsHelper.putString(getContext(), "SELLSUPPLYAbility", edt_supply_ability.getText().toString());
            PrefsHelper.putString(getContext(), "SELLDeliveryTime", edt_delivery_time.getText().toString());
            PrefsHelper.putString(getContext(), "SELLPackingDetails", edt_packing_details.getText().toString());
            PrefsHelper.putString(getContext(), "SELLDispatchLocation", edt_dispatch_location.getText().toString());



            // The preferences are written before the callback, so the host can read them inside
            // onProductInfoSaved. After onDetach the save only persists the values.
            if (listener != null) {
                listener.onProductInfoSaved(this);
            }
        }
    }
}
