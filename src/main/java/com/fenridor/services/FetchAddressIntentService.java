package com.fenridor.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.Logger;

/**
 * Turns the location sent under "LOCATION_DATA_EXTRA" into an address line with Geocoder and
 * sends it to the ResultReceiver sent under "RECEIVER", under "RESULT_DATA_KEY". The address
 * parts are joined with ", " (e.g. "street, area, city, state pincode, country"); on failure the
 * text is an error message and the code is FAILURE_RESULT.
 */
public class FetchAddressIntentService extends IntentService {

    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra("RECEIVER");
        Location location = intent.getParcelableExtra("LOCATION_DATA_EXTRA");
        if (receiver == null) {
            return;
        }
        if (location == null) {
            deliverResult(receiver, FAILURE_RESULT, "No location data provided");
            return;
        }

        String errorMessage = "";
        List<Address> addresses = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            errorMessage = "Service not available";
            Logger.log(errorMessage + " " + e.getMessage());
        } catch (IllegalArgumentException e) {
            errorMessage = "Invalid latitude or longitude used";
            Logger.log(errorMessage + " " + location.getLatitude() + "," + location.getLongitude());
        }

        if (addresses == null || addresses.isEmpty()) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "No address found";
            }
            deliverResult(receiver, FAILURE_RESULT, errorMessage);
            return;
        }

        Address address = addresses.get(0);
        List<String> parts = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            parts.add(address.getAddressLine(i));
        }
        deliverResult(receiver, SUCCESS_RESULT, TextUtils.join(", ", parts));
    }

    private void deliverResult(ResultReceiver receiver, int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("RESULT_DATA_KEY", message);
        receiver.send(resultCode, bundle);
    }
}
