/*
 * Lets the user pick a city and hands it back to the calling screen as intent extras (cityname,
 * cityid, latitude, longitude, type) before finishing. Cities come from a server list fetched once
 * in initViews. Typed or spoken text narrows that list with a case-insensitive substring match and
 * rebuilds the adapter. Tapping the detect row asks for location permission, connects a Google API
 * client and checks location settings. It then reads the device location and sends it to
 * FetchAddressIntentService, whose reply is cut down to one comma-separated part. An address
 * lookup only starts while addressRequestPending is set, and that flag links these steps.
 */
package com.fenridor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.fenridor.R;
import com.fenridor.adpter.CityListAdapter;
import com.fenridor.model.city.CityModel;
import com.fenridor.model.city.CityResponceModel;
import com.fenridor.services.FetchAddressIntentService;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PermissionHelper;
import app.util.PrefsHelper;

import java.util.ArrayList;

import retrofit2.Response;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Acts as its own listener for clicks, API client connection events and location updates, so all
 * of those callbacks read and write the fields below.
 */
public class CityChoiceActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Both coarse and fine location are passed to permissionHelper when the detect row is tapped;
     * requestLocationPermission, by contrast, asks only for fine location.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    //class
    private PermissionHelper permissionHelper;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_city_name)
    TextView txt_city_name;
    @BindView(R.id.linear_deted_my_location)
    LinearLayout linear_deted_my_location;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.img_record)
    ImageView img_record;
    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;

    private LoadingDialog progressDialog;
    /**
     * cities holds the full list, with the added "All India" entry at index 0, while
     * filteredCities is what the adapter shows. Right after loading they are the same list object.
     * Each text change then replaces filteredCities with a new list, so filtering never changes
     * cities.
     */
    private ArrayList<CityModel> cities, filteredCities;
    private CityListAdapter cityListAdapter;

    /**
     * Static, so one client is shared across instances of this activity; onClick reuses it when it
     * is already connected and builds a new one otherwise.
     */
    private static GoogleApiClient apiClient; // google location api client


    /**
     * Tracks whether the user has requested an address. If the value is true, the address
     * service is started as soon as a location is available.
     */
    private boolean addressRequestPending;

    /**
     * The formatted location address.
     */
    private String locationAddress;

    // variables
    String latitude = "", longitude = "";
    /**
     * Created in initViews and replaced by LocationRequest.create() in checkLocationSettings;
     * startLocationUpdates passes whichever object is current at that moment.
     */
    private LocationRequest locationRequest;
    /**
     * Set from getLastLocation results and from onLocationChanged; fetchAddressButtonHandler uses
     * it to choose between starting the lookup now and marking it pending.
     */
    private Location lastLocation;
    // Classes
    private FusedLocationProviderClient fusedLocationClient;    // Provider for Google Play services for location.
    private GoogleApiClient tempApiClient;

    /**
     * Created anew before each requestLastLocation call in the location flow and handed to
     * FetchAddressIntentService in the intent, so the service's reply reaches onReceiveResult
     * below.
     */
    private AddressResultReceiver addressResultReceiver;
    /**
     * Kept from onCreate so that requestLastLocation can restore the saved pending flag and
     * address later, when a location flow starts, rather than at creation time.
     */
    private Bundle savedInstanceState;

    /**
     * Order matters here. The lists must exist before setupSearch installs the watcher that
     * iterates cities, and progressDialog must exist before loadCities shows it. With no network
     * nothing is fetched, the list stays empty and searching shows nothing.
     */
    private void initViews() {
        //managers

        permissionHelper = new PermissionHelper(this);

        //models
        locationRequest = new LocationRequest();
        //util
        progressDialog = LoadingDialog.create(this);

        // array lists

        cities = new ArrayList<>();
        filteredCities = new ArrayList<>();

        //click event

        img_back.setOnClickListener(this);
        img_record.setOnClickListener(this);
        linear_deted_my_location.setOnClickListener(this);

        //other details

        setupSearch();

        if (NetworkUtil.isNetworkAvailable(this)) {
            loadCities();
        }


    }

    // Method to request permission
    private void requestLocationPermission() {
        // Both branches make the same request for fine location with request code 3; the outcome
        // comes back through onRequestPermissionsResult, which forwards it to permissionHelper.
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        }


    }

    /**
     * Builds a fresh adapter over the current filteredCities on each call. It runs after loading
     * and after every text change, so a position reported by the adapter always indexes the list
     * that adapter was given.
     */
    private void setupRecyclerView() {
        recyclerview_city.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cityListAdapter = new CityListAdapter(getApplicationContext(), filteredCities);
        recyclerview_city.setAdapter(cityListAdapter);

        cityListAdapter.setListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String id, String type, int position) {
                // position indexes filteredCities, the list this adapter was built over.
                returnResult(name, id, filteredCities.get(position).getLat(), filteredCities.get(position).getLng(), type);
            }
        });
    }

    /**
     * Delivers the choice to the caller as RESULT_OK and closes the screen. A list click passes
     * the adapter's type, while the address receiver passes an empty id and type "2".
     */
    private void returnResult(String name, String id, String lat, String lon, String type) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("cityname", name);
        returnIntent.putExtra("cityid", id);
        returnIntent.putExtra("latitude", lat);
        returnIntent.putExtra("longitude", lon);
        returnIntent.putExtra("type", type);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // method to check for location setting are they are on or not and show dialog to switch them on
    private void checkLocationSettings() {
        // check for location setting
        locationRequest = LocationRequest.create();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow(true) keeps the settings dialog from offering a "never" choice, so the
        // user is asked each time settings need a change.
        builder.setAlwaysShow(true);
        // The check runs right after connect() in buildApiClient, before onConnected has fired,
        // and its result arrives asynchronously in the callback below.
        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new com.google.android.gms.common.api.ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                locationSettingsResult.getLocationSettingsStates();
                // Only SUCCESS and RESOLUTION_REQUIRED are handled; any other status code ends
                // this path with no lookup and no message to the user.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. locationapi client can be initialize location request can be made here
                        addressRequestPending = true;
                        addressResultReceiver = new AddressResultReceiver(new Handler());
                        requestLastLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        // Opens the system dialog for changing the settings with request code 1;
                        // if the intent cannot be sent, the exception is only printed.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(CityChoiceActivity.this, 1);

                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }

    // method to start address service
    private void startAddressService() {
        // The service gets the receiver and lastLocation under the extra keys "RECEIVER" and
        // "LOCATION_DATA_EXTRA". Every caller reaches this only after lastLocation has been set
        // from a location result or checked to be non-null.
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("RECEIVER", addressResultReceiver);
        intent.putExtra("LOCATION_DATA_EXTRA", lastLocation);
        startService(intent);
    }

    /**
     * Launches a speech recognizer with request code 1234. onActivityResult puts the first result
     * into the search box, which fires the text watcher and filters the list.
     */
    private void startVoiceSearch() {
        Intent intent
                = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Specify free form of input
        intent.putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getApplicationContext().getPackageName());
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Up to 1000 alternatives may come back, but onActivityResult uses only the first one.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1000);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");

        // Start the activity, the intent will be populated with the speech text
        startActivityForResult(
                intent, 1234 /* requestCode */);
    }

    // method to restore the state of activity from the bundle
    private void restoreState(Bundle savedInstanceState) {
        // Only the two keys written by onSaveInstanceState are read; a missing key leaves the
        // matching field as it was.
        if (null != savedInstanceState) {
            // Check savedInstanceState to determine whether the address service was closed before changing the device configuration
            if (savedInstanceState.keySet().contains("address-request-pending")) {
                addressRequestPending = savedInstanceState.getBoolean("address-request-pending");
            }
            // Check savedInstanceState to determine what was the last address received
            if (savedInstanceState.keySet().contains("location-address")) {
                locationAddress = savedInstanceState.getString("location-address");
                Logger.log("ADDRESS " + locationAddress);
            }
        }
    }


    /**
     * Fetches the city list once, and the dialog is dismissed on both success and failure. The
     * list is replaced only when the body is present and its code is 200; otherwise the empty
     * initial list stays and nothing is shown.
     */
    private void loadCities() {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getCityList().enqueue(new retrofit2.Callback<CityResponceModel>() {
            @Override
            public void onResponse(retrofit2.Call<CityResponceModel> call, Response<CityResponceModel> response) {
                progressDialog.dismiss();
                CityResponceModel responce_model = response.body();
                if (responce_model != null && responce_model.getCode() == 200) {
                    cities = ((ArrayList<CityModel>) responce_model.getData());
                    // The "All India" entry goes in at index 0, ahead of the server cities, so it
                    // shows first whenever the search text is empty.
                    cities.add(0, new CityModel("0", "All India", "1","1","",""));
                    // Same object as cities, not a copy; filtering later builds new lists instead
                    // of changing this one.
                    filteredCities = cities;
                    setupRecyclerView();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CityResponceModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads the last known location once and, if a lookup is pending, starts the address service.
     * On API 23 and above it returns early, with no message, when neither fine nor coarse location
     * is granted.
     */
    private void requestLastLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Saved values are restored, but the pending flag the caller has just set is kept.
        boolean pending = addressRequestPending;
        // For example, checkLocationSettings sets the flag to true just before calling here; a
        // saved false restored at this point would otherwise cancel that lookup.
        restoreState(savedInstanceState);
        addressRequestPending = pending;

        // Find the latitude and longitude
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // get last known location
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new com.google.android.gms.tasks.OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // got location. do anything with this location
                if (location == null) {
                    // A null location only logs. Later onLocationChanged calls can still start the
                    // lookup, because the pending flag stays set.
                    Log.w(TAG, "onSuccess:null");
                    return;
                }
                lastLocation = location;
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                PrefsHelper.showMessage(getApplicationContext(), "LOCATION Is:-" + latitude + "--" + longitude);
                Log.d("LATLONG", latitude + "--" + longitude);

                if (addressRequestPending) {
                    startAddressService();
                }
                // Determine whether a Geocoder is available.
                if (!Geocoder.isPresent()) {
                    // Only a warning; the address service has already been started above, whatever
                    // this check finds.
                    showSnackbar(getString(R.string.no_geocoder_available));

                }
            }

        }).addOnFailureListener(this, new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w(TAG, "getLastLocation:onFailure", e);
            }
        });

    }


    // build google api client
    private void buildApiClient() {
        // connect() returns before the client is connected, so checkLocationSettings runs first;
        // onConnected follows separately and calls startLocationUpdates.
        Log.e(TAG, "Init google api client");
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        apiClient.connect();
        checkLocationSettings();
    }


    // Shows a {@link Snackbar} using {@code text}.
    public void showSnackbar( final String text) {
        // Shows nothing if the content view cannot be found.
        View container = findViewById(android.R.id.content);
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_LONG).show();
        }
    }

    // method to start location update service
    protected void startLocationUpdates() {
        // Without fine location it asks for permission and stops. With it, it requests updates
        // delivered to onLocationChanged, marks a lookup pending and also reads the last known
        // location, so either result can start the address service.
        Log.e(TAG, "startLocationUpdates");
        // check if permission is available for location access
        if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // if not available then request for access of the permission
            requestLocationPermission();
        } else {
            // if available then request for location update
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            addressRequestPending = true;
            addressResultReceiver = new AddressResultReceiver(new Handler());
            requestLastLocation();
        }
    }

    /**
     * Starts the lookup at once when a location is already known; otherwise it sets the pending
     * flag so that the next location result starts it.
     */
    public void fetchAddressButtonHandler(View view) {
        // Start the address service right away when a location is known, otherwise mark the request as pending.
        if (lastLocation != null) {
            startAddressService();
            return;
        }

        addressRequestPending = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the voice search result is handled; every other request code goes straight to the
        // superclass.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!thingsYouSaid.isEmpty()) {
                String des = thingsYouSaid.get(0);
                // Setting the text fires setupSearch's watcher, which filters the list by the
                // spoken phrase.
                edt_search.setText(des);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /****************** Listener ****************/
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in onCreate.
        if (v == img_back) {
            finish();
        } else if (v == img_record) {
            startVoiceSearch();
        } else if (v == linear_deted_my_location) {
            // Asks for both coarse and fine location. On grant it reuses the static client if it
            // is connected, or otherwise builds and connects a new one, which also starts the
            // settings check.
            permissionHelper.request(LOCATION_PERMISSIONS, new PermissionHelper.PermissionResultListener() {
                @Override
                public void onGranted() {
                    if (apiClient != null && apiClient.isConnected()) {
                        Log.e(TAG, "onResume api client connect");
                        startLocationUpdates();
                    } else {
                        buildApiClient();
                        Log.e(TAG, "onResume init api client");
                    }
                    tempApiClient = new GoogleApiClient.Builder(CityChoiceActivity.this)
                            .addApi(LocationServices.API)
                            .build();
                }

                @Override
                public void onDenied() {
                    PrefsHelper.showMessage(CityChoiceActivity.this,"No permission");
                }
            });
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choice);
        ButterKnife.bind(this);
        // Stored for requestLastLocation, which restores the saved state only when a location flow
        // starts.
        this.savedInstanceState = savedInstanceState;
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Location updates are removed only while the client is connected; otherwise nothing is
        // done here.
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // permissionHelper is null only before initViews has run; any exception thrown by the
            // helper is printed and swallowed.
            if (permissionHelper != null)
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save whether the address has been requested.
        savedInstanceState.putBoolean("address-request-pending", addressRequestPending);

        // Save the address string.
        savedInstanceState.putString("location-address", locationAddress);
        super.onSaveInstanceState(savedInstanceState);
    }

    // Called when the location has changed.
    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites lastLocation and the latitude and longitude strings that the
        // address receiver sends back. It also starts another lookup for as long as the pending
        // flag stays set.
        lastLocation = location;
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        PrefsHelper.showMessage(getApplicationContext(), "LOCATION :-" + latitude + "--" + longitude);
        Log.d("LATLONG", latitude + "--" + longitude);
        if (addressRequestPending) {
            startAddressService();
        }
    }

    // city searching service
    public void setupSearch() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new list each time, so the previous adapter keeps its old data and cities
                // itself is never modified.
                filteredCities = new ArrayList<>();
                if ((s.toString().length() > 0)) {
                    String mysearch = s.toString().toLowerCase();// this is the text that will be searched
                    edt_search.getText().toString();
                    for (int i = 0; i < cities.size();
                         i++) { // this loop will itterate through the arraylist
                        // Case-insensitive substring match: typing "ind" keeps "All India" and
                        // every city whose name contains those letters in that order.
                        if (cities.get(i).getName().toLowerCase().contains(mysearch)) {

                            filteredCities.add(cities.get(i));
                        }
                    }
                } else {
                    // Empty text shows every city again, including the added first entry.
                    filteredCities.addAll(cities);
                }
                // A new adapter over filteredCities, with the city listener, replaces the previous one on each change.
                setupRecyclerView();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Called when the Google API client has connected.
    @Override
    public void onConnected(Bundle bundle) {
        // Both branches fall through to startLocationUpdates below, which checks the fine location
        // permission again.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request for the permission
            requestLocationPermission();
        } else {
            Log.e(TAG, "onConnected get last know location");
            // This value is only logged here; the address lookup is started by the later location
            // results instead.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (lastLocation != null) {
                Log.e(TAG, "onConnected get last know location not null");

            } else {
                Log.e(TAG, "onConnected get last know location null");
            }
        }
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    /**
     * Receiver for data sent from FetchAddressIntentService.
     */
    private class AddressResultReceiver extends ResultReceiver {
        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Returns the third part from the end of the received address as the chosen city.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            locationAddress = resultData.getString("RESULT_DATA_KEY");
            Logger.log("ADDRESS " + locationAddress);
            // For example, "A, B, C, D" splits into four parts and parts[1] is " B", with its
            // leading space kept, because only the comma is removed.
            if (!TextUtils.isEmpty(locationAddress)) {

                // split received address
                String[] parts = locationAddress.split(",");
                // return best matching location from derived address
                if (parts.length >= 3 && !TextUtils.isEmpty(parts[parts.length - 3])) {
                    // An address with fewer than three parts, or with an empty third-from-last
                    // part, returns nothing and leaves the screen open.
                    Logger.log("ADDRESS SHORT IS :-" + parts[parts.length - 3]);
                    // Sends the city with an empty id and type "2", along with the latitude and
                    // longitude strings from the latest location.
                    returnResult(parts[parts.length - 3],"",latitude,longitude,"2");
                }
            }

        }
    }

}
