/*
 * Shows a three-field password form whose button runs validate() and, only if that passes and the
 * network check succeeds, changePassword(). validate() works on local data alone: it clears old
 * errors, then checks the fields in a fixed order and stops at the first failure. changePassword()
 * shows the loading dialog and posts the user id with the old and new passwords through an
 * enqueued Retrofit call. The reply is read on the callback: a body code of 200 updates the
 * session and clears the form, and every other outcome only shows a toast.
 */
package com.fenridor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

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
 * Changes the signed-in user's password: current password, new password twice. On success the
 * stored "u_password" (sent with the user-details call) becomes the new one.
 */
public class ChangePasswordFragment extends Fragment {

    /**
     * Bound in onCreateView; validate() reads the edit texts and sets or clears errors on the
     * matching layouts.
     */
    private TextInputLayout layout_old_password, layout_new_password, layout_confirm_password;
    private TextInputEditText edt_old_password, edt_new_password, edt_confirm_password;
    /**
     * Created once per view, shown before each request and dismissed in both callbacks.
     */
    private LoadingDialog loadingDialog;

    public ChangePasswordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        layout_old_password = view.findViewById(R.id.layout_old_password);
        layout_new_password = view.findViewById(R.id.layout_new_password);
        layout_confirm_password = view.findViewById(R.id.layout_confirm_password);
        edt_old_password = view.findViewById(R.id.edt_old_password);
        edt_new_password = view.findViewById(R.id.edt_new_password);
        edt_confirm_password = view.findViewById(R.id.edt_confirm_password);
        MaterialButton btn_change_password = view.findViewById(R.id.btn_change_password);
        loadingDialog = LoadingDialog.create(getContext());

        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so field errors appear even when offline; the &&
                // short-circuit means no request is sent unless both checks pass.
                if (validate() && NetworkUtil.isNetworkAvailable(getContext())) {
                    changePassword(edt_old_password.getText().toString(), edt_new_password.getText().toString());
                }
            }
        });
        return view;
    }

    private boolean validate() {
        // All three errors are cleared before checking, so only the first failing field shows an
        // error; a later attempt that fails only on confirmation leaves the old-password layout
        // without an error.
        layout_old_password.setError(null);
        layout_new_password.setError(null);
        layout_confirm_password.setError(null);
        String oldPassword = edt_old_password.getText().toString();
        String newPassword = edt_new_password.getText().toString();
        String confirmPassword = edt_confirm_password.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            layout_old_password.setError("Please Enter Current Password");
            return false;
        }
        // The local comparison runs only when a password is stored; with none stored, any
        // non-empty current password passes here and the server decides. For example, stored
        // "abc123" and typed "not-abc123" fails here.
        String storedPassword = PrefsHelper.getString(getContext(), "u_password");
        if (!TextUtils.isEmpty(storedPassword) && !storedPassword.equals(oldPassword)) {
            layout_old_password.setError("Current Password is wrong");
            return false;
        }
        // Counts characters, so an empty field also fails; "kite" (4) is refused and "kite-4821"
        // (9) passes.
        if (newPassword.length() < 6) {
            layout_new_password.setError("Password must have at least 6 characters");
            return false;
        }
        // Reached only after the earlier checks pass, so a mismatch is reported only for a valid
        // current and new password.
        if (!newPassword.equals(confirmPassword)) {
            layout_confirm_password.setError("Passwords do not match");
            return false;
        }
        return true;
    }

    /**
     * newPassword is final because the callback stores it after the reply arrives.
     */
    private void changePassword(String oldPassword, final String newPassword) {
        loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        // Both the header name and its value come from string resources.
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefsHelper.getString(getContext(), "USER_ID"));
        map.put("old_password", oldPassword);
        map.put("new_password", newPassword);
        // Kept for the reply, which may come after the fragment has left its activity.
        final Context appContext = getContext().getApplicationContext();

        // enqueue returns at once; the dialog stays up until one of the two callbacks runs.
        ApiClient.getClient().create(ApiService.class).changePassword(header, map).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                // Dismissed before the body is read, so the dialog closes on every response path,
                // including one that throws.
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        CommanModel model = response.body();
                        // An HTTP success is not enough: only a body code of 200 counts as
                        // changed, and any other code shows the server's message.
                        if (model.getCode() == 200) {
                            // Uses the application context captured earlier, so the new password
                            // is stored even when the fragment has been removed before the reply.
                            PrefsHelper.putString(appContext, "u_password", newPassword);
                            // Clearing the fields keeps a second tap from resending the same
                            // change.
                            edt_old_password.setText("");
                            edt_new_password.setText("");
                            edt_confirm_password.setText("");
                            ToastHelper.INSTANCE.showSuccess(getActivity(), model.getMessage(), true);
                        } else {
                            ToastHelper.INSTANCE.showFailure(getActivity(), "" + model.getMessage(), true);
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The isAdded() guard keeps getString(), which needs an attached fragment,
                    // from running after the fragment is gone.
                    if (isAdded()) ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                try {
                    // Transport failures show the generic error string, while HTTP error replies
                    // show the technical-error string.
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
