/*
 * Shows the subcategories of one category in a two-column grid and, when one is tapped, records
 * the choice and opens the product list for it. onCreateView reads the category arguments, starts
 * the loading animation and requests the subcategories through Retrofit; the asynchronous callback
 * then hides the animation and either fills the grid or reports an error. A tap saves a
 * DatabaseSubcategoryModel locally through ORMLite and in Firebase, then starts
 * ProductListActivity. onStart and onResume show the capitalised category name as the drawer
 * activity's title, and onDestroy puts the app name back.
 */
package com.fenridor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.ProductListActivity;
import com.fenridor.adpter.SubcategoryAdapter;
import com.fenridor.database.DatabaseSubcategoryModel;
import com.fenridor.database.Database_Helper;
import com.fenridor.model.subcategory.SubcategoryModel;
import com.fenridor.model.subcategory.SubcategoryResponceModel;

import retrofit2.Call;
import retrofit2.Callback;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Response;

public class SubCategoryFragment extends Fragment {

    @BindView(R.id.recyclerview_subcategory)
    RecyclerView recyclerview_subcategory;
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    /**
     * Replaced by each successful response. The click listener reads it at tap time, so tap
     * positions index the same list the adapter was given.
     */
    List<SubcategoryModel> subcategoryList;
    String categoryId = "";
    String categoryName = "";
    DrawerActivity drawerActivity;
    private Database_Helper databaseHelper = null;

    /**
     * categoryId is captured by the click listener, which copies it into both the stored record
     * and the intent.
     */
    private void loadSubcategories(final String categoryId) {
        Logger.log("Category_id" + categoryId);
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<SubcategoryResponceModel> call = service.getSubcategories(categoryId);
        call.enqueue(new Callback<SubcategoryResponceModel>() {
            @Override
            public void onResponse(Call<SubcategoryResponceModel> call, Response<SubcategoryResponceModel> response) {
                try {
                    // HTTP success alone hides the animation. The body's own code field then
                    // decides between showing the grid and passing the server message to
                    // PrefsHelper.showMessage. A null body makes getCode throw, and the outer
                    // catch reports that as a technical error.
                    if (response.isSuccessful()) {
                        av_from_code.setVisibility(View.GONE);
                        if (response.body().getCode() == 200) {
                            SubcategoryResponceModel subcategoryResponceModel = response.body();
                            subcategoryList = subcategoryResponceModel.getData();
                            Logger.log("category..." + subcategoryList.size());
                            recyclerview_subcategory.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            SubcategoryAdapter adapter = new SubcategoryAdapter(SubCategoryFragment.this, subcategoryList);
                            recyclerview_subcategory.setAdapter(adapter);
                            adapter.setOnSubcategoryClickListener(new SubcategoryAdapter.OnSubcategoryClickListener() {
                                @Override
                                public void onSubcategoryClick(int position, CardView view) {
                                    DatabaseSubcategoryModel subcategory_data = new DatabaseSubcategoryModel();
                                    subcategory_data.setId(subcategoryList.get(position).getId());
                                    subcategory_data.setName(subcategoryList.get(position).getName());
                                    subcategory_data.setStatus(subcategoryList.get(position).getStatus());
                                    subcategory_data.setCategory_id(categoryId);
                                    subcategory_data.setUser_id(PrefsHelper.getString(getContext(), "USER_ID"));
                                    subcategory_data.setUser_type(PrefsHelper.getString(getContext(), "USER_TYPE"));
                                    subcategory_data.setTime(NetworkUtil.getCurrentTime());
                                    try {
                                        // createOrUpdate either inserts a new row or updates a
                                        // matching existing one. The Firebase write sits in the
                                        // same try, so it is skipped whenever the local write
                                        // throws SQLException.
                                        getDatabaseHelper().getsubcategory().createOrUpdate(subcategory_data);
                                        com.google.firebase.database.DatabaseReference firebaseDatabase = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Subcategory");
                                        // push().getKey() generates a new unique child key, so
                                        // every tap adds a separate entry under Subcategory
                                        // instead of overwriting an earlier one.
                                        firebaseDatabase.child(firebaseDatabase.push().getKey()).setValue(subcategory_data);
                                        Logger.log("Database Status Complete");
                                    } catch (SQLException sqlException) {
                                        sqlException.printStackTrace();
                                        Logger.log("Error" + sqlException.getMessage());
                                    }
                                    // Navigation runs even when saving failed. The product list
                                    // receives the tapped subcategory's id and name plus the
                                    // parent category id.
                                    Intent intent = new Intent(getActivity(), ProductListActivity.class).putExtra("subcategory_id", subcategoryList.get(position).getId()).putExtra("subcategory_name", subcategoryList.get(position).getName()).putExtra("category_id", categoryId);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            PrefsHelper.showMessage(getContext(), response.body().getMessage());
                        }
                    } else {
                        av_from_code.setVisibility(View.GONE);
                        ToastHelper.INSTANCE.showFailure(getActivity(), response.message(), Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<SubcategoryResponceModel> call, Throwable t) {
                // The try also guards getString, which throws IllegalStateException if the
                // fragment is no longer attached when the failure callback arrives.
                try {
                    av_from_code.setVisibility(View.GONE);
                    System.out.print("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the cached helper. It asks OpenHelperManager for one only while the field is null,
     * and onCreateView has already assigned the field before any tap can call this.
     */
    private Database_Helper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getContext(), Database_Helper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Requires a non-empty categoryName, because substring(0, 1) throws on an empty string and
        // a null name throws as well. For example, "shoes" becomes "Shoes"; only the first
        // character changes case.
        String cap = categoryName.substring(0, 1).toUpperCase() + categoryName.substring(1);
        drawerActivity.setActionBarTitle(cap);
        super.onResume();
    }

    /**
     * Runs before onResume, so the title is already set when the fragment first becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Same capitalisation and the same non-empty rule as in onResume.
        String cap = categoryName.substring(0, 1).toUpperCase() + categoryName.substring(1);
        drawerActivity.setActionBarTitle(cap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subcategory, container, false);
        ButterKnife.bind(this, view);
        // getArguments must be non-null, and a missing category_name later breaks the title code
        // in onStart.
        categoryId = getArguments().getString("category_id");
        categoryName = getArguments().getString("category_name");
        // The cast throws ClassCastException unless a DrawerActivity hosts the fragment; onStart,
        // onResume and onDestroy all rely on it for the title.
        drawerActivity = (DrawerActivity) getActivity();
        av_from_code.setAnimation("material_wave_loading.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);
        databaseHelper = new Database_Helper(getContext());
        loadSubcategories(categoryId);
        return view;
    }

    @Override
    public void onDestroy() {
        // Restores the app name as the title when the fragment is destroyed, undoing the title set
        // by onStart and onResume.
        super.onDestroy();
        drawerActivity.setActionBarTitle(getString(R.string.app_name));
    }
}
