/*
 * Tests the way into and out of the app: the launcher resolves to LoginActivity, offline login
 * with the stored user opens the home screen and fills GlobalVariables, and a wrong password is
 * refused. Each add button opens its form, the edit and upload buttons check for records first,
 * and logout clears captured records but keeps the stored user. Each test starts from the state
 * that AppTestBase's setup leaves.
 */
package in.valsanix.bih.neeraapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import in.valsanix.bih.neeraapp.ui.GOAT_DISTRIBUTION_LIST;
import in.valsanix.bih.neeraapp.ui.LoginActivity;
import in.valsanix.bih.neeraapp.ui.NeearCollCenterActivity;
import in.valsanix.bih.neeraapp.ui.NeearFixedSellingCenterActivity;
import in.valsanix.bih.neeraapp.ui.NeearProductSellActivity;
import in.valsanix.bih.neeraapp.ui.NeearUnFixedSellingCenterActivity;
import in.valsanix.bih.neeraapp.ui.NeeraCollectionActivity;
import in.valsanix.bih.neeraapp.ui.NeeraSellingActivity;
import in.valsanix.bih.neeraapp.ui.UserHomeActivity;
import in.valsanix.bih.neeraapp.ui.activity_scanned_barcode;
import in.valsanix.bih.neeraapp.util.GlobalVariables;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start from the launcher, log in, the home screen, logout. */
public class LoginAndHomeTest extends AppTestBase {

    @Test
    public void launcherIsTheLoginScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(login.getPackageName());
        List<ResolveInfo> found = login.getPackageManager().queryIntentActivities(main, 0);
        // The first activity resolved for the launcher intent in this package must be the login
        // screen.
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);
    }

    @Test
    public void offlineLoginOpensHomeWithTheStoredUser() {
        UserHomeActivity home = loginOffline();
        assertEquals("bpm101", GlobalVariables.USERID);
        assertEquals("जिला : Patna", text(home, R.id.textName));
        assertEquals("प्रखंड: Fatuha", text(home, R.id.textDesig));
        // No collection has been saved yet, so the daily count starts at 0.
        assertEquals("0", text(home, R.id.Tv_DAILYWORKLOG));
    }

    @Test
    public void offlineLoginWithAWrongPasswordIsRefused() {
        goOffline();
        loginWith("bpm101", "wrong");
        // A refused login opens nothing and only shows the error dialog.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("यूजर आईडी या पासवर्ड गलत है", latestDialogMessage());
    }

    @Test
    public void everyAddAndQrButtonOpensItsScreen() {
        UserHomeActivity home = loginOffline();
        int[] buttons = {R.id.btnAddCollection, R.id.btnAddSelling, R.id.btnAddColCenter, R.id.btnAddFixedCenter,
                R.id.btnAddUnFixedCenter, R.id.btnAddProductSell, R.id.btnScanQR};
        Class<?>[] screens = {NeeraCollectionActivity.class, NeeraSellingActivity.class, NeearCollCenterActivity.class,
                NeearFixedSellingCenterActivity.class, NeearUnFixedSellingCenterActivity.class,
                NeearProductSellActivity.class, activity_scanned_barcode.class};
        // Buttons and screens are paired by index, and nextStarted consumes one started intent per
        // click, so the two arrays must stay in the same order.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            nextStarted(home, screens[i]);
        }
        // Building the scan screen runs its onCreate and detector set-up under Robolectric.
        start(activity_scanned_barcode.class, new Intent());
    }

    @Test
    public void editWithNoRecordsSaysSoAndEditWithRecordsOpensTheList() {
        UserHomeActivity home = loginOffline();
        home.findViewById(R.id.btnEditSelling).performClick();
        assertEquals("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", latestDialogMessage());
        // One row holding only a date and a total is enough for the edit button to treat the table
        // as non-empty.
        db.getWritableDatabase().execSQL("INSERT INTO NeeraSelling (SellingDate, Total_Amount) VALUES ('x', '10')");
        home.findViewById(R.id.btnEditSelling).performClick();
        nextStarted(home, GOAT_DISTRIBUTION_LIST.class);
        // The list screen is shared by every kind of record and learns which one to show from
        // Details_For.
        assertEquals("NEERA SELLING", GlobalVariables.Details_For);
    }

    @Test
    public void uploadWithNothingPendingSaysNoRecord() {
        UserHomeActivity home = loginOffline();
        home.findViewById(R.id.btnUploadColCenter).performClick();
        assertEquals("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।", latestDialogMessage());
    }

    @Test
    public void logoutDeletesCapturedRecordsAndReturnsToLogin() {
        UserHomeActivity home = loginOffline();
        String[] tables = {"NeeraCollection", "NeeraSelling", "NEERA_COL_CENTER", "FIXED_NEERA_SELL_CENTER",
                "UNFIXED_NEERA_SELL_CENTER", "NEERA_PRODUCT_SELL"};
        for (String table : tables) {
            // One bare row goes into each capture table, so the test can see each table emptied.
            db.getWritableDatabase().execSQL("INSERT INTO " + table + " (CREATED_BY) VALUES ('bpm101')");
        }
        home.findViewById(R.id.btnLogout).performClick();
        // In the logout confirmation the negative button is the one that goes on with logout.
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        nextStarted(home, LoginActivity.class);
        for (String table : tables) {
            assertEquals(table, 0, count(table));
        }
        // The stored user row survives logout, so an offline login is still possible afterwards.
        assertEquals(1, count("UserDetail"));
        assertTrue(home.isFinishing());
    }
}
