/*
 * Tracks the device position for an Activity through Android's LocationManager. The constructor
 * keeps the Activity only through a weak reference and at once runs getLocation. That method
 * checks which providers are on, asks for location permission when it is missing, and otherwise
 * registers this object for network and GPS updates, seeding the position from the last known fix.
 * Later fixes arrive in onLocationChanged and replace the stored Location, which getLatitude and
 * getLongitude read. canGetLocation re-reads provider state, showSettingsAlert offers the system
 * location settings, and removeListener stops updates and drops the Activity.
 */
package com.elsazo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.elsazo.App;
import com.elsazo.R;

import java.lang.ref.WeakReference;

/**
 * Get Location of current mobile
 */

public class GPSTracker implements LocationListener {

    private static final String TAG = "GPSTracker";
    // flag for GPS status
    private boolean isGPSEnabled = false;

    // flag for network status
    private boolean isNetworkEnabled = false;

    // flag for location availability
    private boolean canGetLocation = false;

    /**
     * Latest fix, from a last-known lookup or from onLocationChanged; stays null when neither has
     * supplied one.
     */
    private Location location; // location
    /**
     * Cached from the last non-null fix; as doubles they start at 0.0, so with no fix ever the
     * getters return 0.0 and 0.0.
     */
    private double latitude; // latitude
    private double longitude; // longitude

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60; // 1 minute

    // Declaring a Location Manager
    private LocationManager locationManager;

    /**
     * Held weakly so the tracker does not keep the Activity alive; get() can return null once the
     * Activity is collected, and the methods that use the Activity check for that.
     */
    private WeakReference<Activity> activityWeakReference;

    public GPSTracker(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        // getLocation is private and runs only here, so the permission and listener setup happens
        // once per tracker.
        getLocation();
    }

    /**
     * Function to get the user's current location
     */
    private void getLocation() {
        // An Exception thrown by any step is caught at the end and logged, and fields keep
        // whatever was set before the failure.
        try {
            Activity context = activityWeakReference.get();
            // A collected Activity skips everything, leaving the flags false and location null.
            if (context != null) {
                locationManager = (LocationManager) context
                        .getSystemService(Context.LOCATION_SERVICE);
                // getting GPS status
                if (locationManager != null) {
                    isGPSEnabled = locationManager
                            .isProviderEnabled(LocationManager.GPS_PROVIDER);

                    // getting network status
                    isNetworkEnabled = locationManager
                            .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                    // With both providers off, nothing is registered and the canGetLocation field
                    // stays false.
                    if (!isGPSEnabled && !isNetworkEnabled) {
                        // no network provider is enabled
                    } else {
                        this.canGetLocation = true;
                        // First get location from Network Provider
                        if (isNetworkEnabled) {
                            // Permission is asked for only when fine and coarse are both missing;
                            // with either one granted, the network listener is registered.
                            // requestPermissions returns at once without a result, so a grant made
                            // later does not register a listener by itself. The coarse check uses
                            // the App instance as its context rather than the Activity.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED)
                                ActivityCompat.requestPermissions(context,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                        1);
                            else {
                                // Updates come at most once a minute (60000 ms) and only after a
                                // move of 10 metres; the long distance is widened to the float
                                // this method takes.
                                locationManager.requestLocationUpdates(
                                        LocationManager.NETWORK_PROVIDER,
                                        MIN_TIME_BW_UPDATES,
                                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                                Log.d("Network", "Network");
                                if (locationManager != null) {
                                    // Seeds the position from the network's last fix, which may be
                                    // null or old; a non-null result here makes the GPS block
                                    // below skip.
                                    location = locationManager
                                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                    if (location != null) {
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                    }
                                }
                            }
                        }

                        // if GPS Enabled get lat/long using GPS Services
                        if (isGPSEnabled) {
                            // GPS is tried only when the network gave no last-known fix, for
                            // example when the network provider is off, permission is missing or
                            // no network fix is cached.
                            if (location == null) {
                                // GPS needs fine permission. It is asked for here unless the
                                // network branch above has already asked.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    // Example: with the network on and fine and coarse both
                                    // denied, the network block already asked, so this condition
                                    // is false and no second request starts; with the network off,
                                    // the request is made here.
                                    if (!isNetworkEnabled || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                                            == PackageManager.PERMISSION_GRANTED)
                                        ActivityCompat.requestPermissions(context,
                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                                1);
                                } else if (locationManager != null) {
                                    // Reached only with fine permission granted; registers GPS
                                    // with the same one-minute and 10-metre limits.
                                    locationManager.requestLocationUpdates(
                                            LocationManager.GPS_PROVIDER,
                                            MIN_TIME_BW_UPDATES,
                                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                                    Log.d("GPS Enabled", "GPS Enabled");
                                    // Overwrites location with the GPS last fix, which may be
                                    // null, in which case latitude and longitude keep their
                                    // earlier values.
                                    location = locationManager
                                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                    if (location != null) {
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage(), e);
        }
    }

    /**
     * Function to get latitude
     */

    public double getLatitude() {
        // Refreshes the cached latitude from the current fix when there is one; otherwise returns
        // the last cached value, or 0.0 if no fix ever arrived.
        if (location != null) {
            latitude = location.getLatitude();
        }
        // return latitude
        return latitude;
    }

    /**
     * Function to get longitude
     */

    public double getLongitude() {
        // Same rule as getLatitude, applied to longitude.
        if (location != null) {
            longitude = location.getLongitude();
        }
        // return longitude
        return longitude;
    }

    /**
     * Function to check if GPS or network provider is enabled
     *
     * @return boolean
     */

    public boolean canGetLocation() {
        // getting GPS status
        this.isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        this.isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Queries the providers on every call, so the result reflects settings changed since
        // construction, unlike the flags set in getLocation; it says nothing about permission or
        // whether a fix exists.
        if (!isGPSEnabled && !isNetworkEnabled) {
            this.canGetLocation = false;
        } else {
            this.canGetLocation = true;
        }
        return this.canGetLocation;
    }

    /**
     * Function to show settings alert dialog
     */

    public void showSettingsAlert() {
        // The Activity is needed to build and show the dialog; if it has been collected, nothing
        // is shown.
        Activity context = activityWeakReference.get();
        if (context == null) {
            Log.e(TAG, "showSettingsAlert() context null");
            return;
        }
        // Title, message and button text come from App resources, while the Activity supplies the
        // window.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        alertDialog.setTitle(App.getInstance().getString(R.string.on_ur_gps));

        // Setting Dialog Message
        alertDialog
                .setMessage(App.getInstance().getString(R.string.gps_not_enabled));

        // On pressing Settings button
        alertDialog.setPositiveButton(App.getInstance().getString(R.string.settings),
                new DialogInterface.OnClickListener() {
                    // Opens the system location settings screen through the Activity captured
                    // here, which this listener holds strongly while the dialog exists.
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                    }
                });

        // on pressing cancel button
        alertDialog.setNegativeButton(App.getInstance().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog, with no other effect.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // LocationManager calls this for the providers registered in getLocation; storing the fix
        // here is what lets the getters return newer values.
        this.location = location;
    }

    /**
     * Provider on and off events are ignored; canGetLocation reads provider state fresh instead.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void removeListener() {
        // Unregisters this listener and then drops the manager and the Activity reference, so no
        // further fixes arrive. A second call finds both null and does nothing.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationManager = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }
}
