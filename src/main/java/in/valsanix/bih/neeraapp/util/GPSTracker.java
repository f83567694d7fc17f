/*
 * Takes one reading of the last known location when it is constructed; the getters only report
 * that stored fix and never ask for a new one, so a newer fix needs a new GPSTracker.
 * showSettingsAlert stands apart from the reading and only asks the user to open the location
 * settings.
 */
package in.valsanix.bih.neeraapp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the last fix the phone knows, from GPS first and then the network. Latitude and longitude
 * are 0 when there is none or location permission is not granted.
 */
public class GPSTracker {
    private Location location;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried first; the network fix is used only when GPS has none stored.
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // Without location permission getLastKnownLocation throws SecurityException; clearing
            // the fix makes both getters return 0.
            location = null;
        }
    }

    public double getLatitude() {
        // A missing fix gives 0 here and in getLongitude, so both coordinates fall back together.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    public void showSettingsAlert(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("GPS REQUIRED");
        builder.setMessage("Please turn on your GPS to get latitude & longitude value");
        builder.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system location settings from the given context; nothing checks
                // afterwards whether GPS was turned on.
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
