/*
 * Loads the full category list from the API when the screen is created and keeps it in categories.
 * onCreate binds the view, titles the action bar and calls fetchCategories. fetchCategories shows
 * its own local ProgressDialog, which the Retrofit callback then dismisses. The fetched list is
 * stored and its size logged, but this class does not hand it to recyclerview_category.
 */
package com.fenridor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.model.category.CategoryModel;
import com.fenridor.model.category.CategoryResponceModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.PrefsHelper;
import app.util.ToastHelper;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;
    /**
     * Starts as an empty list and is replaced, not filled, by the fetched data.
     */
    List<CategoryModel> categories = new ArrayList<>();

    private void fetchCategories() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading");
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getAllCategories().enqueue(new Callback<CategoryResponceModel>() {
            @Override
            public void onResponse(Call<CategoryResponceModel> call, Response<CategoryResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        progressDialog.dismiss();
                        if (response.body().getCode() == 200) {
                            CategoryResponceModel model = response.body();
                            // clear() empties the old list object before the field is pointed at
                            // the new data, so any other holder of the old reference sees it
                            // empty.
                            categories.clear();
                            categories = model.getData();
                            Log.d("category", "..." + categories.size());
                        } else {
                            // When the HTTP call succeeds but the body code is not 200, the
                            // server's own message is shown rather than the technical-error toast;
                            // the dialog is already dismissed by this point.
                            PrefsHelper.showMessage(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailure(CategoryActivity.this, getString(R.string.technical_error), true);
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    // Exceptions here are only printed, so no message reaches the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponceModel> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(CategoryActivity.this, getString(R.string.error), true);
                    System.out.print("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("ALL CATEGORIES");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // This runs on every onCreate, so a recreated activity fetches again.
        fetchCategories();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
