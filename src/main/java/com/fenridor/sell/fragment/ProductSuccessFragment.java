/*
 * Shows the product-success layout: onCreate reads the "page" argument, and onCreateView inflates
 * the layout, binds it with ButterKnife and passes it to setupViews.
 */
package com.fenridor.sell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenridor.R;

public class ProductSuccessFragment extends Fragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so arguments must be set before onCreate; a
        // missing "page" key yields 0.
        int page = getArguments().getInt("page", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sell_fragment_product_success, container, false);

        ButterKnife.bind(this, v);

        setupViews(v);

        return v;
    }

    private void setupViews(View v) {


    }
}
