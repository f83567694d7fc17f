/*
 * Drives the app through Robolectric against the local NeeraServiceStandIn on port 18089, then
 * checks both the phone's tables and what the service recorded. Each test logs in online, presses
 * home-screen buttons, and starts the next activity from the intent the previous screen recorded.
 * It calls idle before asserting, so work posted by a click has run. Uploads go through upload,
 * which opens a fresh home screen and confirms its dialog. assertUploaded then checks that the
 * local table is empty, that the summary reports one row, and that service.uploads holds exactly
 * one call for the method.
 */
package in.valsanix.bih.neeraapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;

import in.valsanix.bih.neeraapp.ui.NeearProductSellActivity;
import in.valsanix.bih.neeraapp.ui.NeeraCollectionActivity;
import in.valsanix.bih.neeraapp.ui.NeeraSellingActivity;
import in.valsanix.bih.neeraapp.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online login, list downloads, uploads, reports and the QR session against the service stand-in. */
public class ServiceJobsTest extends ServiceTestBase {

    @Test
    public void onlineLoginStoresTheUserAndHomeShowsItsDistrictAndBlock() {
        // bpm102 belongs to block 102. The two header fields show the district and block of that
        // login, and the password must be found in UserDetail under that user and block.
        UserHomeActivity home = loginOnline("bpm102", "pw102");
        assertEquals("जिला : Patna", text(home, R.id.textName));
        assertEquals("प्रखंड: Danapur", text(home, R.id.textDesig));
        assertEquals("pw102", value("UserDetail", "UserPassword", "UserID='bpm102' AND BlockCode='102'"));
    }

    @Test
    public void onlineLoginWithAWrongPasswordIsRefused() {
        // pw101 is the password used for bpm101 elsewhere, so a real user is paired with another
        // user's password. No activity may start, and the refusal appears as a dialog.
        loginWith("bpm102", "pw101");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("यूजर आईडी या पासवर्ड गलत है", latestDialogMessage());
    }

    /**
     * Counts the spinner's adapter entries. The checks below pair 3 items with 2 stored rows, and
     * the tests pick index 1 for the first row.
     */
    private static int items(Activity form, int spinner) {
        return ((Spinner) form.findViewById(spinner)).getCount();
    }

    @Test
    public void listsAreDownloadedIntoSpinnersAndTables() {
        UserHomeActivity home = loginOnline("bpm101", "pw101");
        home.findViewById(R.id.btnAddCollection).performClick();
        NeeraCollectionActivity form = start(NeeraCollectionActivity.class, nextStarted(home, NeeraCollectionActivity.class));
        // idle is called before counting, so the work posted by the sync click has run and the
        // panchayat spinner is filled.
        form.findViewById(R.id.btn_onClick_SyncGP).performClick();
        idle();
        assertEquals(3, items(form, R.id.spinnerGP));
        assertEquals(2, count("M_PANCHAYAT WHERE BLOCK_ID='101'"));
        // Kharika (1002) comes first by name and has no stored villages yet.
        choose(form, R.id.spinnerGP, 1);
        // Choosing panchayat 1002 fills the village spinner and stores its two villages, so the
        // village list is fetched on demand.
        assertEquals(3, items(form, R.id.spinnerVillage));
        assertEquals(2, count("M_VILLAGE WHERE PANCHAYAT_ID='1002'"));
        // Village 5002 in turn yields the single PG 7002 plus the extra spinner entry.
        choose(form, R.id.spinnerVillage, 1);
        assertEquals(2, items(form, R.id.spinnerPG));
        assertEquals("7002", value("PGTbl", "PG_ID", "VILLAGE_ID='5002'"));
        // Tappers are synced for the chosen panchayat 1002 and are stored with MEMBER_TYPE 'PG'.
        form.findViewById(R.id.btn_onClick_SyncTapper).performClick();
        idle();
        assertEquals(3, items(form, R.id.spinnerTappers));
        assertEquals(2, count("TAPPERS_LIST WHERE PANCHAYAT_ID='1002' AND MEMBER_TYPE='PG'"));
    }

    /**
     * This is the shared check for every upload test. The pending table must be empty afterwards,
     * the summary dialog must report a count of 1, and the service must have recorded exactly one
     * call to the given method.
     */
    private void assertUploaded(UserHomeActivity home, String table, String method) {
        assertEquals(0, count(table));
        assertTrue(latestDialogMessage(), latestDialogMessage().contains("अपलोड किया गया:1"));
        assertEquals(1, service.uploads.get(method).size());
    }

    @Test
    public void collectionUploadSendsDeletesAndSummarises() {
        // The pending collection is for village 5001 with 3 tappers and 10 litres, dated today,
        // because the service refuses rows from other days.
        pendingCollection(today(), "3", "5001", "10");
        loginOnline("bpm101", "pw101");
        assertUploaded(upload(R.id.btnUploadCollection), "NeeraCollection", "InsertNeeraCollectionDataNew");
        // pendingCollection is given no block name, yet the row sent to the service must carry
        // Fatuha.
        assertEquals("Fatuha", service.uploads.get("InsertNeeraCollectionDataNew").get(0).get("BLOCK_NAME"));
    }

    @Test
    public void sellingUploadSendsDeletesAndSummarises() {
        pendingCollection(today(), "3", "5001", "10");
        pendingSelling("5001", "6", "2");
        loginOnline("bpm101", "pw101");
        // The collection goes first because the service refuses a selling in a village with no
        // collection. Here 6 fresh plus 2 to Compfed makes 8 litres, which stays within the 10
        // collected.
        upload(R.id.btnUploadCollection);
        assertUploaded(upload(R.id.btnUploadSelling), "NeeraSelling", "InsertNeeraSellingDataNew");
    }

    @Test
    public void collectionCentreUploadSendsDeletesAndSummarises() {
        // Each centre test stores one pending row with its own mobile number, since a repeated
        // number is refused.
        pendingCentre("NEERA_COL_CENTER", "KENDRA_INCHARGE_NAME", "Sita Devi", "9876543210");
        loginOnline("bpm101", "pw101");
        assertUploaded(upload(R.id.btnUploadColCenter), "NEERA_COL_CENTER", "INSERT_DATA_IN_NEERA_COL_CENTER");
    }

    @Test
    public void fixedCentreUploadSendsDeletesAndSummarises() {
        pendingCentre("FIXED_NEERA_SELL_CENTER", "NEERA_VIKRETA_NAME", "Mohan", "9876500000");
        loginOnline("bpm101", "pw101");
        assertUploaded(upload(R.id.btnUploadFixedCenter), "FIXED_NEERA_SELL_CENTER", "INSERT_DATA_IN_FIXED_NEERA_SELL_CENTER");
    }

    @Test
    public void unfixedCentreUploadSendsDeletesAndSummarises() {
        pendingCentre("UNFIXED_NEERA_SELL_CENTER", "NEERA_VIKRETA_NAME", "Gita", "9876511111");
        loginOnline("bpm101", "pw101");
        assertUploaded(upload(R.id.btnUploadUnFixedCenter), "UNFIXED_NEERA_SELL_CENTER", "INSERT_DATA_IN_UNFIXED_NEERA_SELL_CENTER");
    }

    /**
     * Opens the product-sale form from the given home screen and returns it already started.
     */
    private NeearProductSellActivity openProductSale(UserHomeActivity home) {
        home.findViewById(R.id.btnAddProductSell).performClick();
        return start(NeearProductSellActivity.class, nextStarted(home, NeearProductSellActivity.class));
    }

    /** Fills in and saves a sale in the first panchayat and village, and in the first PG if it has any. */
    private static void saveProductSale(NeearProductSellActivity form) {
        type(form, R.id.txtDate, today());
        choose(form, R.id.spinnerNEERA_PRODUCT, 1);
        choose(form, R.id.spinnerGP, 1);
        choose(form, R.id.spinnerVillage, 1);
        // A village may have no PG, so the PG spinner is only touched when it has entries.
        if (items(form, R.id.spinnerPG) > 0) {
            choose(form, R.id.spinnerPG, 1);
        }
        type(form, R.id.txtUTPAD_VIKRAY_KI_MATRA, "5");
        type(form, R.id.txtPRATY_KILOGRAM_DRR, "40");
        form.findViewById(R.id.imgsave).performClick();
        idle();
        assertEquals("Data Saved", latestDialogMessage());
    }

    @Test
    public void productSaleOnAPhoneWithNoStoredPanchayatsDownloadsThem() {
        // The phone of bpm102 has no stored panchayats, yet the form opens with 2 spinner entries.
        // Opening the form therefore fetched them for block 102.
        NeearProductSellActivity form = openProductSale(loginOnline("bpm102", "pw102"));
        assertEquals(2, items(form, R.id.spinnerGP));
        saveProductSale(form);
        // The saved row names village Shahpur Tola in panchayat 1101 of block 102, which shows
        // that the downloaded lists fed the save.
        assertEquals("Shahpur Tola", value("NEERA_PRODUCT_SELL", "VILLAGE_NAME", "GP_ID='1101' AND BLOCK_ID='102'"));
    }

    @Test
    public void productSaleIsSavedAndUploadedWithItsLocationAndPhoto() {
        UserHomeActivity home = loginOnline("bpm101", "pw101");
        // The permission is granted before the form opens, and the location fix is simulated only
        // after the form exists.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NeearProductSellActivity form = openProductSale(home);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.6);
        fix.setLongitude(85.1);
        fix.setAccuracy(10);
        // Robolectric's LocationManager shadow delivers the fix at 25.6, 85.1. The following idle
        // lets the form handle it before the photo is taken and the sale saved.
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        takePhoto(form);
        saveProductSale(form);
        // In SQLite, length(NULL) is NULL. A non-null result therefore proves that a row with
        // these coordinates exists and that its PHOTO was written.
        assertNotNull(value("NEERA_PRODUCT_SELL", "length(PHOTO)", "LATITUDE='25.6' AND LONGITUDE='85.1'"));
        assertUploaded(upload(R.id.btnUploadProductSell), "NEERA_PRODUCT_SELL", "INSERT_DATA_IN_NEERA_PRODUCT_SELL");
        Map<String, String> sent = service.uploads.get("INSERT_DATA_IN_NEERA_PRODUCT_SELL").get(0);
        // Latitude and longitude are joined so that one assertion checks both text values sent to
        // the service.
        assertEquals("25.6|85.1", sent.get("LATITUDE") + "|" + sent.get("LONGITUDE"));
        assertTrue(sent.get("PHOTO").length() > 0);
    }

    @Test
    public void scanResultReachesTheServiceAsTheSession() {
        UserHomeActivity home = loginOnline("bpm101", "pw101");
        home.findViewById(R.id.btnScanQR).performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        // The scanner's reply is fed back through the shadow with a 'Text: ' prefix. The service
        // must receive only WEB-4711, stored under the logged-in user.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "Text: WEB-4711"));
        idle();
        assertEquals("WEB-4711", service.sessions.get("bpm101"));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the whole response body at the address as UTF-8 text. try-with-resources closes the
     * stream even when the read fails.
     */
    private static String fetch(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /** A user logs in, adds a collection and a selling, uploads them and sees them in the reports. */
    @Test
    public void uploadedRecordsAreListedOnTheReportPages() throws Exception {
        UserHomeActivity home = loginOnline("bpm101", "pw101");
        home.findViewById(R.id.btnAddCollection).performClick();
        NeeraCollectionActivity collection = start(NeeraCollectionActivity.class, nextStarted(home, NeeraCollectionActivity.class));
        // Index 1 in each spinner is panchayat Sonpur, village 5001 and its PG, as the report rows
        // below show.
        choose(collection, R.id.spinnerGP, 1);
        choose(collection, R.id.spinnerVillage, 1);
        choose(collection, R.id.spinnerPG, 1);
        type(collection, R.id.txtTOTAL_TAPPERS, "3");
        type(collection, R.id.txtQuality, "7");
        type(collection, R.id.txtBrix, "10");
        type(collection, R.id.txtPrice, "40");
        // A quantity of 12.5 at a price of 40 gives the 500.0 that the collection report lists.
        type(collection, R.id.txtQuantity, "12.5");
        collection.findViewById(R.id.imgsave).performClick();
        // The collection must reach the service before the selling, because the service checks the
        // selling against it.
        upload(R.id.btnUploadCollection);
        home.findViewById(R.id.btnAddSelling).performClick();
        NeeraSellingActivity selling = start(NeeraSellingActivity.class, nextStarted(home, NeeraSellingActivity.class));
        choose(selling, R.id.spinnerGP, 1);
        choose(selling, R.id.spinnerVillage, 1);
        choose(selling, R.id.spinnerPG, 1);
        int[] fields = {R.id.txtFreshNeera, R.id.txtPERM_SELL_CENTER_SOLD_NEERA, R.id.txtTEMP_SELL_CENTER_SOLD_NEERA,
                R.id.txtPrice, R.id.txtCompfed, R.id.txtQUANTITY_USED_IN_GUD, R.id.txtQUANTITY_GUD_PRODUCED,
                R.id.txtNAME_OF_ANY_OTHER, R.id.txtQUANTITY_OF_NEEARA_USED};
        // The values pair by index with the fields above: 6 fresh and 2 to Compfed at price 40.
        // That is 8 litres times 40, the 320.0 shown by the selling report.
        String[] values = {"6", "0", "0", "40", "2", "0", "0", "none", "0"};
        for (int i = 0; i < fields.length; i++) {
            type(selling, fields[i], values[i]);
        }
        selling.findViewById(R.id.imgsave).performClick();
        // upload returns the new home screen it started, and the report buttons are pressed on
        // that screen.
        home = upload(R.id.btnUploadSelling);
        assertTrue(latestDialogMessage(), latestDialogMessage().contains("अपलोड किया गया:1"));

        home.findViewById(R.id.btnCollectionReport).performClick();
        Intent report = shadowOf(home).getNextStartedActivity();
        // Each report button opens the service's report page as a view intent. The test fetches
        // the same address itself to read the table rows.
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        assertEquals("http://127.0.0.1:18089/neeraappln/viewcollsell.aspx?DF=C&ID=bpm101", report.getDataString());
        assertTrue(fetch(report.getDataString()).contains("<td>Sonpur</td><td>5001</td><td></td><td>12.5</td><td>500.0</td>"));
        home.findViewById(R.id.btnSellingReport).performClick();
        report = shadowOf(home).getNextStartedActivity();
        assertTrue(fetch(report.getDataString()).contains("<td>Sonpur</td><td>5001</td><td>6</td><td>2</td><td>320.0</td>"));
    }
}
