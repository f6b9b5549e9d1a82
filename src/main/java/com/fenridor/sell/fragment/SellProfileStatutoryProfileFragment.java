/*
 * Collects a seller's GSTIN, PAN and DGFT entries together with the device's location and
 * looked-up address, and posts them to the profile update API. onCreateView binds the views and
 * fills the fields from the USERDETAILS argument. onResume requests location permissions, then
 * either starts updates on the already connected static client or builds and connects one, whose
 * onConnected starts updates. Coordinates arrive through onLocationChanged and fetchLastLocation,
 * and each launches FetchAddressIntentService while addressRequestPending is true;
 * AddressResultReceiver stores the returned address and clears that flag. The save button
 * validates GSTIN and PAN, then sends the fields, address and coordinates asynchronously.
 */
package com.fenridor.sell.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.sell.model.CommonModelForsell;
import com.fenridor.sell.model.Usermodel.UserDetailsModel;
import com.fenridor.services.FetchAddressIntentService;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.common.ConnectionResult;
import androidx.core.content.ContextCompat;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import app.network.ApiClient;
import app.network.ApiService;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import app.tracking.InquiryTracker;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import util.ValidationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class SellProfileStatutoryProfileFragment extends Fragment
    implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

  /**
   * ButterKnife.bind fills these view fields in onCreateView. They are package-visible because the
   * binding class assigns them directly, and they must not be used before onCreateView.
   */
  @BindView(R.id.btn_save_profile) MaterialButton btn_save_profile;

  @BindView(R.id.txt_map_location) TextView txt_map_location;
  @BindView(R.id.txt_catlog_url) TextView txt_catlog_url;

  @BindView(R.id.edt_gstin) TextInputEditText edt_gstin;
  @BindView(R.id.edt_pan_no) TextInputEditText edt_pan_no;
  @BindView(R.id.edt_dgft_code) TextInputEditText edt_dgft_code;

  @BindView(R.id.layout_gstin) TextInputLayout layout_gstin;
  @BindView(R.id.layout_pan_no) TextInputLayout layout_pan_no;
  @BindView(R.id.layout_dgft_code) TextInputLayout layout_dgft_code;

  /**
   * Created in populateFields and shown for the length of each save request; both network
   * callbacks dismiss it.
   */
  private LoadingDialog progressDialog;
  /**
   * Fine and coarse location are requested together from onResume.
   */
  private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
  private PermissionHelper permissionHelper;
  /**
   * Filled from the USERDETAILS argument and read only to prefill the three inputs.
   */
  private ArrayList<UserDetailsModel> userDetailsList;
  private GoogleApiClient pendingApiClient;
  /**
   * Kept as strings because they go straight into the request map. They stay empty until the first
   * location fix, so a save before any fix sends empty coordinates.
   */
  String latitude = "", longitude = "";
  /**
   * This flag gates startAddressService in both location callbacks. It is set true in
   * populateFields, startLocationUpdates and the satisfied-settings branch.
   */
  private boolean addressRequestPending;
  /**
   * Sent as address in the save request; null until the receiver or restoreState sets it, and sent
   * as an empty string while null.
   */
  private String currentAddress;
  private FusedLocationProviderClient fusedLocationClient;
  /**
   * The location handed to FetchAddressIntentService; onConnected, onLocationChanged and the
   * last-location success callback each overwrite it.
   */
  private Location lastLocation;
  private AddressResultReceiver addressResultReceiver;
  /**
   * Used by startLocationUpdates. populateFields creates one with default settings, and
   * resolveLocationSettings replaces it with LocationRequest.create(), so updates use whichever
   * object is current when they are requested.
   */
  private LocationRequest locationRequest;
  /**
   * Because this is static, one client is shared across fragment instances. onStop does not null it,
   * so later checks still find it.
   */
  private static GoogleApiClient googleApiClient;
  /**
   * This keeps the creation bundle so restoreState can read it later, the first time
   * fetchLastLocation runs.
   */
  private Bundle savedState;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    try {
      if (permissionHelper != null) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /* Asks for the location permissions and starts location updates once they are granted */
  @Override
  public void onResume() {
    super.onResume();
    // permissionHelper is set in onCreateView, which the fragment lifecycle runs before onResume,
    // so it is non-null here.
    permissionHelper.request(locationPermissions, new PermissionHelper.PermissionResultListener() {
      @Override
      public void onGranted() {
        // A connected shared client lets updates start at once. After onStop the client is
        // disconnected but non-null, so a resume after a stop takes the else branch, which builds
        // a new client; updates then begin in onConnected.
        if (googleApiClient != null && googleApiClient.isConnected()) {
          Log.e("TAG", "onResume api client connect");
          startLocationUpdates();
        } else {
          initGoogleApiClient();
          Log.e("TAG", "onResume init api client");
        }

        pendingApiClient = new GoogleApiClient.Builder(getContext()).addApi(LocationServices.API).build();
      }

      @Override
      public void onDenied() {
        // A denial only shows a message and gathers no location, so a later save sends empty
        // coordinates.
        PrefsHelper.showMessage(getContext(), "No permission");
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.sell_fragment_statutory_profile, container, false);
    // Binding must come before populateFields, which reads the bound button and text inputs.
    ButterKnife.bind(this, view);
    savedState = savedInstanceState;
    populateFields(view);

    return view;
  }

  /*
   * set up helpers and fill the
   * fields from the passed user details
   */
  private void populateFields(View view) {

    // This empty list is replaced below by the list from the arguments.
    userDetailsList = new ArrayList<>();
    // Starts true so that the first location fix triggers an address lookup.
    addressRequestPending = true;
    progressDialog = LoadingDialog.create(getContext());
    btn_save_profile.setOnClickListener(this);

    permissionHelper = new PermissionHelper(getActivity());
    addressResultReceiver = new AddressResultReceiver();

    // A default request object, so startLocationUpdates has one even if resolveLocationSettings
    // has not run.
    locationRequest = new LocationRequest();

    // The bundle from getArguments() must hold a list under USERDETAILS. If the entry is missing, the list is
    // null and isEmpty throws.
    userDetailsList = (ArrayList<UserDetailsModel>) getArguments().getSerializable("USERDETAILS");

    if (!userDetailsList.isEmpty()) {
      // Every entry is applied in order and only non-empty values are written. With two entries
      // where the first has a GST number and the second has none, the field keeps the first value;
      // a later non-empty value replaces an earlier one.
      for (int i = 0; i < userDetailsList.size(); i++) {

        if (!TextUtils.isEmpty(userDetailsList.get(i).getTaxGstno())) edt_gstin.setText(userDetailsList.get(i).getTaxGstno());

        if (!TextUtils.isEmpty(userDetailsList.get(i).getTaxPanno())) edt_pan_no.setText(userDetailsList.get(i).getTaxPanno());

        if (!TextUtils.isEmpty(userDetailsList.get(i).getTaxDgftno())) edt_dgft_code.setText(userDetailsList.get(i).getTaxDgftno());
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Only the save button is wired to this listener. A save is sent only with a network
    // connection and only when both validators return true.
    if (v == btn_save_profile) {
      if (NetworkUtil.isNetworkAvailable(getContext())) {
        // The && stops at the first failure, so when the GSTIN is invalid the PAN check is skipped
        // and only one snackbar appears.
        if (validateGstin() && validatePan()) {
          submitStatutoryDetails();
        }
      }
    }
  }

  private void submitStatutoryDetails() {
    // The dialog stays up until one of the callbacks below dismisses it.
    progressDialog.show();
    Map<String, String> headerMap = new HashMap<>();
    // Both the name and the value of the single header come from string resources.
    headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

    Map<String, String> addressMap = new HashMap<>();
    addressMap.put("user_id", PrefsHelper.getString(getContext(), "USER_ID"));
    // Each form key is always sent: an empty input maps to "" rather than being left out.
    if (!TextUtils.isEmpty(edt_gstin.getText().toString())) addressMap.put("gstno", edt_gstin.getText().toString());
    else addressMap.put("gstno", "");
    if (!TextUtils.isEmpty(edt_pan_no.getText().toString())) addressMap.put("panno", edt_pan_no.getText().toString());
    else addressMap.put("panno", "");
    if (!TextUtils.isEmpty(edt_dgft_code.getText().toString())) addressMap.put("dgftno", edt_dgft_code.getText().toString());
    else addressMap.put("dgftno", "");

    // currentAddress is set by AddressResultReceiver or restoreState. Without an address, an empty
    // string is sent.
    if (!TextUtils.isEmpty(currentAddress)) addressMap.put("address", currentAddress);
    else addressMap.put("address", "");

    if (!TextUtils.isEmpty(latitude)) addressMap.put("latitude", latitude);
    else addressMap.put("latitude", "");
    if (!TextUtils.isEmpty(longitude)) addressMap.put("longitude", longitude);
    else addressMap.put("longitude", "");

    // profile_select_id and user_id both come from stored preferences, not from this form.
    addressMap.put("profile_select_id", PrefsHelper.getString(getContext(), "USER_TYPE"));

    // Logs every key and value sent, at debug level.
    for (String key : addressMap.keySet()) {
      Log.d("Map=key", key + "==" + addressMap.get(key));
    }

    // enqueue sends the request off the main thread. Retrofit on Android delivers the callbacks on
    // the main thread, so the toast and dialog calls in them touch the UI directly.
    ApiClient.getClient().create(ApiService.class).updateStatutoryProfile(headerMap, addressMap).enqueue(new Callback<CommonModelForsell>() {
      @Override
      public void onResponse(Call<CommonModelForsell> call, Response<CommonModelForsell> response) {
        progressDialog.dismiss();
        try {
          // A successful HTTP status shows response.message(), the HTTP reason phrase, and records
          // Step-4 for the stored company and user; the response body is not read.
          if (response.isSuccessful()) {
            ToastHelper.INSTANCE.showSuccess(getActivity(), response.message(), true);
            InquiryTracker.trackStep(PrefsHelper.getString(getContext(), "COMPANY"), PrefsHelper.getString(getContext(), "USER_ID"), "Step-4");
          } else {
            ToastHelper.INSTANCE.showFailureFromContext(getActivity(), response.message(), true);
          }
        } catch (Exception e) {
          // Any exception while handling the response is replaced by the generic technical error
          // message.
          e.printStackTrace();
          ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error), true);
        }
      }

      @Override
      public void onFailure(Call<CommonModelForsell> call, Throwable t) {
        // The dialog is dismissed inside the try and again in the catch, so it closes even if
        // logging or the toast throws.
        try {
          progressDialog.dismiss();
          Logger.log("Error" + t.getMessage());
          ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.error), true);
        } catch (Exception e) {
          e.printStackTrace();
          progressDialog.dismiss();
        }
      }
    });
  }

  public boolean validateGstin() {
    // An empty GSTIN counts as valid, so the field is optional. A non-empty value must pass
    // ValidationHelper.isValidGstin; an exception from that check also counts as invalid, but no
    // snackbar is shown.
    boolean valid = true;

    if (!TextUtils.isEmpty(edt_gstin.getText().toString())) {
      try {
        if (!ValidationHelper.isValidGstin(edt_gstin.getText().toString())) {

          showSnackbar("Enter Valid GST Number");
          valid = false;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        valid = false;
      }
    }
    return valid;
  }

  public boolean validatePan() {
    // An empty PAN is accepted. Otherwise the trimmed, upper-cased text must be exactly five
    // letters, four digits and one letter, so " abcde1234f " passes while "ABCD1234F" fails.
    if (!TextUtils.isEmpty(edt_pan_no.getText().toString())) {
      edt_pan_no.getText().toString().trim();
      Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
      Matcher matcher = pattern.matcher(edt_pan_no.getText().toString().trim().toUpperCase());

      if (!matcher.matches()) {
        showSnackbar("Enter Valid PAN Number");
        return false;
      }
      return true;
    }
    return true;
  }

  @Override
  public void onLocationChanged(Location location) {
    // Each update overwrites the stored coordinates. While no address has arrived the flag stays
    // true, so every update starts another lookup; once the receiver clears the flag, later
    // updates only refresh latitude and longitude.
    lastLocation = location;
    latitude = String.valueOf(lastLocation.getLatitude());
    longitude = String.valueOf(lastLocation.getLongitude());
    Log.d("LATLONG", latitude + "--" + longitude);
    if (addressRequestPending) {
      startAddressService();
    }
  }

  @Override
  public void onConnected(Bundle bundle) {
    // Without fine location, the permission is requested instead of reading the last location;
    // startLocationUpdates below still runs and makes the same check.
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      requestLocationPermission();
    } else {
      // Gets the best and most recent location currently available, which
      // may be null
      // in rare cases when a location is not available.

      Log.e("TAG", "onConnected get last know location");
      // startAddressService uses the value stored here until a newer fix replaces it.
      lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
      if (lastLocation != null) {
        Log.e("TAG", "onConnected get last know location not null");
      } else {
        Log.e("TAG", "onConnected get last know location null");
      }
    }

    startLocationUpdates();
  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
  }

  /*
   * start address
   * service
   */
  private void startAddressService() {
    // The service gets the result receiver and the location to look up. Its answer comes back
    // through AddressResultReceiver.onReceiveResult, where the address is stored.
    Intent intent = new Intent(getContext(), FetchAddressIntentService.class);
    intent.putExtra("RECEIVER", addressResultReceiver);
    intent.putExtra("LOCATION_DATA_EXTRA", lastLocation);
    getContext().startService(intent);
  }

  protected void startLocationUpdates() {
    Log.e("TAG", "startLocationUpdates");
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      requestLocationPermission();
    } else {
      // Registers this fragment as the listener on the shared client, so onLocationChanged
      // receives fixes until stopLocationUpdates removes it in onPause.
      LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
      // Setting the flag again makes the next fix start an address lookup, even after an earlier
      // lookup succeeded.
      addressRequestPending = true;
      // Also fetches the last known location, so there can be a fix before the first update
      // arrives.
      fetchLastLocation();
    }
  }

  protected void stopLocationUpdates() {
    Log.e("TAG", "stopLocationUpdates");
    // Removes this listener from the shared client; onPause calls this only while that client is
    // connected.
    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
  }

  /*
   * fetch location from
   * play service
   */

  @SuppressWarnings({"MissingPermission"}) private void fetchLastLocation() {

    fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());

    // restoreState runs on the first call only, and the pending flag that startLocationUpdates
    // just set is kept.
    boolean pending = addressRequestPending;
    restoreState(savedState);
    savedState = null;
    addressRequestPending = pending;

    // Below API 23 this method makes no runtime check. From API 23 it returns silently unless fine
    // or coarse location is granted; either one is enough.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
          && getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        return;
      }
    }
    // The object from getContext() is cast to Activity here, so it must be one.
    fusedLocationClient.getLastLocation().addOnSuccessListener((Activity) getContext(), new OnSuccessListener<Location>() {
      @Override
      public void onSuccess(Location location) {
        // A null last location leaves the previous coordinates and the address flag unchanged.
        if (location == null) {
          Log.w("TAG", "onSuccess:null");
          return;
        }

        lastLocation = location;
        latitude = String.valueOf(lastLocation.getLatitude());
        longitude = String.valueOf(lastLocation.getLongitude());
        Log.d("LATLONG", latitude + "--" + longitude);
        if (addressRequestPending) {
          startAddressService();
        }

        // Determine whether a Geocoder is available.
        if (!Geocoder.isPresent()) {
          showSnackbar(getString(R.string.no_geocoder_available));
          return;
        }
      }
    }).addOnFailureListener((Activity) getContext(), new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        Log.w("TAG", "getLastLocation:onFailure", e);
      }
    });
  }

  /*
   * Request location
   * permission
   */
  private void requestLocationPermission() {
    // Fine location is requested from the host activity under code 3 in both branches.
    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

      ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
    } else {
      ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
    }
  }

  /*
   * Check location settings
   * and fetch the last location
   * when they are satisfied
   */
  private void checkLocationSettings(Context context) {

    // A separate client, built and connected just for this check, is disconnected as soon as the
    // result arrives.
    GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
    client.connect();

    LocationRequest mLocationRequest = LocationRequest.create();
    // high accuracy priority
    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    // The 10000 ms and 5000 ms intervals only describe the wanted accuracy to the settings check;
    // this request object is never used for updates.
    mLocationRequest.setInterval(10000L);
    mLocationRequest.setFastestInterval(5000L);

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
    builder.setAlwaysShow(true);

    LocationServices.SettingsApi.checkLocationSettings(client, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
      @Override
      public void onResult(LocationSettingsResult result) {
        client.disconnect();
        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
          case LocationSettingsStatusCodes.SUCCESS:

            Log.i("TAG", "All location settings are satisfied.");
            // When the settings are satisfied, the last location is fetched and the flag is set
            // again; the other two status codes only log.
            fetchLastLocation();

            addressRequestPending = true;
            break;
          case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

            Log.i("TAG", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
            break;
          case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
            Log.i("TAG", "Location settings are inadequate, and cannot be fixed here. Dialog " + "not created.");
            break;
        }
      }
    });
  }

  /*
   * Initialize google api
   * client for fetch location
   */
  private void initGoogleApiClient() {

    Log.e("TAG", "Init google api client");

    // The new client replaces the static one for every instance. Connecting is asynchronous and
    // ends in onConnected, while the two settings checks below start at once without waiting for
    // it.
    googleApiClient = new GoogleApiClient.Builder(getContext()).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    googleApiClient.connect();
    checkLocationSettings(getContext());
    // Unlike checkLocationSettings, this check runs on the shared client and can ask the user to
    // change settings.
    resolveLocationSettings();
  }

  /*
   * Check location settings with the
   * shared api client and ask the user
   * to change them when required
   */
  private void resolveLocationSettings() {

    // Replacing locationRequest here means later startLocationUpdates calls use a
    // LocationRequest.create() default, not the object built in populateFields.
    locationRequest = LocationRequest.create();
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    builder.setAlwaysShow(false);

    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
      @Override
      public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        locationSettingsResult.getLocationSettingsStates();
        switch (status.getStatusCode()) {
          case LocationSettingsStatusCodes.SUCCESS:
            fetchLastLocation();
            break;
          // The settings dialog is launched from the activity with request code 1; any status
          // other than SUCCESS or RESOLUTION_REQUIRED is ignored.
          case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
            try {
              // Show the dialog to change the location settings.
              status.startResolutionForResult(getActivity(), 1);
            } catch (IntentSender.SendIntentException e) {
              e.printStackTrace();
            }
            break;
        }
      }
    });
  }

  /*
   * show snackbar of
   * message
   */
  private void showSnackbar(final String text) {
    // The snackbar attaches to the activity's content view; if that view is missing, nothing is
    // shown.
    View container = getActivity().findViewById(android.R.id.content);
    if (container != null) {
      Snackbar.make(container, text, Snackbar.LENGTH_LONG).show();
    }
  }

  /*
   * get previos address
   * and location details and
   * assign value to local
   * class variable
   */
  private void restoreState(Bundle savedInstanceState) {
    // A null bundle, as on first creation, changes nothing. Each key is read only if present, so a
    // bundle holding only one key restores only that value.
    if (savedInstanceState != null) {
      if (savedInstanceState.keySet().contains("address-request-pending")) {
        addressRequestPending = savedInstanceState.getBoolean("address-request-pending");
      }
      if (savedInstanceState.keySet().contains("location-address")) {
        currentAddress = savedInstanceState.getString("location-address");
      }
    }
  }

  /* Saves the address request state */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Uses the same two keys that restoreState reads; the stored address is null if no lookup has
    // succeeded.
    outState.putBoolean("address-request-pending", addressRequestPending);
    outState.putString("location-address", currentAddress);
    super.onSaveInstanceState(outState);
  }

  /*
   * Address result
   * receiver
   */
  private class AddressResultReceiver extends ResultReceiver {
    /**
     * With no Handler, onReceiveResult runs on whatever thread sends the result, which is why the
     * fields are updated through runOnUiThread.
     */
    protected AddressResultReceiver() {
      super(null);
    }

    /* Runs on the service's thread; a found address is shown and kept for saving */
    @Override
    protected void onReceiveResult(final int resultCode, Bundle resultData) {
      // A missing bundle or key gives a null address.
      final String address = resultData == null ? null : resultData.getString("RESULT_DATA_KEY");
      Activity activity = getActivity();
      // Results that arrive after detach or carry any code other than SUCCESS_RESULT are dropped.
      // addressRequestPending then stays true, so the next location fix starts another lookup.
      if (activity == null || resultCode != FetchAddressIntentService.SUCCESS_RESULT) return;
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          currentAddress = address;
          // Clearing the flag stops further lookups until startLocationUpdates or a satisfied
          // settings check sets it again.
          addressRequestPending = false;
          // The view field may have been cleared, so it is checked before its text is set.
          if (txt_map_location != null) txt_map_location.setText(address);
        }
      });
    }
  }

  /* Stops location updates while the api client is connected */
  @Override
  public void onPause() {
    super.onPause();
    Log.e("TAG", "onPause stopLocationUpdates");
    // Updates are removed only while the shared client passes isConnected().
    if (googleApiClient != null && googleApiClient.isConnected()) {
      stopLocationUpdates();
    }
  }

  /* Disconnects the api client */
  @Override
  public void onStop() {
    // The client is disconnected but kept, so a later onResume finds it non-null.
    if (googleApiClient != null) {
      Log.e("TAG", "onStop disconnect api client");
      googleApiClient.disconnect();
    }
    super.onStop();
  }
}
