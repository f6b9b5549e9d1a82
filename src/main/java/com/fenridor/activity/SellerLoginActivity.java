/*
 * Collects a seller's mobile number and password and sends them, with the API version and the
 * stored "device_token", through SellRepository.login. A click runs field validation first, then
 * the network check, then the request. Only a success callback is supplied, so nothing here reacts
 * to a failed login. On success the "OTPVerified" flag is stored before the drawer starts in a new
 * task and this activity finishes.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenridor.R;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import app.network.ApiConfig;
import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.NetworkUtil;
import app.util.PrefsHelper;

/**
 * Seller sign-in from the drawer header: mobile number and password go through the seller login
 * (SellRepository stores the user's prefs and calls back only on success). On success the result
 * is RESULT_OK and the drawer is opened afresh for the signed-in seller.
 */
public class SellerLoginActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout linear_login;
    EditText edt_mobile_number;
    EditText edt_password;
    Button btn_login;

    private SellRepository sellRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_login);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Seller Login");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Built before the click listener is attached, so a click never reaches a null repository.
        sellRepository = new SellRepository(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The && chain short-circuits: an empty field shows its Snackbar and stops before the
        // network check, and no request is sent while offline.
        if (view == btn_login && validateFields() && NetworkUtil.isNetworkAvailable(this)) {
            // The mobile number is trimmed, but the password is sent exactly as typed, spaces
            // included.
            sellRepository.login("login",
                    edt_mobile_number.getText().toString().trim(),
                    edt_password.getText().toString(),
                    ApiConfig.version,
                    PrefsHelper.getString(getApplicationContext(), "device_token"),
                    new ResponseCallback() {
                        @Override
                        public void onResponse(Object result) {
                            PrefsHelper.putBoolean(getApplicationContext(), "OTPVerified", Boolean.TRUE);
                            setResult(RESULT_OK);
                            // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back
                            // from the new drawer returns neither here nor to the drawer shown
                            // before login.
                            startActivity(new Intent(SellerLoginActivity.this, DrawerActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    });
        }
    }

    /**
     * Mobile number first, then password, so one message shows at a time.
     */
    private boolean validateFields() {
        // Trimming makes a mobile number of only spaces count as empty; the password is not
        // trimmed, so "   " passes.
        if (edt_mobile_number.getText().toString().trim().isEmpty()) {
            Snackbar.make(linear_login, "Please Enter Mobile Number", Snackbar.LENGTH_LONG).show();
            return false;
        }
        if (edt_password.getText().toString().isEmpty()) {
            Snackbar.make(linear_login, "Please Enter Password", Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen without setResult, so the caller gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
