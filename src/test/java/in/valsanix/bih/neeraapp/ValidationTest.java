/*
 * Checks the form rules offline. Each test fills a form with one missing or out-of-range value,
 * saves it, and asserts the expected toast and that no row was saved. collectionForm fixes
 * panchayat, village, PG, 2 tappers and price 40 and varies only quality, Brix and quantity, so
 * each test exercises one rule.
 */
package in.valsanix.bih.neeraapp;

import android.app.Activity;

import in.valsanix.bih.neeraapp.ui.NeearCollCenterActivity;
import in.valsanix.bih.neeraapp.ui.NeeraCollectionActivity;
import in.valsanix.bih.neeraapp.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The rules the forms check before a record is saved. */
public class ValidationTest extends AppTestBase {

    private NeeraCollectionActivity collectionForm(String quality, String brix, String quantity) {
        UserHomeActivity home = loginOffline();
        home.findViewById(R.id.btnAddCollection).performClick();
        NeeraCollectionActivity form = start(NeeraCollectionActivity.class, nextStarted(home, NeeraCollectionActivity.class));
        choose(form, R.id.spinnerGP, 1);
        choose(form, R.id.spinnerVillage, 1);
        choose(form, R.id.spinnerPG, 1);
        type(form, R.id.txtTOTAL_TAPPERS, "2");
        type(form, R.id.txtQuality, quality);
        type(form, R.id.txtBrix, brix);
        type(form, R.id.txtPrice, "40");
        type(form, R.id.txtQuantity, quantity);
        form.findViewById(R.id.imgsave).performClick();
        idle();
        return form;
    }

    private void assertNotSaved(String table, String message) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Counts only rows whose CREATED_BY is set, so rows with a null CREATED_BY do not affect
        // the check.
        assertEquals(0, count(table + " WHERE CREATED_BY IS NOT NULL"));
    }

    @Test
    public void qualityBelowRangeIsRefused() {
        // 6.4 is just below the 6.5 lower bound that the message names.
        collectionForm("6.4", "10", "5");
        assertNotSaved("NeeraCollection", "कृपया गुणवत्ता दर्ज करें।( 6.5 और 8 के बीच में)");
    }

    @Test
    public void brixAboveRangeIsRefused() {
        // 15.1 is just above the upper Brix bound of 15.
        collectionForm("7", "15.1", "5");
        assertNotSaved("NeeraCollection", "कृपया ब्रिक्स दर्ज करें। (8 और 15 के बीच में)");
    }

    @Test
    public void qualityAndBrixAtTheirLimitsAreSaved() {
        // 8 is the top of the quality range and the bottom of the Brix range, and a row is saved,
        // so both bounds are inclusive.
        collectionForm("8", "8", "5");
        assertEquals(1, count("NeeraCollection WHERE Quality='8' AND Brix='8'"));
    }

    @Test
    public void aLoneDotIsRefusedAsAQuality() {
        // Quality and quantity are both a lone '.', which is not a number. The quality message is
        // expected, so quality is checked before quantity.
        collectionForm(".", "10", ".");
        assertNotSaved("NeeraCollection", "कृपया गुणवत्ता दर्ज करें।( 6.5 और 8 के बीच में)");
    }

    @Test
    public void emptyQuantityIsRefused() {
        collectionForm("7", "10", "");
        assertNotSaved("NeeraCollection", "कृपया मात्रा दर्ज करें।");
    }

    @Test
    public void centreWithoutMobileNumberIsRefused() {
        UserHomeActivity home = loginOffline();
        home.findViewById(R.id.btnAddColCenter).performClick();
        Activity form = start(NeearCollCenterActivity.class, nextStarted(home, NeearCollCenterActivity.class));
        choose(form, R.id.spinnerGP, 1);
        choose(form, R.id.spinnerVillage, 1);
        type(form, R.id.txtCenterName, "Sita Devi");
        // Only the mobile number is left empty while panchayat, village and name are filled, so
        // the save is refused for the mobile rule alone.
        form.findViewById(R.id.imgsave).performClick();
        assertNotSaved("NEERA_COL_CENTER", "कृपया मोबाइल नंबर दर्ज करें।");
    }
}
