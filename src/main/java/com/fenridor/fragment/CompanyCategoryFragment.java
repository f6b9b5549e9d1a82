/*
 * Shows the categories of a company as a vertical list and opens a product-details screen for the
 * category the user taps. onCreateView inflates the layout and binds the RecyclerView. It then
 * reads the serialized company list from the fragment arguments under "CompanyModel" and calls
 * setUpCategoryList. That method picks a category list, attaches the adapter and passes the tapped
 * category's id and name on to the next activity.
 */
package com.fenridor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.Logger;
import app.util.PrefsHelper;

import com.fenridor.R;
import com.fenridor.activity.CompanyProductDetailsActivity;
import com.fenridor.adpter.CompanycategoryAdapter;
import com.fenridor.model.company.CompanyCategoryModel;
import com.fenridor.model.company.CompanyModel;

import java.util.ArrayList;

public class CompanyCategoryFragment extends Fragment {
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;

    /**
     * Replaced by the argument list in onCreateView, so the empty list created there is only used
     * if the argument is absent.
     */
    ArrayList<CompanyModel> companyModels;
    /**
     * Starts as an empty list and is later overwritten with a company's own category list.
     */
    ArrayList<CompanyCategoryModel> categories;

    public CompanyCategoryFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_category, container, false);

        ButterKnife.bind(this, view);

        companyModels = new ArrayList<>();
        categories = new ArrayList<>();
        // The caller must put an ArrayList of CompanyModel under the key "CompanyModel"; the
        // unchecked cast accepts any serializable value until an element is read.
        companyModels = (ArrayList<CompanyModel>) getArguments().getSerializable("CompanyModel");

        Logger.log("CompanyModelSize...."+companyModels.size());

        //Category List
        setUpCategoryList();
        return view;
    }

    private void setUpCategoryList() {

        if (companyModels != null) {
            for (int i =0; i< companyModels.size(); i++){
                // Each pass replaces categories, so after the loop it holds the category list of
                // the last company. For an empty companyModels the loop never runs and the empty
                // list from onCreateView is shown.
                categories = (ArrayList<CompanyCategoryModel>) companyModels.get(i).getCategory();

            }
            Logger.log("CompanyCategorySize..."+categories.size());
            recyclerview_category.setLayoutManager(new LinearLayoutManager(getActivity()));
            final CompanycategoryAdapter adapter = new CompanycategoryAdapter(this,categories);
            recyclerview_category.setAdapter(adapter);
            adapter.setListener(new CompanycategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int pos) {
                    // pos indexes the same list the adapter was built from, so the id and name
                    // sent below belong to the tapped row.
                    Logger.log("CAtegory_id"+ categories.get(pos).getId()+"--"+ PrefsHelper.getString(getContext(),"company_id"));
                    startActivity(new Intent(getActivity(), CompanyProductDetailsActivity.class)
                            .putExtra("category_id", categories.get(pos).getId()).putExtra("category_name", categories.get(pos).getCategoryName()));

                }
            });
        }
    }
}
