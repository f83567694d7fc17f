/*
 * End-to-end tests of the record forms. Each test logs in offline, opens a form from a home
 * button, picks panchayat, village and PG from the stored chain, types values and saves. backHome
 * then confirms the saved dialog and returns the home screen, and the test checks its counter and
 * the stored row. Edit tests open the shared list screen, click its first row and save a change,
 * then check that the row was updated and not duplicated; the last test deletes a record with a
 * long click.
 */
package in.valsanix.bih.neeraapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import in.valsanix.bih.neeraapp.ui.GOAT_DISTRIBUTION_LIST;
import in.valsanix.bih.neeraapp.ui.NeearCollCenterActivity;
import in.valsanix.bih.neeraapp.ui.NeearFixedSellingCenterActivity;
import in.valsanix.bih.neeraapp.ui.NeearProductSellActivity;
import in.valsanix.bih.neeraapp.ui.NeearUnFixedSellingCenterActivity;
import in.valsanix.bih.neeraapp.ui.NeeraCollectionActivity;
import in.valsanix.bih.neeraapp.ui.NeeraSellingActivity;
import in.valsanix.bih.neeraapp.ui.UserHomeActivity;
import in.valsanix.bih.neeraapp.util.Utiilties;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each kind of record is added from the home screen, listed, edited and deleted. */
public class RecordFormsTest extends AppTestBase {

    /** Types id/text pairs into the form and presses its save button. */
    private static void fillAndSave(Activity form, Object... fields) {
        // Fields alternate an Integer view id and a String text; any other type at a position
        // fails the cast.
        for (int i = 0; i < fields.length; i += 2) {
            type(form, (Integer) fields[i], (String) fields[i + 1]);
        }
        // imgsave is the save control on every form these tests fill.
        form.findViewById(R.id.imgsave).performClick();
        idle();
    }

    private <T extends Activity> T open(UserHomeActivity home, int button, Class<T> form) {
        home.findViewById(button).performClick();
        // The form is built from the intent that the home button started, so it gets whatever
        // extras home put in it.
        return start(form, nextStarted(home, form));
    }

    /** Presses OK on the saved dialog and returns the home screen it opens. */
    private UserHomeActivity backHome(Activity form) {
        // Only the start of the message is checked, and the message itself is the failure text, so
        // a wrong dialog shows what it said.
        assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("रिकॉर्ड सफलतापूर्वक सहेजा गया"));
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        // OK on the saved dialog opens the home screen again from the form.
        return start(UserHomeActivity.class, nextStarted(form, UserHomeActivity.class));
    }

    private static void chooseLocation(Activity form) {
        // Position 1 is the first stored item; the village list depends on the panchayat chosen,
        // so the panchayat is chosen first.
        choose(form, R.id.spinnerGP, 1);
        choose(form, R.id.spinnerVillage, 1);
    }

    private NeeraCollectionActivity addCollection(UserHomeActivity home) {
        NeeraCollectionActivity form = open(home, R.id.btnAddCollection, NeeraCollectionActivity.class);
        chooseLocation(form);
        choose(form, R.id.spinnerPG, 1);
        // 12.5 litres at 40 per litre gives the 500.0 total that the next test checks.
        fillAndSave(form, R.id.txtTOTAL_TAPPERS, "3", R.id.txtQuality, "7", R.id.txtBrix, "10",
                R.id.txtQuantity, "12.5", R.id.txtPrice, "40");
        return form;
    }

    @Test
    public void collectionIsSavedWithTotalAndCounted() {
        UserHomeActivity home = backHome(addCollection(loginOffline()));
        // Tv_DAILYWORKLOG counts saved collections, so the one just saved makes it 1.
        assertEquals("1", text(home, R.id.Tv_DAILYWORKLOG));
        assertEquals("500.0", value("NeeraCollection", "Total_Amount", "GP_ID='1001' AND VILLAGE_ID='5001' AND PG_ID='7001'"));
        assertEquals("bpm101", value("NeeraCollection", "CREATED_BY", "TOTAL_TAPPERS='3'"));
    }

    private static void fillAndSaveSelling(Activity form) {
        // The four quantities 10, 5, 2 and 3 add up to 20, and 20 at the price of 40 gives the
        // 800.0 that the test expects.
        fillAndSave(form, R.id.txtFreshNeera, "10", R.id.txtCompfed, "5", R.id.txtPERM_SELL_CENTER_SOLD_NEERA, "2",
                R.id.txtTEMP_SELL_CENTER_SOLD_NEERA, "3", R.id.txtPrice, "40",
                R.id.txtQUANTITY_USED_IN_GUD, "0", R.id.txtQUANTITY_GUD_PRODUCED, "0",
                R.id.txtNAME_OF_ANY_OTHER, "none", R.id.txtQUANTITY_OF_NEEARA_USED, "0", R.id.txtTOTAL_TAPPERS, "4");
    }

    @Test
    public void sellingIsSavedWithTotalAndCounted() {
        NeeraSellingActivity form = open(loginOffline(), R.id.btnAddSelling, NeeraSellingActivity.class);
        chooseLocation(form);
        choose(form, R.id.spinnerPG, 1);
        fillAndSaveSelling(form);
        assertEquals("1", text(backHome(form), R.id.Tv_DAILYWORKLOGDIST));
        assertEquals("800.0", value("NeeraSelling", "Total_Amount", "VILLAGE_ID='5001' AND TOTAL_TAPPERS='4'"));
    }

    /** A panchayat or village whose list is not stored and cannot be downloaded offers none of the last one's. */
    @Test
    public void sellingOffersNoVillageOrPGOfTheLastChoiceWhileItsOwnDownloadFails() {
        // Adds a second panchayat 1002 with no villages and a second village 5002 under 1001 with
        // no PGs; offline, neither list can be downloaded.
        db.insertGRAMPANCHAYATData(list(gp("1002", "Tilak Nagar")), "101", "");
        db.insertVILLAGEData(list(village("5002", "Bela")), "1001");
        NeeraSellingActivity form = open(loginOffline(), R.id.btnAddSelling, NeeraSellingActivity.class);
        chooseLocation(form);
        choose(form, R.id.spinnerPG, 1);
        // Switching to the panchayat with no villages must empty the village list instead of
        // keeping panchayat 1001's villages.
        choose(form, R.id.spinnerGP, 2);
        assertEquals(0, ((Spinner) form.findViewById(R.id.spinnerVillage)).getCount());
        choose(form, R.id.spinnerGP, 1);
        choose(form, R.id.spinnerVillage, 2);
        // Village 5002 has no PGs, so the PG list is empty and the record is saved with PG_ID "0".
        assertEquals(0, ((Spinner) form.findViewById(R.id.spinnerPG)).getCount());
        fillAndSaveSelling(form);
        backHome(form);
        assertEquals("0", value("NeeraSelling", "PG_ID", "VILLAGE_ID='5002'"));
    }

    @Test
    public void collectionCentreIsSavedWithPhotoAndCounted() {
        UserHomeActivity home = loginOffline();
        // Granting fine location and simulating a fix of 25.6, 85.1 gives the form a known
        // location, which the saved LATITUDE and LONGITUDE are checked against.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.6);
        fix.setLongitude(85.1);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        NeearCollCenterActivity form = open(home, R.id.btnAddColCenter, NeearCollCenterActivity.class);
        chooseLocation(form);
        takePhoto(form);
        fillAndSave(form, R.id.txtCenterName, "Sita Devi", R.id.txtMOBILE_NUMBER, "9876543210",
                R.id.txtADDRESS, "Alipur chowk", R.id.txtNEERA_COLLECTION_CAPACITY, "200",
                R.id.txtNUMBER_OF_SELLER_CENTER, "4");
        assertEquals("1", text(backHome(form), R.id.Tv_NEEARACOLCENTERCOUNT));
        assertEquals("Fatuha", value("NEERA_COL_CENTER", "BLOCK_NAME", "KENDRA_INCHARGE_NAME='Sita Devi' AND GP_ID='1001'"));
        // SQLite's length(PHOTO) is null when PHOTO is null, so a non-null result shows a photo
        // was stored.
        assertNotNull(value("NEERA_COL_CENTER", "length(PHOTO)", "NUMBER_OF_SELLER_CENTER='4' AND ADDRESS='Alipur chowk'"));
        assertEquals("25.6", value("NEERA_COL_CENTER", "LATITUDE", "LONGITUDE='85.1'"));
    }

    @Test
    public void fixedSellingCentreIsSavedAndCounted() {
        NeearFixedSellingCenterActivity form = open(loginOffline(), R.id.btnAddFixedCenter, NeearFixedSellingCenterActivity.class);
        chooseLocation(form);
        fillAndSave(form, R.id.txtCenterName, "Mohan", R.id.txtMOBILE_NUMBER, "9876500000",
                R.id.txtADDRESS, "Station road", R.id.txtNEERA_COLLECTION_CAPACITY, "50");
        assertEquals("1", text(backHome(form), R.id.Tv_FIXEDNEEARASELLCENTERCOUNT));
        // The fixed centre keeps the seller's name in NEERA_VIKRETA_NAME, the column its
        // constructor passes.
        assertEquals("Station road", value("FIXED_NEERA_SELL_CENTER", "ADDRESS", "NEERA_VIKRETA_NAME='Mohan' AND VILLAGE_ID='5001'"));
    }

    @Test
    public void unfixedSellingCentreIsSavedWithItsPGAndCounted() {
        NeearUnFixedSellingCenterActivity form = open(loginOffline(), R.id.btnAddUnFixedCenter, NeearUnFixedSellingCenterActivity.class);
        chooseLocation(form);
        choose(form, R.id.spinnerPG, 1);
        // The unfixed centre is saved without an address; its PG 7001, chosen above, is stored
        // instead.
        fillAndSave(form, R.id.txtCenterName, "Gita", R.id.txtMOBILE_NUMBER, "9876511111",
                R.id.txtNEERA_COLLECTION_CAPACITY, "30");
        assertEquals("1", text(backHome(form), R.id.Tv_UNFIXEDNEEARASELLCENTERCOUNT));
        assertEquals("7001", value("UNFIXED_NEERA_SELL_CENTER", "PG_ID", "NEERA_VIKRETA_NAME='Gita'"));
    }

    /** A collection-centre placeholder left behind must not take the product sale's row. */
    @Test
    public void productSaleIsSavedBesideALeftCentrePlaceholder() {
        UserHomeActivity home = loginOffline();
        // Opening and closing the collection-centre form leaves its placeholder row behind, as the
        // EmptyRec check below confirms.
        open(home, R.id.btnAddColCenter, NeearCollCenterActivity.class).finish();
        NeearProductSellActivity form = open(home, R.id.btnAddProductSell, NeearProductSellActivity.class);
        // The district and block spinners come preset to the logged-in user's Patna and Fatuha.
        assertEquals("Patna", ((android.widget.Spinner) form.findViewById(R.id.spinnerDistrict)).getSelectedItem());
        assertEquals("Fatuha", ((android.widget.Spinner) form.findViewById(R.id.spinnerBlock)).getSelectedItem());
        form.findViewById(R.id.imageView1).performClick();
        // Confirming the date dialog without changing it sets today's date in the
        // getFormatedDateString form.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Utiilties.getFormatedDateString(new Date()), text(form, R.id.txtDate));
        choose(form, R.id.spinnerNEERA_PRODUCT, 1);
        chooseLocation(form);
        choose(form, R.id.spinnerPG, 1);
        // The display is turned to 270 degrees before the photo is taken; with this turn the 160
        // by 120 picture is expected to show 350 wide.
        shadowOf(form.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        takePhoto(form, 160, 120);
        assertEquals(350, ((BitmapDrawable) ((ImageView) form.findViewById(R.id.imgphoto1)).getDrawable()).getBitmap().getWidth());
        // A lone "." is typed first, so the form meets an incomplete number before the real values
        // are typed.
        type(form, R.id.txtUTPAD_VIKRAY_KI_MATRA, ".");
        type(form, R.id.txtPRATY_KILOGRAM_DRR, "40");
        fillAndSave(form, R.id.txtUTPAD_VIKRAY_KI_MATRA, "12.5", R.id.txtPRATY_KILOGRAM_DRR, "40");
        assertEquals("Data Saved", latestDialogMessage());
        // A quantity of 12.5 at a rate of 40 gives 500.0, stored with the product chosen at
        // position 1, the user's block 101 and village 5001.
        assertEquals("500.0", value("NEERA_PRODUCT_SELL", "KUL_MULYA", "NEERA_PRODUCT='गुड़' AND BLOCK_ID='101' AND VILLAGE_ID='5001'"));
        assertEquals("EmptyRec", value("NEERA_COL_CENTER", "KENDRA_INCHARGE_NAME", "1"));
        // A freshly built home screen shows the product-sale count.
        assertEquals("1", text(start(UserHomeActivity.class, new Intent()), R.id.Tv_NEERAPRODUCTSELLCOUNT));
    }

    private View firstRow(GOAT_DISTRIBUTION_LIST list) {
        ListView rows = list.findViewById(R.id.listBatchCreation);
        // populateItems lays out the list's rows so that getChildAt can return the first one.
        shadowOf(rows).populateItems();
        return rows.getChildAt(0);
    }

    /** Opens the list behind an edit button and touches its first row; returns the form it opens. */
    private <T extends Activity> T editFirstRow(UserHomeActivity home, int button, Class<T> form) {
        GOAT_DISTRIBUTION_LIST list = open(home, button, GOAT_DISTRIBUTION_LIST.class);
        firstRow(list).performClick();
        return start(form, nextStarted(list, form));
    }

    @Test
    public void rowClickOpensTheRecordWithItsQuantityAndTapperAndSavingChangesIt() {
        // Adds tapper 9001 under panchayat 1001, so the edit form can show the pending row's
        // member in its spinner.
        db.getWritableDatabase().execSQL("INSERT INTO TAPPERS_LIST VALUES ('9001', 'Mohan Paswan', '1001', 'PG')");
        pendingCollection("December 01, 2026", "3", "5001", "10");
        NeeraCollectionActivity form = editFirstRow(loginOffline(), R.id.btnEditCollection, NeeraCollectionActivity.class);
        assertEquals("10", text(form, R.id.txtQuantity));
        assertEquals("Mohan Paswan", ((android.widget.Spinner) form.findViewById(R.id.spinnerTappers)).getSelectedItem());
        fillAndSave(form, R.id.txtQuality, "8");
        backHome(form);
        assertEquals("Mohan Paswan", value("NeeraCollection", "MEMBER_NAME", "MEMBER_ROW_ID='9001' AND Quality='8' AND Quantity='10'"));
        // Only one row remains, so saving an edited record updates it instead of adding another.
        assertEquals(1, count("NeeraCollection"));
    }

    @Test
    public void centreRowClickLoadsItsFieldsForEditing() {
        NeearFixedSellingCenterActivity form = open(loginOffline(), R.id.btnAddFixedCenter, NeearFixedSellingCenterActivity.class);
        chooseLocation(form);
        fillAndSave(form, R.id.txtCenterName, "Mohan", R.id.txtMOBILE_NUMBER, "9876500000",
                R.id.txtADDRESS, "Station road", R.id.txtNEERA_COLLECTION_CAPACITY, "50");
        NeearFixedSellingCenterActivity edit = editFirstRow(backHome(form), R.id.btnEditFixedCenter, NeearFixedSellingCenterActivity.class);
        assertEquals("Station road", text(edit, R.id.txtADDRESS));
        assertEquals("Alipur", ((android.widget.Spinner) edit.findViewById(R.id.spinnerVillage)).getSelectedItem());
        fillAndSave(edit, R.id.txtNEERA_COLLECTION_CAPACITY, "75");
        backHome(edit);
        assertEquals("75", value("FIXED_NEERA_SELL_CENTER", "NEERA_COLLECTION_CAPACITY", "NEERA_VIKRETA_NAME='Mohan' AND VILLAGE_ID='5001'"));
        // Still a single row, so the edit changed the saved centre instead of adding a second.
        assertEquals(1, count("FIXED_NEERA_SELL_CENTER"));
    }

    @Test
    public void longClickAndYesDeletesTheRecord() {
        GOAT_DISTRIBUTION_LIST list = open(backHome(addCollection(loginOffline())), R.id.btnEditCollection, GOAT_DISTRIBUTION_LIST.class);
        View row = firstRow(list);
        // A long click asks before deleting; the positive button confirms.
        row.performLongClick();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, count("NeeraCollection"));
        // Once its only record is gone the list shows a single "No Data" row.
        assertEquals("No Data", ((android.widget.TextView) firstRow(list).findViewById(R.id.text)).getText().toString());
        // the deleted record's row, handed back for reuse, becomes a bare placeholder
        View reused = ((ListView) list.findViewById(R.id.listBatchCreation)).getAdapter().getView(0, row, null);
        assertEquals("", ((android.widget.TextView) reused.findViewById(R.id.text1)).getText().toString());
        assertFalse(reused.performClick());
    }
}
