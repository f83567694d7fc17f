/*
 * Gives service-backed tests a NeeraServiceStandIn on port 18089, created before and stopped after
 * every test. It also provides helpers for an online login, today's date string and pending rows
 * with fixed panchayat Sonpur (1001) and village data, so each upload test passes only the columns
 * it varies.
 */
package in.valsanix.bih.neeraapp;

import android.app.AlertDialog;

import in.valsanix.bih.neeraapp.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.NeeraServiceStandIn;

/** Runs the service stand-in on loopback, at the address the tests point the app at. */
public abstract class ServiceTestBase extends AppTestBase {
    protected static final String DATA = "stubs/service/neera-service-data.txt";
    protected NeeraServiceStandIn service;

    @Before
    public void startService() throws IOException {
        // A new service is built from DATA before each test, so a test may stop or replace it
        // without touching the others.
        service = new NeeraServiceStandIn(18089, DATA);
    }

    @After
    public void stopService() {
        service.stop();
    }

    protected UserHomeActivity loginOnline(String userId, String password) {
        loginWith(userId, password);
        // The home screen is started from the intent that the login screen recorded for
        // UserHomeActivity.
        return start(UserHomeActivity.class, nextStarted(login, UserHomeActivity.class));
    }

    protected static String today() {
        // The pending rows use this pattern of full month name, two-digit day and year in the
        // device locale. The service refuses rows dated any other day.
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(new Date());
    }

    protected void pendingSelling(String village, String fresh, String compfed) {
        pending("NeeraSelling", "SellingDate", today(), "Fresh_Neera", fresh, "Compfed", compfed,
                "Price_Per_Liter", "40", "Total_Amount", "400", "GP_ID", "1001", "GP_NAME", "Sonpur",
                "VILLAGE_ID", village, "PG_ID", "7001", "TOTAL_TAPPERS", "0", "TEMP_SELL_CENTER_SOLD_NEERA", "0",
                "PERM_SELL_CENTER_SOLD_NEERA", "0", "NAME_OF_ANY_OTHER", "none", "QUANTITY_OF_NEEARA_USED", "0",
                "QUANTITY_USED_IN_GUD", "0", "QUANTITY_GUD_PRODUCED", "0");
    }

    protected void pendingCentre(String table, String nameColumn, String name, String mobile) {
        pending(table, "DISTRICT_ID", "1", "DISTRICT_NAME", "Patna", "BLOCK_ID", "101", "BLOCK_NAME", "Fatuha",
                "GP_ID", "1001", "GP_NAME", "Sonpur", "VILLAGE_ID", "5001", "VILLAGE_NAME", "Alipur",
                nameColumn, name, "MOBILE_NUMBER", mobile, "NEERA_COLLECTION_CAPACITY", "100", "LATITUDE", "25.6",
                "LONGITUDE", "85.1");
    }

    /** Presses an upload button on a fresh home screen and answers "yes" to the question. */
    protected UserHomeActivity upload(int button) {
        // A fresh home screen is started each time from an intent with no extras.
        UserHomeActivity home = start(UserHomeActivity.class, new android.content.Intent());
        home.findViewById(button).performClick();
        // In this dialog the yes answer sits on the negative button.
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        return home;
    }
}
