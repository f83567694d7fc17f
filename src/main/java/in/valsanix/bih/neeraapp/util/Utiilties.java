/*
 * Static helpers the screens share: network and GPS checks, the current date or a picked date as
 * text, and bitmap helpers that scale a photo or write lines of text on a copy of it. No method
 * keeps state between calls, and each date call builds its own SimpleDateFormat.
 */
package in.valsanix.bih.neeraapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utiilties {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline; the tests reach the
        // offline login by clearing the active network.
        return netInfo != null && netInfo.isConnected();
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so with network location on and GPS off this returns
        // false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The current time in the CREATED_ON format, for example "05-Mar-2026 04:30 PM". */
    public static String getDateString() {
        return getDateString("dd-MMM-yyyy hh:mm a");
    }

    public static String getDateString(String format) {
        // The English locale keeps month names and AM/PM in English whatever the phone's language;
        // getFormatedDateString uses the device locale instead, so its month name follows the
        // phone.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    /** A picked date as "2026-03-05". */
    public static String getFormatedDString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    /** A picked date in the form the date fields start with, for example "March 05, 2026". */
    public static String getFormatedDateString(Date date) {
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(date);
    }

    public static Bitmap GenerateThumbnail(Bitmap image, int width, int height) {
        // Scales to exactly width by height with filtering, so the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /** Writes each non-empty text on its own line at the foot of a copy of the image. */
    public static Bitmap DrawText(Bitmap image, String... texts) {
        // Drawing happens on a mutable ARGB_8888 copy, so the image passed in is left as it was.
        Bitmap copy = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        paint.setTextSize(16);
        float y = copy.getHeight() - 8;
        // Walks backwards so the last text lands on the bottom line: on a 480-high image the last
        // non-empty text is drawn at y 472 and the one before it at 452; null or empty texts take
        // no line.
        for (int i = texts.length - 1; i >= 0; i--) {
            if (texts[i] != null && texts[i].length() > 0) {
                canvas.drawText(texts[i], 8, y, paint);
                y -= 20;
            }
        }
        return copy;
    }
}
