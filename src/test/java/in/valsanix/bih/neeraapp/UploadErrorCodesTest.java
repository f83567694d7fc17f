/*
 * Queues records the service must refuse, runs the normal online upload, and checks through
 * assertRefused that each row stays pending and that the summary reports one failure followed by
 * the service's message. The refusals are a newer required version, yesterday's date, zero
 * tappers, a selling with no collection or above it, and a repeated mobile number. The last test
 * stops the service and checks the toast shown instead.
 */
package in.valsanix.bih.neeraapp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.NeeraServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each answer code of the service leaves its record pending and shows its message. */
public class UploadErrorCodesTest extends ServiceTestBase {

    /**
     * (?s) lets '.' cross lines. Spaces may come before the colon, ':1' must end its line, and
     * Pattern.quote makes characters such as '|' and '[' in the message match literally.
     */
    private void assertRefused(String table, String message) {
        assertEquals(1, count(table));
        String summary = latestDialogMessage();
        assertTrue(summary, summary.matches("(?s).*अनुत्तीर्ण होना *:1\n.*" + java.util.regex.Pattern.quote(message) + ".*"));
    }

    @Test
    public void anOlderAppVersionIsRefused() throws Exception {
        // The running service is stopped to free port 18089 for a new one that reads a copy of
        // DATA whose version line says 1.1.
        service.stop();
        File newer = File.createTempFile("neera-service", ".txt");
        Files.write(newer.toPath(), new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)
                .replace("version|1.0", "version|1.1").getBytes(StandardCharsets.UTF_8));
        service = new NeeraServiceStandIn(18089, newer.getPath());
        pendingCollection(today(), "3", "5001", "10");
        loginOnline("bpm101", "pw101");
        upload(R.id.btnUploadCollection);
        assertRefused("NeeraCollection", "कृपया नवीनतम मोबाइल ऐप का उपयोग करें");
    }

    @Test
    public void aCollectionOfAnotherDayIsRefused() {
        // This is exactly 24 hours before now, formatted like today(), so the date differs from
        // today's.
        String yesterday = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        pendingCollection(yesterday, "3", "5001", "10");
        loginOnline("bpm101", "pw101");
        upload(R.id.btnUploadCollection);
        assertRefused("NeeraCollection", "कल का डेटा अपलोड नहीं किया जा सकता");
    }

    @Test
    public void aCollectionWithNoActiveTappersIsRefused() {
        pendingCollection(today(), "0", "5001", "10");
        loginOnline("bpm101", "pw101");
        upload(R.id.btnUploadCollection);
        assertRefused("NeeraCollection", "आज के सक्रिय नीरा उत्पादक की संख्या [0]अमान्य है");
    }

    @Test
    public void aSellingInAVillageWithNoCollectionIsRefused() {
        pendingSelling("5001", "6", "2");
        loginOnline("bpm101", "pw101");
        upload(R.id.btnUploadSelling);
        assertRefused("NeeraSelling", "इस गांव में कोई नीरा एकत्र नहीं है");
    }

    @Test
    public void aSellingAboveTheCollectedQuantityIsRefused() {
        pendingCollection(today(), "3", "5001", "10");
        // 8 fresh plus 5 to Compfed makes 13 litres against the 10 collected, so the selling is
        // refused even though the collection uploads.
        pendingSelling("5001", "8", "5");
        loginOnline("bpm101", "pw101");
        upload(R.id.btnUploadCollection);
        upload(R.id.btnUploadSelling);
        assertRefused("NeeraSelling", "नीरा बिक्री की मात्रा नीरा संग्रह से ज्यादा नहीं हो सकता");
    }

    @Test
    public void aCentreWithAnUploadedMobileNumberIsRefused() {
        pendingCentre("FIXED_NEERA_SELL_CENTER", "NEERA_VIKRETA_NAME", "Mohan", "9876500000");
        // Both rows share one number. The first uploads and the second is refused, so only Sohan
        // stays pending.
        pendingCentre("FIXED_NEERA_SELL_CENTER", "NEERA_VIKRETA_NAME", "Sohan", "9876500000");
        loginOnline("bpm101", "pw101");
        upload(R.id.btnUploadFixedCenter);
        assertRefused("FIXED_NEERA_SELL_CENTER", "डुप्लीकेट मोबाइल नंबर | अपलोड विफल!");
        // A where clause of '1' matches every row, and with a single row left it must name Sohan.
        assertEquals("Sohan", value("FIXED_NEERA_SELL_CENTER", "NEERA_VIKRETA_NAME", "1"));
    }

    /** With the service stopped the row stays pending and the user is told it was not uploaded. */
    @Test
    public void withTheServiceStoppedTheRowsStayPending() {
        pendingCollection(today(), "3", "5001", "10");
        loginOnline("bpm101", "pw101");
        // The service is stopped after the login, so the online login still succeeds but the
        // upload finds no service.
        service.stop();
        upload(R.id.btnUploadCollection);
        assertEquals(1, count("NeeraCollection"));
        assertEquals("अपलोड नहीं हुआ !", ShadowToast.getTextOfLatestToast());
    }
}
