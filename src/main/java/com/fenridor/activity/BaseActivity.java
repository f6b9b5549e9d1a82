/*
 * Common base for the app's screens. onCreate prepares a loading dialog, an ApiService built from
 * the shared ApiClient and a database helper, which subclasses use after calling super.onCreate.
 * It also offers a long Snackbar helper and access to the database helper.
 */
package com.fenridor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;

import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.fenridor.database.Database_Helper;

/**
 * Parent activity
 */
public class BaseActivity extends AppCompatActivity {

    ApiService apiService;

    /**
     * Created in onCreate, so it is null until super.onCreate has run; subclasses show and dismiss
     * it around network calls.
     */
    public LoadingDialog progressDialog;

    Database_Helper databaseHelper = null;
    public Database_Helper getDatabaseHelper(){
        // The OpenHelperManager lookup runs only while no helper is set; onCreate already assigns
        // a new instance, so after onCreate this returns that one.
        if(databaseHelper == null){
            databaseHelper = (Database_Helper) OpenHelperManager.getHelper(getApplicationContext(), Database_Helper.class);
        }
        return databaseHelper;
    }

    public void showSnackbar(String message){
        View rooView = findViewById(android.R.id.content);
        // Nothing is shown when the content view cannot be found.
        if(rooView != null){
            Snackbar.make(rooView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = LoadingDialog.create(this);
        apiService = ApiClient.getInstance().create(ApiService.class);
        databaseHelper = new Database_Helper(getApplicationContext());
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    public void showMessage(String message)
    {
    }

}
