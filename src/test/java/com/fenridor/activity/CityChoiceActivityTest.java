/*
 * Robolectric tests of the city chooser's "detect my location" tap, reached from a signed-out
 * product list through open(). The first test answers the permission request with refusals and
 * checks the screen stays. The second grants both location permissions, then uses reflection to
 * give the activity the address receiver and pending flag it holds once the location settings are
 * accepted. It then delivers a position, runs the FetchAddressIntentService the activity started,
 * and reads the result the activity finishes with. The DeviceGeocoder shadow gives that service
 * whatever its static answer holds, so answer must be set before the service runs.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.services.FetchAddressIntentService;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * J19: the city chooser's "detect my location". The location itself comes from Google Play services
 * (GoogleApiClient, the location-settings check, the fused provider), which does not answer here; from
 * the settings check's success and the location the device delivers on, the app's own path runs:
 * FetchAddressIntentService with the device's Geocoder, then the detected city back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceActivityTest {

    /**
     * Reaches the chooser the way a user does: a signed-out start, the product list, then a tap on
     * its city bar. AppHost.next launches whatever the list started, so the cast fails if that tap
     * opened another screen.
     */
    private static CityChoiceActivity open() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 0, 0);
        list.findViewById(R.id.relative_city).performClick();
        return (CityChoiceActivity) AppHost.next(list);
    }

    /** J19: without the location permission the tap asks for it; refused, the screen says so and stays. */
    @Test
    public void j19_detectMyLocationAsksForThePermission() {
        CityChoiceActivity cities = open();
        cities.findViewById(R.id.linear_deted_my_location).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(cities).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Both grant results are denied, so the refusal branch runs however many permissions were
        // asked and in whatever order.
        cities.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("No permission", Buyer.toast());
        assertTrue(!cities.isFinishing());
    }

    /** J19: with the permission, the device's location is turned into an address and its city goes back as type "2". */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void j19_detectMyLocationReturnsTheCityOfTheAddress() throws Exception {
        CityChoiceActivity cities = open();
        // Both permissions are granted before the tap, so the click goes past the permission
        // request; the idle lets the work the click queued run.
        shadowOf(cities.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        cities.findViewById(R.id.linear_deted_my_location).performClick();
        AppHost.idle();

        // what the location-settings check's SUCCESS branch sets up before the location arrives
        Class<?> receiverClass = Class.forName(CityChoiceActivity.class.getName() + "$AddressResultReceiver");
        // The receiver is an inner class, so its constructor takes the outer activity first and
        // then the Handler; setAccessible lets the test call it whatever its declared access.
        java.lang.reflect.Constructor<?> make = receiverClass.getDeclaredConstructor(CityChoiceActivity.class, Handler.class);
        make.setAccessible(true);
        set(cities, "addressResultReceiver", make.newInstance(cities, new Handler(android.os.Looper.getMainLooper())));
        set(cities, "addressRequestPending", true);

        // the device: its position, and the address its geocoder gives for it
        Address address = new Address(Locale.getDefault());
        // The address carries only this line, so the expected "Surat" has to come out of this
        // text; the trim in the assertion allows for the space after the comma.
        address.setAddressLine(0, "12 Ring Road, Surat, Gujarat 395002, India");
        // answer is static and keeps this value after the test ends; it must be in place before
        // the service below calls the geocoder.
        DeviceGeocoder.answer = Collections.singletonList(address);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(21.1702);
        here.setLongitude(72.8311);
        // With addressRequestPending set to true, this position is expected to make the activity
        // start FetchAddressIntentService with it.
        cities.onLocationChanged(here);

        Intent service = null;
        // Drains every service the activity started and keeps the last one aimed at
        // FetchAddressIntentService. If there is none, service stays null and building the service
        // below fails.
        for (Intent next = shadowOf(cities).getNextStartedService(); next != null; next = shadowOf(cities).getNextStartedService()) {
            if (FetchAddressIntentService.class.getName().equals(next.getComponent().getClassName())) {
                service = next;
            }
        }
        Intent started = service;
        // Robolectric does not run a started service by itself, so the test creates it with the
        // captured intent and runs one command (flags 0, start id 1).
        Robolectric.buildIntentService(FetchAddressIntentService.class, started).create().startCommand(0, 1);
        // Waits until the receiver has handled the service's answer and the activity has finished
        // with its result.
        AppHost.await(cities::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("Surat", result.getStringExtra("cityname").trim());
        assertEquals("", result.getStringExtra("cityid"));
        // The coordinates come back as text matching the doubles set above, 21.1702 and 72.8311.
        assertEquals("21.1702", result.getStringExtra("latitude"));
        assertEquals("72.8311", result.getStringExtra("longitude"));
        assertEquals("2", result.getStringExtra("type"));
    }

    /** The device's geocoder: the address it gives for a position. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Shared by every geocoder call in the test; it starts empty, so a lookup made without
         * setup finds no address.
         */
        static List<Address> answer = Collections.emptyList();

        /**
         * Reports a geocoder as present, so code that checks for one goes on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the position and maxResults: every lookup returns answer as it stands.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    /**
     * getDeclaredField looks only at fields declared on CityChoiceActivity itself, so a renamed
     * field throws NoSuchFieldException instead of being skipped silently.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = CityChoiceActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
