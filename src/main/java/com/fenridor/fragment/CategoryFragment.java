/*
 * Loads the category list each time the view is created and shows it in a three-column grid.
 * onCreateView checks the network and calls loadCategories. Its callback stores the list and calls
 * showCategories, which builds the adapter and attaches the click listener. The same categories
 * field feeds both the adapter and the click handler, so a tapped position always indexes the list
 * on screen.
 */
package com.fenridor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;
import com.fenridor.adpter.CategoryAdpter;
import com.fenridor.model.category.CategoryModel;
import com.fenridor.model.category.CategoryResponceModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All categories in a grid of three. Tapping one opens its subcategories (SubCategoryFragment with
 * "category_id" and "category_name") in the drawer's content frame, with Back returning here.
 */
public class CategoryFragment extends Fragment {

    private RecyclerView recyclerview_category;
    /**
     * Replaced as a whole by the server's list, never appended to; it stays empty until a
     * successful response.
     */
    private List<CategoryModel> categories = new ArrayList<>();
    private LoadingDialog loadingDialog;

    public CategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        recyclerview_category = view.findViewById(R.id.recyclerview_category);
        recyclerview_category.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        loadingDialog = LoadingDialog.create(getContext());
        // Offline there is only a failure toast and an empty grid; nothing retries later.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadCategories();
        } else {
            ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), true);
        }
        return view;
    }

    private void loadCategories() {
        loadingDialog.show();
        ApiClient.getClient().create(ApiService.class).getAllCategories().enqueue(new Callback<CategoryResponceModel>() {
            @Override
            public void onResponse(Call<CategoryResponceModel> call, Response<CategoryResponceModel> response) {
                // Dismissed before the isAdded check so the dialog never outlives a fragment the
                // user has left.
                loadingDialog.dismiss();
                // A detached fragment has no context, so getString and the toast helpers must not
                // be reached.
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        CategoryResponceModel model = response.body();
                        // HTTP success is not enough: the body's code must be 200 and the list
                        // present. A null body throws here, and the catch only logs it, leaving
                        // the grid empty.
                        if (model.getCode() == 200 && model.getData() != null) {
                            categories = model.getData();
                            showCategories();
                        } else {
                            PrefsHelper.showMessage(getContext(), model.getMessage());
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    // A detached fragment skips the toast, but the dialog is still dismissed
                    // above.
                    if (isAdded()) {
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), true);
                    }
                    System.out.println("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showCategories() {
        CategoryAdpter adapter = new CategoryAdpter(this, categories);
        recyclerview_category.setAdapter(adapter);
        adapter.setListener(new CategoryAdpter.OnCategoryClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter has already set the activity title to the category name.
                Fragment fragment = new SubCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category_id", categories.get(position).getId());
                bundle.putString("category_name", categories.get(position).getName());
                fragment.setArguments(bundle);
                // replace plus addToBackStack lets Back pop to this fragment. Its view is rebuilt
                // then, so onCreateView runs again and fetches the categories anew.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_haff, fragment).addToBackStack(null).commit();
            }
        });
    }
}
