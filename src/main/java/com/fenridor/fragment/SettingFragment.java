/*
 * Shows the installed version and logs the user out. A click on btn_loout calls logout(), which
 * sends the stored USER_ID to the logout endpoint while a loading dialog covers the screen. Only a
 * reply whose body code is 200 clears the preferences, empties three local tables and opens the
 * login screen. Any other outcome leaves the session as it was and shows a failure toast.
 */
package com.fenridor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.activity.LoginActivity;
import com.fenridor.activity.SplashActivity;
import com.fenridor.database.DatabaseCompanyModel;
import com.fenridor.database.DatabaseProductList;
import com.fenridor.database.DatabaseSubcategoryModel;
import com.fenridor.database.Database_Helper;
import com.fenridor.model.CommanModel;
import com.google.android.material.button.MaterialButton;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings: shows the installed version and logs the user out (server logout, then the prefs and
 * the local viewed-items tables are cleared and the login screen opens as a new task).
 */
public class SettingFragment extends Fragment {

    MaterialButton btn_loout;
    TextView txt_version;

    /**
     * Created once per view so the click and both callbacks show and dismiss the same dialog.
     */
    private LoadingDialog loadingDialog;

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        loadingDialog = LoadingDialog.create(getContext());

        txt_version.setText("Version " + SplashActivity.getVersionCode(getContext()));
        btn_loout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        return view;
    }

    /**
     * The request runs asynchronously. The local data is wiped only after the server has confirmed
     * the logout, never before.
     */
    private void logout() {
        loadingDialog.show();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Retrofit on Android delivers onResponse and onFailure on the main thread, so the dialog,
        // toast and activity calls inside them run on the UI thread.
        apiService.logout(PrefsHelper.getString(getContext(), "USER_ID")).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                // Dismissed before any branch so the dialog closes whether the reply is accepted,
                // refused or throws.
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // An HTTP success can still be a refusal. For example, code 401 in the
                        // body goes to the else branch and only shows the server's message. A
                        // missing body or a missing code throws here, and the catch turns that
                        // into the technical-error toast.
                        if (response.body().getCode() == 200) {
                            // Preferences are cleared before the tables. If a delete below throws,
                            // USER_ID is already gone, the catch shows the error, and the login
                            // screen is not opened.
                            PrefsHelper.clear(getContext());
                            Database_Helper helper = OpenHelperManager.getHelper(getContext(), Database_Helper.class);
                            helper.deleteAll(DatabaseProductList.class);
                            helper.deleteAll(DatabaseCompanyModel.class);
                            helper.deleteAll(DatabaseSubcategoryModel.class);
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes every activity of the
                            // current task, so Back from the login screen cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // Concatenating with "" hands the toast a String even when getMessage
                            // returns null.
                            ToastHelper.INSTANCE.showFailure(getActivity(), "" + response.body().getMessage(), true);
                        }
                    } else {
                        // A non-2xx status shows the HTTP reason phrase from Retrofit, not a
                        // message from the body.
                        ToastHelper.INSTANCE.showFailure(getActivity(), response.message(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                try {
                    // Wrapped in try because getString throws when the fragment is no longer
                    // attached; the exception is printed instead of crashing.
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), true);
                    System.out.println("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
