/*
 * Runs the launch screen: it goes fullscreen, starts the Facebook and Firebase SDKs, and stores
 * the Firebase instance token. It then decides whether an update is needed before sending the user
 * on. On API 21 and above the Play in-app update manager is asked first: an available immediate
 * update starts the Play flow, and a downloaded one offers a restart. Otherwise, and on any
 * failure, cancel or older device, the version API is called when online. Its answer either stores
 * contact details and opens LoginActivity or DrawerActivity, or shows a forced or optional update
 * dialog. The static visibility flag, set in onStart and onStop, gates both dialogs.
 */
package com.fenridor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenridor.R;
import com.fenridor.model.version.VersionResponceModel;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created only on API 21 and above and null on older devices, which is why the installed
     * branch of the listener checks it before unregistering.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Static, so it is shared by every SplashActivity instance; it is true between onStart and
     * onStop, and update dialogs are skipped while it is false.
     */
    static boolean isActivityVisible;

    /**
     * Starts as an empty model in onCreate and is replaced by each version API body; the optional
     * dialog's skip button later reads the contact data from whatever is stored here.
     */
    private VersionResponceModel versionResponse;


    /**
     * Registered in onCreate before update info is requested, so download and install progress of
     * the Play flow reaches it.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // A downloaded update offers the restart snackbar and an installed one stops listening.
            // Any other status is logged, and a failed or canceled one falls back to the version
            // API when online.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateDownloadedSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            } else {
                Log.i("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
                if ((state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.CANCELED)
                        && NetworkUtil.isNetworkAvailable(SplashActivity.this)) {
                    fetchVersion();
                }
            }
        }
    };

    // Logs the token sent with the "tokenReceiver" broadcast
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String deviceToken = intent.getStringExtra("token");
            if (deviceToken != null) {
                Logger.log("TokenIS" + deviceToken);
            }

        }
    };

    /**
     * Calls the version endpoint asynchronously through Retrofit; the result is handled on the
     * callback, so onCreate and the update paths return at once and navigation happens later from
     * onResponse or a dialog button.
     */
    private void fetchVersion() {
        /* Hit the Version API */
        ApiService versionService = ApiClient.getClient().create(ApiService.class);
        Call<VersionResponceModel> service = versionService.getVersion();
        service.enqueue(new Callback<VersionResponceModel>() {
            @Override
            public void onResponse(Call<VersionResponceModel> call, Response<VersionResponceModel> response) {
                try {
                    // Stored before the success check; for a non-2xx response the body is null,
                    // but that branch only shows a toast and never reads it.
                    versionResponse = response.body();
                    if (response.isSuccessful()) {
                        // A successful response with a null body throws here, and the catch below
                        // only prints the stack trace, so the screen stays on the splash.
                        if (response.body().getCode() == 200) {
                            // Equivalent to installed >= server version: with installed 15 and
                            // server 15, 15 > 14 passes; with server 16, 15 > 15 fails and the
                            // update branch runs.
                            if (getVersionCode(SplashActivity.this) > versionResponse.getVersion() - 1) {
                                // The same eight preference keys are written by the optional
                                // dialog's skip button, so both routes leave identical contact
                                // data behind.
                                PrefsHelper.putString(getApplicationContext(), "sales_office", versionResponse.getData().getSalesOffice());
                                PrefsHelper.putString(getApplicationContext(), "branch_office", versionResponse.getData().getBranchOffice());
                                PrefsHelper.putString(getApplicationContext(), "regd_office", versionResponse.getData().getRegdOffice());
                                PrefsHelper.putString(getApplicationContext(), "sale_contact", versionResponse.getData().getSales());
                                PrefsHelper.putString(getApplicationContext(), "support_contact", versionResponse.getData().getSupport());
                                PrefsHelper.putString(getApplicationContext(), "online_support", versionResponse.getData().getOnlineSupport());
                                PrefsHelper.putString(getApplicationContext(), "whatsapp", versionResponse.getData().getWhatsapp());
                                PrefsHelper.putString(getApplicationContext(), "email", versionResponse.getData().getEmail());
                                // login verified
                                if (!PrefsHelper.getBoolean(getApplication(), "OTPVerified") && !PrefsHelper.getBoolean(getApplication(), "ISLOGIN")) {
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                } else {
                                    startActivity(new Intent(SplashActivity.this, DrawerActivity.class));
                                    Logger.log("Details" + versionResponse.getData().getSalesOffice() + "\n" +
                                            versionResponse.getData().getBranchOffice() + "\n" + versionResponse.getData().getRegdOffice() + "\n" +
                                            versionResponse.getData().getSales() + "\n" + versionResponse.getData().getSupport() + "\n" + versionResponse.getData().getOnlineSupport() + "\n" +
                                            versionResponse.getData().getWhatsapp() + "\n" + versionResponse.getData().getEmail());

                                }

                            } else { // Installed version is older than the server's version
                                // The greater-than test already implies the inequality, so a
                                // forced update happens exactly when getPriotity exceeds the
                                // installed code. For example, with installed 15, server version
                                // 17 and getPriotity 16, the force dialog appears; with
                                // getPriotity 15 the optional one does.
                                if (versionResponse.getPriotity() != getVersionCode(SplashActivity.this) && versionResponse.getPriotity() > getVersionCode(SplashActivity.this)) {
                                    // Force update app
                                    Logger.log("STEP :-1");
                                    showForceUpdateDialog();
                                } else {
                                    Logger.log("STEP :-2");
                                    // Both branches show the same optional dialog; getLogout only
                                    // decides whether PrefsHelper.clear runs first.
                                    if (versionResponse.getLogout()) {
                                        // delete all the shared peferences and show pop up for optional update
                                        PrefsHelper.clear(getApplicationContext());
                                        showOptionalUpdateDialog();
                                    } else {
                                        showOptionalUpdateDialog();
                                    }

                                }
                            }

                        } else {
                            // A body code other than 200 stores the server message through
                            // saveError and does not navigate.
                            PrefsHelper.saveError(getApplicationContext(), response.body().getMessage());
                        }
                    } else {
                        // An HTTP error status shows a technical-error toast and leaves the user
                        // on the splash.
                        ToastHelper.INSTANCE.showFailure(SplashActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VersionResponceModel> call, Throwable t) {
                try {
                    ToastHelper.INSTANCE.showFailure(SplashActivity.this, getString(R.string.error), Boolean.TRUE);
                    System.out.print("Error" + t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        });
    }

    /**
     * Reads versionCode for this app's own package; NameNotFoundException is rethrown as an
     * unchecked RuntimeException, so callers never see 0 from a lookup failure.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pinfo;
        int versionnumber = 0;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionnumber = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return versionnumber;
    }

    // SplashScreen view hide
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // The LAYOUT flags keep the content laid out as if the bars were absent, so hiding them
        // does not resize the splash. IMMERSIVE keeps the bars hidden until the user swipes from
        // an edge, which clears these flags.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //hides navigation bar
                        // Hide  status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Request code 888 matches the one passed to startUpdateFlowForResult; any result other than
     * RESULT_OK, such as a user cancel, falls back to the version API when online.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888) {
            if (resultCode != RESULT_OK) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    fetchVersion();
                }
            }
        }
    }

    /**
     * requestWindowFeature must run before setContentView, as Android rejects feature requests
     * once content is added.
     */
    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ensures the field is non-null before any version response arrives.
        versionResponse = new VersionResponceModel();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_splash);

        //hide the nav system bar
        hideSystemUi();

        FacebookSdk.sdkInitialize(getApplicationContext());
        ImageView image = findViewById(R.id.image);
        Logger.log("version_code" + String.valueOf(SplashActivity.getVersionCode(getApplicationContext())));

        // FireBase Intialize
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SplashActivity.this);
        // Listen for token broadcasts
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));
        // Get the Device Token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure the token is only logged, and nothing is written under
                        // device_token.
                        if (!task.isSuccessful()) {
                            Log.w("Faild", "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // Stored in preferences so the token is available after this activity has
                        // moved on.
                        PrefsHelper.putString(getApplicationContext(), "device_token", token);
                        Logger.log("Token--1" + token);
                    }
                });
        // The Play in-app update API is used only from API 21; older devices go straight to the
        // version API when online.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            appUpdateManager.registerListener(installStateListener);
            // Success routes the info to handleUpdateInfo; a separate failure listener below falls
            // back to the version API.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> handleUpdateInfo(info));

            appUpdateManager.getAppUpdateInfo().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // When offline, neither the version API nor navigation runs from this path,
                    // and the splash stays on screen.
                    if (NetworkUtil.isNetworkAvailable(SplashActivity.this)) {
                        fetchVersion();
                    }
                }
            });
        } else {
            if (NetworkUtil.isNetworkAvailable(SplashActivity.this)) {
                fetchVersion();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the gate for the update dialogs; responses that arrive before onStart or after
        // onStop show nothing.
        isActivityVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityVisible = false;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the local broadcast manager does not keep a
        // reference to this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs or an edge swipe that cleared the immersive flags, so they
        // are applied again.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    // FORCE UPDATE APP
    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // The immediate Play flow starts only when an update is available and that type is allowed.
        // Its result comes back to onActivityResult with code 888.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                        this, 888);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                PrefsHelper.saveError(getApplicationContext(), "Failed");
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // An update already downloaded but not installed is offered as a restart instead of a
            // new flow.
            showUpdateDownloadedSnackbar();
        } else {
            // Also reached in the common case where no update is available, making this the normal
            // path to the version API.
            Log.e("TAG", "checkForAppUpdateAvailability: something else");
            if (NetworkUtil.isNetworkAvailable(SplashActivity.this)) {
                fetchVersion();
            }
        }
    }

    /**
     * The snackbar is indefinite, so it stays until RESTART is tapped. completeUpdate then asks
     * Play to install and restart, and the version API is also requested when online.
     */
    private void showUpdateDownloadedSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUpdateManager.completeUpdate();
                if (NetworkUtil.isNetworkAvailable(SplashActivity.this)) {
                    fetchVersion();
                }
            }
        });
        snackbar.show();
    }

    // ASK FOR OPTIONAL UPDATE
    private void showOptionalUpdateDialog() {
        // Check if Activity is Visible
        if (isActivityVisible) {
            // Shown only while the activity is visible. Dismissing it without a button runs
            // neither branch and leaves the splash on screen.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please Update your application from play store");
            builder.setTitle("App Update Alert");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens this app's Play Store listing, built from the package name, and does
                    // not navigate further.
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(browseIntent);
                }
            });

            builder.setNegativeButton(R.string.skip,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the response that triggered this dialog, then routes exactly
                            // as the up-to-date path does.
                            PrefsHelper.putString(getApplicationContext(), "sales_office", versionResponse.getData().getSalesOffice());
                            PrefsHelper.putString(getApplicationContext(), "branch_office", versionResponse.getData().getBranchOffice());
                            PrefsHelper.putString(getApplicationContext(), "regd_office", versionResponse.getData().getRegdOffice());
                            PrefsHelper.putString(getApplicationContext(), "sale_contact", versionResponse.getData().getSales());
                            PrefsHelper.putString(getApplicationContext(), "support_contact", versionResponse.getData().getSupport());
                            PrefsHelper.putString(getApplicationContext(), "online_support", versionResponse.getData().getOnlineSupport());
                            PrefsHelper.putString(getApplicationContext(), "whatsapp", versionResponse.getData().getWhatsapp());
                            PrefsHelper.putString(getApplicationContext(), "email", versionResponse.getData().getEmail());
                            // login verified
                            if (!PrefsHelper.getBoolean(getApplication(), "OTPVerified") && !PrefsHelper.getBoolean(getApplication(), "ISLOGIN")) {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, DrawerActivity.class));
                                Logger.log("Details" + versionResponse.getData().getSalesOffice() + "\n" +
                                        versionResponse.getData().getBranchOffice() + "\n" + versionResponse.getData().getRegdOffice() + "\n" +
                                        versionResponse.getData().getSales() + "\n" + versionResponse.getData().getSupport() + "\n" + versionResponse.getData().getOnlineSupport() + "\n" +
                                        versionResponse.getData().getWhatsapp() + "\n" + versionResponse.getData().getEmail());
                            }
                        }
                    });
            builder.show();
        }
    }

    // ASK FOR FORCE UPDATE ONLY
    private void showForceUpdateDialog() {
        // Check if Activity is Visible
        if (isActivityVisible) {
            // Offers only an update button, so this dialog gives no way on to the login or drawer
            // screen.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.update_message));
            builder.setTitle(getString(R.string.alert_update));
            builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(browseIntent);
                }
            });
            builder.show();
        }
    }
}
