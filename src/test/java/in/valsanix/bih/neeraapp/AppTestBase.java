/*
 * Base class for app tests run under Robolectric. Before each test it launches LoginActivity,
 * keeps it in login, and uses it as the Context for a DataBaseHelper that stores user bpm101 with
 * a chain of one panchayat, one village and one PG. The helpers then act as a user: loginOffline
 * cuts the network and logs in, start builds each screen from the intent nextStarted takes, and
 * type, choose, takePhoto and the dialog helpers work the views. count and value read tables
 * directly to check what was saved, and idle runs the main-looper work that each action posts.
 */
package in.valsanix.bih.neeraapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.neeraapp.db.DataBaseHelper;
import in.valsanix.bih.neeraapp.db.SQLiteHelper;
import in.valsanix.bih.neeraapp.entity.GRAMPANCHAYAT;
import in.valsanix.bih.neeraapp.entity.PG;
import in.valsanix.bih.neeraapp.entity.VILLAGE;
import in.valsanix.bih.neeraapp.ui.LoginActivity;
import in.valsanix.bih.neeraapp.ui.UserHomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher with a stored user of block 101 and the block's lists already
 * downloaded, and logs in offline, as a user does; then drives screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The launcher screen built in startAndStoreUser; it also serves as the Context for the
     * database and system services.
     */
    protected LoginActivity login;
    protected DataBaseHelper db;

    @Before
    public void startAndStoreUser() {
        // A background task runs as soon as it is started; its result is delivered when the main
        // looper runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        db = new DataBaseHelper(login);
        // Stored user with id bpm101, password pw101, block 101, district Patna and block Fatuha;
        // loginOffline and the home-screen assertions rely on these values.
        db.insertUserDetails("Ram Kumar", "bpm101", "1", "101", "", "", "Patna", "Fatuha", "", "", "pw101", "BPM");
        // Each list is stored under its parent's id: panchayat 1001 under block 101, village 5001
        // under 1001 and PG 7001 under 5001. Picking position 1 in each spinner in turn therefore
        // finds one entry.
        db.insertGRAMPANCHAYATData(list(gp("1001", "Sonpur")), "101", "");
        db.insertVILLAGEData(list(village("5001", "Alipur")), "1001");
        db.insertPGData(list(pg("7001", "Alipur PG")), "5001");
    }

    protected static <T> ArrayList<T> list(T item) {
        ArrayList<T> items = new ArrayList<T>();
        items.add(item);
        return items;
    }

    protected static GRAMPANCHAYAT gp(String id, String name) {
        GRAMPANCHAYAT gp = new GRAMPANCHAYAT();
        gp.setGramPanchayat_ID(id);
        gp.setGramPanchayat_NAME(name);
        return gp;
    }

    protected static VILLAGE village(String id, String name) {
        VILLAGE village = new VILLAGE();
        village.setVillage_Code(id);
        village.setVillage_Name(name);
        return village;
    }

    protected static PG pg(String id, String name) {
        PG pg = new PG();
        pg.setPGID(id);
        pg.setPGName(name);
        return pg;
    }

    /** Stores a pending row as a form saves it: column/value pairs. */
    protected void pending(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        values.put("CREATED_BY", "bpm101");
        db.getWritableDatabase().insert(table, null, values);
    }

    protected void pendingCollection(String date, String tappers, String village, String quantity) {
        // Every column except date, tapper count, village and quantity is fixed and taken from the
        // stored chain; member 9001 is the tapper that the edit test adds.
        pending("NeeraCollection", "CollectionDate", date, "Quality", "7", "Quantity", quantity, "Brix", "10",
                "Price_Per_Liter", "40", "Total_Amount", "400", "GP_ID", "1001", "GP_NAME", "Sonpur",
                "MEMBER_ROW_ID", "9001", "MEMBER_NAME", "Mohan Paswan", "MEMBER_TYPE", "PG", "VILLAGE_ID", village,
                "PG_ID", "7001", "TOTAL_TAPPERS", tappers);
    }

    protected void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network Utiilties.isOnline returns false, so the login takes its offline
        // path.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Types the user id and password on the launcher and presses login. */
    protected void loginWith(String userId, String password) {
        type(login, R.id.txtUserId, userId);
        type(login, R.id.txtPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        idle();
    }

    /** Offline login of the stored user; returns the home screen it opens. */
    protected UserHomeActivity loginOffline() {
        goOffline();
        loginWith("bpm101", "pw101");
        // Robolectric only records the home screen as started by login, so it is built here from
        // that intent.
        return start(UserHomeActivity.class, nextStarted(login, UserHomeActivity.class));
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the create, start and resume steps; idle then delivers the tasks they posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static Intent nextStarted(Activity from, Class<?> expected) {
        // Takes the oldest start not yet read from the activity; each call consumes one, so
        // callers must check screens in the order they were opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void choose(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    protected static void takePhoto(Activity form) {
        takePhoto(form, 640, 480);
    }

    /** Touches the photo, chooses the camera and returns a picture of the given size from it. */
    protected static void takePhoto(Activity form, int width, int height) {
        form.findViewById(R.id.imgphoto1).performClick();
        // The positive button of the photo dialog picks the camera.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture comes back in the "data" extra, where ACTION_IMAGE_CAPTURE puts its
        // thumbnail when no output file is given.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, photo);
    }

    protected static AlertDialog latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog was shown", dialog);
        return dialog;
    }

    protected static String latestDialogMessage() {
        return shadowOf(latestDialog()).getMessage().toString();
    }

    protected static void pressDialog(int button) {
        latestDialog().getButton(button).performClick();
        idle();
    }

    protected int count(String table) {
        SQLiteDatabase database = new SQLiteHelper(login).getReadableDatabase();
        // The table name is pasted straight into the SQL, so only known table names may be passed.
        Cursor cursor = database.rawQuery("SELECT * FROM " + table, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    protected String value(String table, String column, String where) {
        SQLiteDatabase database = new SQLiteHelper(login).getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT " + column + " FROM " + table + " WHERE " + where, null);
        // Gives null when no row matches and reads only the first matching row; a where of "1"
        // takes the table's first row.
        String value = cursor.moveToNext() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }
}
