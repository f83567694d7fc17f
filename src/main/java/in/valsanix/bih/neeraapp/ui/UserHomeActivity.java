/*
 * Runs the logged-in user's home screen. It shows how many records wait in six local SQLite tables
 * and sends each category to its add, edit and upload actions. An upload sets
 * GlobalVariables.Details_For and confirms through UploadDetails. It then refreshes the district
 * and block globals and has a sendPending* method turn each eligible row into a String array. One
 * AsyncTask per row calls WebServiceHelper. Each task parses the numeric reply, deletes the local
 * row on success and updates instance counters shared by the batch, and the last reply shows a
 * summary.
 */
package in.valsanix.bih.neeraapp.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.appbar.AppBarLayout;

import in.valsanix.bih.neeraapp.R;
import in.valsanix.bih.neeraapp.db.DataBaseHelper;
import in.valsanix.bih.neeraapp.db.SQLiteHelper;
import in.valsanix.bih.neeraapp.db.WebServiceHelper;
import in.valsanix.bih.neeraapp.entity.SHG;
import in.valsanix.bih.neeraapp.entity.VILLAGE;
import in.valsanix.bih.neeraapp.util.GPSTracker;
import in.valsanix.bih.neeraapp.util.GlobalVariables;
import in.valsanix.bih.neeraapp.util.Utiilties;

import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;

/**
 * Listens to its own AppBarLayout offset so the header fades as the bar scrolls. onCreate must
 * call bindActivity before registering the listener, because mAppBarLayout and the title views are
 * only looked up there.
 */
public class UserHomeActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Results for this code get a granted or denied toast in onRequestPermissionsResult. The
     * camera request in onCreate uses code 1 instead, and the scanner surface callback uses
     * REQUEST_CAMERA_PERMISSION, so neither of those produces the toast.
     */
    private static final int MY_CAMERA_REQUEST_CODE =100 ;
    private static final int REQUEST_LOCATION = 1;
    LocationManager locationManager;
    String strlatitude,strlongitude;
    private GPSTracker gpsTracker;
    /**
     * Static and replaced by a new non-cancelable dialog on every onCreate, so the most recently
     * created instance of this screen owns it. The upload and session tasks below each build their
     * own ProgressDialog rather than using this one.
     */
    public static ProgressDialog progressDialog;
    public static String UserPhoto;
    /**
     * firstTime stays "0" unless the launching intent carries a FirstTime extra. version is filled
     * from the package's versionName in onCreate and placed in the last or near-last slot of every
     * upload array the senders build.
     */
    String firstTime="0",version;
    TextView txtdailywlog,txtdailywlogdist,Tv_NEEARACOLCENTERCOUNT,Tv_FIXEDNEEARASELLCENTERCOUNT,Tv_UNFIXEDNEEARASELLCENTERCOUNT,Tv_NEERAPRODUCTSELLCOUNT;
    LinearLayout lndailywlog,lndailywlogDist;
    /**
     * Supplies the stored user row and the six pending counts shown on screen; its writable
     * database is also the one deleteData clears.
     */
    DataBaseHelper localDBHelper;
    TextView txtBarcodeValue;
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    SurfaceView surfaceView;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    SQLiteHelper helper;
    ConnectivityManager cm;
    final AnimationDrawable drawable = new AnimationDrawable();
    final Handler handler = new Handler();
    Animation animBlink;
    long i;
    Button btnAction;
    SHG sh=new SHG();
    VILLAGE vl=new VILLAGE();
    /**
     * Written by the barcode processor from the first detected code: the email address when the
     * barcode carries one, otherwise its display value, with isEmail recording which case applied.
     */
    String intentData = "";
    boolean isEmail = false;

    /**
     * Fraction of the app bar's total scroll range at or beyond which the compact toolbar title
     * fades in. With a 300 px range that is reached at an offset of 270 px.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR   = 0.9f;
    /**
     * Fraction at or beyond which the expanded title block fades out. With a 300 px range the
     * block disappears once the bar has moved 90 px, well before the compact title appears.
     */
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS     = 0.3f;
    /**
     * Fade length in milliseconds for both header animations once scrolling starts; onCreate uses
     * 0 instead to hide the compact title instantly.
     */
    private static final int ALPHA_ANIMATIONS_DURATION              = 200;

    /**
     * These flags remember the last requested visibility, so a threshold crossing starts one
     * animation instead of restarting it on every offset callback. They start as "title hidden,
     * container shown", matching the instant hide of mTitle in onCreate.
     */
    private boolean mIsTheTitleVisible          = false;
    private boolean mIsTheTitleContainerVisible = true;

    private LinearLayout mTitleContainer;
    private TextView mTitle;

    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView, because window features cannot be requested once the
        // content view is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);

        try{
            // Asks for fine location only when it is not yet granted. Its request code 101 matches
            // no case in onRequestPermissionsResult, so nothing on this screen reacts to the
            // user's answer.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(UserHomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // versionName ends up in every upload payload. If the package lookup throws, the catch
            // is empty and version stays null, so null is what goes into those arrays.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        localDBHelper = new DataBaseHelper(this);

        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        surfaceView=findViewById(R.id.surfaceView);

        // bindActivity has to run before the next two lines, since both the listener registration
        // and the initial fade use views it assigns.
        bindActivity();
        mAppBarLayout.addOnOffsetChangedListener(this);
        // A zero-duration fade to invisible hides the compact toolbar title immediately, which
        // keeps the view in line with mIsTheTitleVisible being false.
        startAlphaAnimation(mTitle, 0, View.INVISIBLE);

        txtdailywlog =  findViewById(R.id.Tv_DAILYWORKLOG);
        txtdailywlogdist =  findViewById(R.id.Tv_DAILYWORKLOGDIST);
        Tv_NEEARACOLCENTERCOUNT = (TextView) findViewById(R.id.Tv_NEEARACOLCENTERCOUNT);
        Tv_FIXEDNEEARASELLCENTERCOUNT = (TextView) findViewById(R.id.Tv_FIXEDNEEARASELLCENTERCOUNT);
        Tv_UNFIXEDNEEARASELLCENTERCOUNT = (TextView) findViewById(R.id.Tv_UNFIXEDNEEARASELLCENTERCOUNT);
        Tv_NEERAPRODUCTSELLCOUNT = (TextView) findViewById(R.id.Tv_NEERAPRODUCTSELLCOUNT);

        lndailywlog= (LinearLayout) findViewById(R.id.lndailywlog);
        lndailywlogDist= (LinearLayout) findViewById(R.id.lndailywlogdist);


        // Back and outside taps cannot dismiss this shared dialog; whoever shows it must dismiss
        // it.
        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // The extra only overrides the default when present; a missing extra leaves firstTime at
        // "0".
        if (getIntent().getStringExtra("FirstTime") != null) {
            firstTime = getIntent().getStringExtra("FirstTime");
        }
        helper=new SQLiteHelper(this);
        TextView lastVisit = (TextView) findViewById(R.id.textLastVisit);

        // Shows whatever GlobalVariables.Last_Visited holds at creation time; it is not refreshed
        // in onResume.
        String lvDate = "Last Visited : "+ GlobalVariables.Last_Visited;

        lastVisit.setText(lvDate);

        animBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // getUserDetails fills the district, block and user globals from the stored row first.
        // ShowPending then reads GlobalVariables.USERID to scope its counts, so this order keeps
        // the counts tied to the refreshed user.
        getUserDetails();
        ShowPending();

        // Camera permission is requested on every creation whatever its current state. Code 1 is
        // answered by an immediate return in onRequestPermissionsResult, so granting or denying
        // changes nothing visible here.
        ActivityCompat.requestPermissions(UserHomeActivity.this, new String[]{Manifest.permission.CAMERA},1);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 1 and MY_CAMERA_REQUEST_CODE have cases. Any other code, such as 101 from the
        // location request or REQUEST_CAMERA_PERMISSION from the scanner surface, falls through
        // the switch with no effect.
        switch (requestCode) {
            case 1: {
                // Nothing depends on the result of this request here.
                return;
            }
            case MY_CAMERA_REQUEST_CODE: {
                // for camera permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "camera permission granted",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "camera permission denied",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Builds a fresh GPSTracker on each call. When GPS is enabled, it stores the tracker's
     * latitude and longitude as strings in GlobalVariables.Lat and Lang. When GPS is off, it opens
     * the tracker's settings prompt and leaves both globals as they were.
     */
    public void getLocation()
    {
        gpsTracker=new GPSTracker(this);
        boolean isGPSEnabled = Utiilties.isGPSEnabled(this);
        if (isGPSEnabled)
        {
            double latitude=gpsTracker.getLatitude();
            double longitude=gpsTracker.getLongitude();
            GlobalVariables.Lat=String.valueOf(latitude);
            GlobalVariables.Lang=String.valueOf(longitude);
        }
        else
        {
            gpsTracker.showSettingsAlert(this);
        }
    }

    /**
     * Queries the row for GlobalVariables.USERID, writes the district and block labels, and copies
     * password, block, user and district codes into the globals. USERID is itself rewritten from
     * the UserID column. With several rows, each pass overwrites the last, so the final row wins.
     * With none, every label and global keeps its old value.
     */
    private void getUserDetails(){
        Cursor rs = localDBHelper.getUserDetails(GlobalVariables.USERID);

        if (rs.getCount() > 0)
        {
            while(rs.moveToNext())
            {
                TextView district = (TextView) findViewById(R.id.textName);
                String dName = "जिला : "+ rs.getString(rs.getColumnIndex("DistrictName"));
                // The district line is prefixed with a Hindi label and turned red; the block line
                // below keeps its layout colour.
                district.setText(dName); district.setTextColor(Color.RED);

                TextView block = (TextView) findViewById(R.id.textDesig);
                String bName = "प्रखंड: "+ rs.getString(rs.getColumnIndex("BlockName"));
                block.setText(bName);
                // PWD is kept in the globals so onActivityResult can send it together with a
                // session ID returned by the scanner screen.
                GlobalVariables.PWD = rs.getString(rs.getColumnIndex("UserPassword"));

                GlobalVariables.Block_ID = rs.getString(rs.getColumnIndex("BlockCode"));
                GlobalVariables.USERID = rs.getString(rs.getColumnIndex("UserID"));
                GlobalVariables.District_ID = rs.getString(rs.getColumnIndex("DistrictCode"));
            }
        }
        // Closed whether or not a row was found, so repeated calls from onResume and the add
        // buttons do not leave cursors open.
        rs.close();
    }


    /**
     * Looks up the four collapsing-header views; until this runs those fields are null.
     */
    private void bindActivity() {
        mToolbar        = (Toolbar)     findViewById(R.id.main_toolbar);
        mTitle          = (TextView)    findViewById(R.id.main_textview_title);
        mTitleContainer = (LinearLayout) findViewById(R.id.main_linearlayout_title);
        mAppBarLayout   = (AppBarLayout) findViewById(R.id.main_appbar);
    }

    /**
     * offset is zero when the bar is fully expanded and grows negative as it collapses, so
     * Math.abs over getTotalScrollRange gives a 0..1 fraction. Example: range 400 and offset -200
     * give 0.5. That hides the title container (0.5 ≥ 0.3) but keeps the compact title hidden (0.5
     * < 0.9).
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
    }

    /**
     * Fades the compact title in once the fraction reaches 0.9 and out again below it. The flag
     * check means scrolling back and forth past 0.9 triggers one animation per crossing, not one
     * per callback.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if(!mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }

        } else {

            if (mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    /**
     * Mirror image of the title logic with a lower threshold: the expanded title block fades out
     * at 0.3 and back in below it, again once per crossing thanks to mIsTheTitleContainerVisible.
     */
    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if(mIsTheTitleContainerVisible) {
                startAlphaAnimation(mTitleContainer, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }

        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(mTitleContainer, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }

    public static void startAlphaAnimation(View v, long duration, int visibility) {

        // VISIBLE fades from alpha 0 to 1; any other value fades from 1 to 0. The view's
        // visibility property is never set, so a faded-out view still takes its space in the
        // layout.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        // fillAfter keeps the final alpha once the animation ends. Without it the view would snap
        // back to fully opaque.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Rereads the user row and the counts every time the screen returns. The badges then reflect
     * rows added or edited in the entry screens and rows removed by uploads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserDetails();
        ShowPending();
    }

    /**
     * Back does not simply leave this screen; it asks first. On yes, finishAffinity closes this
     * activity and those below it in the same task. On no, the dialog is cancelled and the screen
     * stays.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("बैक प्रेस की अनुमति नहीं है। क्या एप्लिकेशन को बंद करना चाहते हैं?")
                .setCancelable(false)
                .setPositiveButton(" हाँ ",  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finishAffinity();
                        finish();
                    }
                })
                .setNegativeButton(" नही ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }

                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills the six count labels from getRecordsOthers for each table, scoped by
     * GlobalVariables.USERID. Each upload button compares its label's text with "0" to decide
     * whether to proceed, so these labels must be current. That is why the batch summary's close
     * button calls this again.
     */
    public void ShowPending()
    {
       txtdailywlog.setText(localDBHelper.getRecordsOthers("NeeraCollection",GlobalVariables.USERID));
        txtdailywlogdist.setText(localDBHelper.getRecordsOthers("NeeraSelling",GlobalVariables.USERID));
        Tv_NEEARACOLCENTERCOUNT.setText(localDBHelper.getRecordsOthers("NEERA_COL_CENTER",GlobalVariables.USERID));
        Tv_FIXEDNEEARASELLCENTERCOUNT.setText(localDBHelper.getRecordsOthers("FIXED_NEERA_SELL_CENTER",GlobalVariables.USERID));
        Tv_UNFIXEDNEEARASELLCENTERCOUNT.setText(localDBHelper.getRecordsOthers("UNFIXED_NEERA_SELL_CENTER",GlobalVariables.USERID));
        Tv_NEERAPRODUCTSELLCOUNT.setText(localDBHelper.getRecordsOthers("NEERA_PRODUCT_SELL",GlobalVariables.USERID));
    }

    //Neera Collection--
    public void OnClick_AddNewCollection(View view)
    {
        // The length is checked after trimming, so a USERID of only spaces is treated like an
        // empty one: the screen finishes and asks for a fresh login.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }else{
            Intent reg = new Intent(this, NeeraCollectionActivity.class);
            reg.putExtra("NEW","ENTER NEW");
            reg.putExtra("DETAILS_FOR","NEERA COLLECTION");
            // The category travels both as the DETAILS_FOR extra and in the Details_For global, so
            // the entry screen can read either.
            GlobalVariables.Details_For ="NEERA COLLECTION";
            startActivity(reg);
        }

    }

    /**
     * Deletes every row of the named table, since the statement has no WHERE clause. The name is
     * spliced directly into the SQL text, so it has to be an exact table name.
     */
    public void deleteData(String tableName){
        SQLiteDatabase db = localDBHelper.getWritableDatabase();
        String Query = "Delete from "+ tableName ;
        db.execSQL(Query);
    }

    /**
     * Shows a single-button alert with the given message. The dialog is built first so its window
     * attributes can be changed before it is shown.
     */
    public void POPUpMsg(String s)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.edit1);
        builder.setTitle("Alert");
        builder.setMessage(s);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alerd=builder.create();
        WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
        // Setting windowAnimations on the created dialog before show makes this popup use the
        // alert_animation style.
        wmlp.windowAnimations=R.style.alert_animation;
        alerd.show();
    }

    /**
     * Picks the query by table name, ignoring case, and answers "yes" when at least one row is
     * left after excluding rows whose marker column equals EmptyRec. A table holding only such
     * placeholder rows answers "no". The edit buttons rely on that to skip the list screen.
     */
    public String isDataExistInLocalDB(String tableName, String details) {
        SQLiteHelper helper=new SQLiteHelper(this);
        String reply="no";
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor c = null;

        if(tableName.equalsIgnoreCase("NeeraSelling"))
        { c = database.rawQuery(" SELECT * FROM "+ tableName + " WHERE Total_Amount NOT LIKE 'EmptyRec'",null);     }
         else  if(tableName.equalsIgnoreCase("NeeraCollection")) {c = database.rawQuery(" SELECT * FROM "+ tableName + " WHERE Total_Amount NOT LIKE 'EmptyRec'",null);   }
        else  if(tableName.equalsIgnoreCase("NEERA_COL_CENTER")) {c = database.rawQuery(" SELECT * FROM "+ tableName + " WHERE KENDRA_INCHARGE_NAME NOT LIKE 'EmptyRec'",null);}
        else  if(tableName.equalsIgnoreCase("FIXED_NEERA_SELL_CENTER")) {c = database.rawQuery(" SELECT * FROM "+ tableName + " WHERE NEERA_VIKRETA_NAME NOT LIKE 'EmptyRec'",null);}
        else  if(tableName.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER")) {c = database.rawQuery(" SELECT * FROM "+ tableName + " WHERE NEERA_VIKRETA_NAME NOT LIKE 'EmptyRec'",null);}
        else  if(tableName.equalsIgnoreCase("NEERA_PRODUCT_SELL")) {c = database.rawQuery(" SELECT * FROM "+ tableName + " WHERE NEERA_PRODUCT NOT LIKE 'EmptyRec'",null);}

        // Only getCount decides the answer. The cursor and the database are closed before
        // returning, so each call opens and releases its own handle.
        c.moveToFirst();
        int i = c.getCount();
        c.close();
        database.close();

        if(i > 0) {reply="yes";}
        return reply;
    }

    /**
     * Same yes/no answer but counts every row, placeholder rows included, so a table holding only
     * EmptyRec rows still answers "yes" here.
     */
    public String isDataExistInLocalDB(String tableName) {
        SQLiteHelper helper=new SQLiteHelper(this);
        String reply="no";
        SQLiteDatabase database = helper.getReadableDatabase();

        Cursor c = database.rawQuery(" SELECT * FROM "+ tableName + "",null);

        c.moveToFirst();
        int i = c.getCount();
        c.close();
        database.close();
        if(i > 0) {reply="yes";}
        return reply;
    }

    public String getCurrentDate(long recentCurrentdateTime) {
        // Uses the device's default locale and time zone with a 12-hour clock and an AM/PM marker.
        // Format.format accepts the long because it is boxed into a Long, which SimpleDateFormat
        // treats as epoch milliseconds.
        Format formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        return formatter.format(recentCurrentdateTime);
    }

    protected void checkOnline() {
        super.onResume();
        // Offline, it offers to open the wireless settings screen or to close the prompt.
        // GlobalVariables.isOffline is set to false both when the settings button is pressed and
        // on the online path.
        if (!Utiilties.isOnline(this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Internet Connection is requird to download data");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GlobalVariables.isOffline = false;
                    Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                    startActivity(intent);
                }
            });

            builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;

            builder.show();

        } else {
            GlobalVariables.isOffline = false;

        }

    }
    /**
     * Opens the shared list screen only when NeeraCollection still has a non-placeholder row. The
     * list learns the category solely through GlobalVariables.Details_For, which is set just
     * before the screen starts.
     */
    public void OnClick_EditCollection(View view) {
        if(isDataExistInLocalDB("NeeraCollection", "NEERA COLLECTION").equalsIgnoreCase("yes")){
            GlobalVariables.Details_For = "NEERA COLLECTION";
            startActivity(new Intent(this,GOAT_DISTRIBUTION_LIST.class));
        }else{
            Toast.makeText(this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }
    public void OnClick_UploadCollection(View view) {
        // Sets the category before anything else so that, if UploadDetails runs, its dispatch
        // picks sendPendingNeeraCollection.
        GlobalVariables.Details_For = "NEERA COLLECTION";
        // The pending count is compared as text: a label reading "0" opens the nothing-to-upload
        // dialog, and any other value moves on to the confirmation step.
        if (txtdailywlog.getText().equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.uploadbtn);
            builder.setTitle("अपलोड");
            builder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alerd = builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            builder.show();
        } else {
            UploadDetails();
        }
    }
    public void UploadDetails() {

        // Offline, it hands off to checkOnlineForUpload. Online, it asks for confirmation. The
        // handler added through setNegativeButton carries the yes label and does the work; the one
        // added through setPositiveButton carries the no label and only dismisses.
        if (Utiilties.isOnline(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.uploadbtn);
            builder.setTitle("अपलोड");
            builder.setMessage("क्या आप सुनिश्चित हैं, सर्वर पर डेटा अपलोड करना चाहते हैं?");
            builder.setPositiveButton("नहीं ", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("हाँ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Runs before the sender so the district and block globals it refreshes are
                    // already set. The collection and selling senders copy those globals into
                    // every payload.
                    getMoreUserDetails();

                    // Details_For is matched against six exact names, ignoring case. Since the
                    // names all differ, at most one sender starts; a value matching none of them
                    // starts no upload.
                    if(GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION")){
                        sendPendingNeeraCollection("NEERA COLLECTION");
                    }
                    if(GlobalVariables.Details_For.equalsIgnoreCase("NEERA SELLING")){
                        sendPendingNeeraSelling("NEERA SELLING");
                    }
                    if(GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION CENTER")){
                        sendPendingNeeraCollCenter("NEERA COLLECTION CENTER");
                    }
                    if(GlobalVariables.Details_For.equalsIgnoreCase("FIXED NEERA SELL CENTER")){
                        sendPendingFixedNeeraSellCenter("FIXED NEERA SELL CENTER");
                    }
                    if(GlobalVariables.Details_For.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER")){
                        sendPendingUnFixedNeeraSellCenter("UNFIXED_NEERA_SELL_CENTER");
                    }
                    if(GlobalVariables.Details_For.equalsIgnoreCase("NEERA_PRODUCT_SELL")){
                        sendPendingNeeraProductSell("NEERA_PRODUCT_SELL");
                    }
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;
            builder.show();

        } else {
            checkOnlineForUpload();
        }

    }

    /**
     * Checks connectivity again and, if still offline, offers the wireless settings screen or
     * cancel. If the device came online in between, it does nothing.
     */
    protected void checkOnlineForUpload() {
        if (!Utiilties.isOnline(this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("इंटरनेट नहीं है");
            builder.setMessage(" सर्वर पर डेटा अपलोड करने के लिए इंटरनेट कनेक्शन आवश्यक है.");
            builder.setPositiveButton("इंटरनेट कनेक्शन", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("रद्द करे", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;
            builder.show();

        }

    }

    /**
     * Copies district and block codes and names from the stored user row into the globals the
     * senders use. Like getUserDetails, the last matching row wins, and no row leaves the globals
     * untouched.
     */
    private void getMoreUserDetails(){
        Cursor rs = localDBHelper.getUserDetails(GlobalVariables.USERID);

        if (rs.getCount() > 0)
        {
            while(rs.moveToNext())
            {
                GlobalVariables.District_ID=rs.getString(rs.getColumnIndex("DistrictCode"));
                GlobalVariables.Block_ID=rs.getString(rs.getColumnIndex("BlockCode"));

                GlobalVariables.District_Name=rs.getString(rs.getColumnIndex("DistrictName"));
                GlobalVariables.Block_Name=rs.getString(rs.getColumnIndex("BlockName"));
            }
        }
        rs.close();
    }

    public void sendPendingNeeraCollection(String detailsFor){
        // Resets the batch tallies so a new upload starts from zero, even if an earlier batch
        // never reached its summary.
        _recUploadedSuccessfully=0;
        _recFailed=0;
        _totalRec=0;
        _trackUploadAttempetCount=0;

        SQLiteHelper helper=new SQLiteHelper(this);

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor c = database.rawQuery("SELECT * FROM NeeraCollection WHERE Total_Amount NOT LIKE 'EmptyRec'", null);

        String date = "";

        // _trackUploadAttempetCount starts at the row count and each task decrements it, so the
        // summary appears with the last reply. Example: 3 rows give 3, then 2, 1, 0, and the third
        // onPostExecute shows the totals. With no rows, only a toast appears and errorMSG keeps
        // its old text.
        if(c.getCount()>0){
            _trackUploadAttempetCount=c.getCount();
            _totalRec=c.getCount();
            errorMSG="";
            while(c.moveToNext()){
                String[] bcID = new String[26];

                bcID[0]=c.getString(c.getColumnIndex("ID"));
                // A null CollectionDate becomes an empty string. An a.m. or p.m. marker is
                // rewritten to AM or PM, so "10:15 a.m." becomes "10:15 AM". replace changes every
                // occurrence, and because of the else, a.m. is the one handled if both appear.
                date = c.getString(c.getColumnIndex("CollectionDate")) == null ? "" : c.getString(c.getColumnIndex("CollectionDate"));
                if(date.contains("a.m.")){
                    date=date.replace("a.m.","AM");
                }else if(date.contains("p.m.")){
                    date=date.replace("p.m.","PM");
                }
                bcID[1]= date;
                bcID[2]=c.getString(c.getColumnIndex("Quality"));
                bcID[3]= c.getString(c.getColumnIndex("Quantity"));
                bcID[4]=c.getString(c.getColumnIndex("Brix"));
                bcID[5]=c.getString(c.getColumnIndex("Price_Per_Liter"));
                bcID[6]=c.getString(c.getColumnIndex("Total_Amount"));
                bcID[7]=c.getString(c.getColumnIndex("CREATED_BY"));
                bcID[8]=c.getString(c.getColumnIndex("CREATED_ON"));
                bcID[9]=c.getString(c.getColumnIndex("GP_ID"));
                bcID[10]=c.getString(c.getColumnIndex("GP_NAME"));
                // Slots 11 to 14 come from the globals set by getMoreUserDetails, not from the
                // row. Every record in the batch therefore carries the current user's district and
                // block codes and names.
                bcID[11]=GlobalVariables.District_ID;
                bcID[12]=GlobalVariables.District_Name;
                bcID[13]=GlobalVariables.Block_ID;
                bcID[14]=GlobalVariables.Block_Name;
                bcID[15]=c.getString(c.getColumnIndex("MEMBER_ROW_ID"));
                bcID[16]=c.getString(c.getColumnIndex("MEMBER_NAME"));
                bcID[17]=c.getString(c.getColumnIndex("MEMBER_TYPE"));
                bcID[18]=c.getString(c.getColumnIndex("VILLAGE_ID"));
                bcID[19]=c.getString(c.getColumnIndex("PG_ID"));
                // The task reads slot 0 back as the local row ID to delete and slot 20 as the
                // tapper count for its message. Moving fields in this array would change what both
                // the task and WebServiceHelper receive at each index.
                bcID[20]=c.getString(c.getColumnIndex("TOTAL_TAPPERS"));
                bcID[21]=c.getString(c.getColumnIndex("NAME_OF_ANY_OTHER"));
                bcID[22]=c.getString(c.getColumnIndex("QUANTITY_OF_NEEARA_USED"));
                bcID[23]=c.getString(c.getColumnIndex("QUANTITY_USED_IN_GUD"));
                bcID[24]=c.getString(c.getColumnIndex("QUANTITY_GUD_PRODUCED"));
                bcID[25]=version;
                // On current Android versions, execute() queues tasks on AsyncTask's serial
                // executor, so rows are sent one after another in cursor order. The values were
                // copied into the array already, so closing the cursor below does not affect
                // queued tasks.
                new UploadNeeraCollectionData().execute(bcID);
            }
        }else{
            Toast.makeText(UserHomeActivity.this, "आपका कोई अपलोड लंबित नहीं है !", Toast.LENGTH_SHORT).show();
        }
        c.close();
        database.close();
    }

    /**
     * One instance per row. It owns its own progress dialog, keeps the row ID and tapper count
     * from its array, and reports into the activity's shared counters and errorMSG.
     */
    private class UploadNeeraCollectionData extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        String bcid="-1",totalTappers="0";

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            // Each task shows its own dialog. With several rows queued, dialogs open and close one
            // after another as tasks start and finish.
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... IDs) {
            bcid=IDs[0];
            totalTappers=IDs[20];
            return in.valsanix.bih.neeraapp.db.WebServiceHelper.UploadNeeraCollection(IDs);
        }

        @Override
        protected void onPostExecute(String status) {

            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
            // Decremented before the reply is examined, so every outcome, including null and
            // non-numeric replies, counts toward finishing the batch.
            --_trackUploadAttempetCount;
            if (status != null) {
                try {

                    // A positive value that is not one of the three reserved codes counts as the
                    // server ID and as success; a reply of "4521" deletes the local row and adds a
                    // success line. Each reserved code gets its own failure text. Zero or negative
                    // values fall to the generic failure, and non-numeric text is handled in the
                    // catch.
                    long recStatus = Long.parseLong(status.toString());
                    if (recStatus > 0 && (recStatus != 666666666 && recStatus != 555555555 && recStatus != 111111111)) {
                        SQLiteHelper helper=new SQLiteHelper(UserHomeActivity.this);

                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();

                        _recUploadedSuccessfully++;
                        errorMSG += ("Server ID: "+recStatus+" सफलतापूर्वक अपलोड किया गया\n");
                        // The local row is deleted only on success, so failed rows stay in
                        // NeeraCollection and are offered again by the next upload.
                        helper.deletePendingUpload(bcid,"NeeraCollection");

                    }else if(recStatus ==  666666666){
                        _recFailed++;
                        // Uses the tapper count this task took from slot 20, so the line refers to
                        // the specific record that was rejected.
                        errorMSG += ("आज के सक्रिय नीरा उत्पादक की संख्या ["+totalTappers+"]अमान्य है \n");

                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 555555555){
                        _recFailed++;
                        errorMSG += ("कृपया नवीनतम मोबाइल ऐप का उपयोग करें\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 111111111){
                        _recFailed++;
                        errorMSG += ("कल का डेटा अपलोड नहीं किया जा सकता\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else{
                        _recFailed++;
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }



                } catch (NumberFormatException e) {
                    // A reply that is not a number counts as a failure. If it contains the
                    // UnknownHostException class name, a host-resolution toast is shown instead of
                    // the generic one.
                    _recFailed++;
                    if (status.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null reply is also a failure and opens its own server-busy dialog for that
                // row, so several failing rows can stack several dialogs under the summary.
                _recFailed++;
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();


            }

            // Only the task that brings the tracker to zero shows the summary: total rows,
            // successes, failures and the accumulated per-row lines. Closing it calls ShowPending
            // so the count label drops by the rows deleted.
            if(_trackUploadAttempetCount == 0){
                AlertDialog.Builder builder =new AlertDialog.Builder(UserHomeActivity.this);
                builder.setIcon(R.drawable.uploadingdone);
                builder.setTitle("अपलोड स्थिति");
                builder.setMessage("कुल रिकॉर्ड:"+_totalRec+"\nअपलोड किया गया:"+_recUploadedSuccessfully+"\nअनुत्तीर्ण होना :"+_recFailed+"\n" +errorMSG);
                builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShowPending();

                    }
                });
                AlertDialog alerd=builder.create();
                WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
                wmlp.windowAnimations=R.style.alert_animation;
                builder.show();
            }
        }
    }

    //// neera Selling
    public void sendPendingNeeraSelling(String detailsFor){
        // Same batch pattern as the collection sender, over NeeraSelling rows whose Total_Amount
        // is not EmptyRec. Each row starts one UploadNeeraSellingData, and the shared counters
        // drive a single summary at the end.
        _recUploadedSuccessfully=0;
        _recFailed=0;
        _totalRec=0;
        _trackUploadAttempetCount=0;

        SQLiteHelper helper=new SQLiteHelper(this);

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor c = database.rawQuery("SELECT * FROM NeeraSelling WHERE Total_Amount NOT LIKE 'EmptyRec' ", null);

        String date = "";

        if(c.getCount()>0){
            _trackUploadAttempetCount=c.getCount();
            _totalRec=c.getCount();
            errorMSG="";
            while(c.moveToNext()){
                String[] bcID = new String[27];

                bcID[0]=c.getString(c.getColumnIndex("ID"));
                // SellingDate gets the same null-to-empty and a.m./p.m. rewriting as the
                // collection date before it goes into slot 1.
                date = c.getString(c.getColumnIndex("SellingDate")) == null ? "" : c.getString(c.getColumnIndex("SellingDate"));
                if(date.contains("a.m.")){
                    date=date.replace("a.m.","AM");
                }else if(date.contains("p.m.")){
                    date=date.replace("p.m.","PM");
                }
                bcID[1]= date;
                bcID[2]=c.getString(c.getColumnIndex("Fresh_Neera"));
                bcID[3]=c.getString(c.getColumnIndex("Compfed"));
                bcID[4]=c.getString(c.getColumnIndex("Price_Per_Liter"));
                bcID[5]=c.getString(c.getColumnIndex("Total_Amount"));
                bcID[6]=c.getString(c.getColumnIndex("CREATED_BY"));
                bcID[7]=c.getString(c.getColumnIndex("CREATED_ON"));
                bcID[8]=c.getString(c.getColumnIndex("GP_ID"));
                bcID[9]=c.getString(c.getColumnIndex("GP_NAME"));
                // Slots 10 to 13 take district and block from the globals refreshed by
                // getMoreUserDetails rather than from the row.
                bcID[10]=GlobalVariables.District_ID;
                bcID[11]=GlobalVariables.District_Name;
                bcID[12]=GlobalVariables.Block_ID;
                bcID[13]=GlobalVariables.Block_Name;
                bcID[14]=c.getString(c.getColumnIndex("MEMBER_ROW_ID"));
                bcID[15]=c.getString(c.getColumnIndex("MEMBER_NAME"));
                bcID[16]=c.getString(c.getColumnIndex("MEMBER_TYPE"));
                bcID[17]=c.getString(c.getColumnIndex("VILLAGE_ID"));
                bcID[18]=c.getString(c.getColumnIndex("PG_ID"));
                bcID[19]=c.getString(c.getColumnIndex("TOTAL_TAPPERS"));
                bcID[20]=c.getString(c.getColumnIndex("NAME_OF_ANY_OTHER"));
                bcID[21]=c.getString(c.getColumnIndex("QUANTITY_OF_NEEARA_USED"));
                bcID[22]=c.getString(c.getColumnIndex("PERM_SELL_CENTER_SOLD_NEERA"));
                bcID[23]=c.getString(c.getColumnIndex("TEMP_SELL_CENTER_SOLD_NEERA"));
                // Here version sits in slot 24, ahead of the two quantity fields in 25 and 26.
                // This layout differs from the collection array, so each array matches only its
                // own WebServiceHelper method.
                bcID[24]=version;
                bcID[25]=c.getString(c.getColumnIndex("QUANTITY_USED_IN_GUD"));
                bcID[26]=c.getString(c.getColumnIndex("QUANTITY_GUD_PRODUCED"));
                new UploadNeeraSellingData().execute(bcID);

            }
        }else{
            Toast.makeText(UserHomeActivity.this, "आपका कोई अपलोड लंबित नहीं है!", Toast.LENGTH_SHORT).show();
        }
        c.close();
        database.close();
    }


    /**
     * Upload task for one selling row. It keeps only the local row ID, and its reply handling
     * recognises five reserved failure codes instead of three.
     */
    private class UploadNeeraSellingData extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        String bcid="-1";

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... IDs) {
            bcid=IDs[0];
            return in.valsanix.bih.neeraapp.db.WebServiceHelper.UploadNeeraSelling(IDs);
        }

        @Override
        protected void onPostExecute(String status) {

            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
            --_trackUploadAttempetCount;
            if (status != null) {
                try {

                    long recStatus = Long.parseLong(status.toString());
                    // Success is any positive number outside the five reserved codes. For example,
                    // a reply of "90" deletes the NeeraSelling row, while each reserved code
                    // appends its own message and keeps the row for a later upload.
                    if (recStatus > 0 && (recStatus != 777777777 && recStatus != 555555555 && recStatus != 888888888 && recStatus != 333333333 && recStatus != 111111111)) {
                        SQLiteHelper helper=new SQLiteHelper(UserHomeActivity.this);
                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();
                        _recUploadedSuccessfully++;
                        errorMSG += ("Server ID: "+recStatus+" सफलतापूर्वक अपलोड किया गया\n");

                        // Deletes by the ID taken from slot 0 and the NeeraSelling table name, so
                        // a successful row stops appearing in both the count and the next batch.
                        helper.deletePendingUpload(bcid,"NeeraSelling");

                    }
                    else if(recStatus ==  777777777){
                        SQLiteHelper helper=new SQLiteHelper(UserHomeActivity.this);
                        _recFailed++;

                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                        errorMSG += ("नीरा बिक्री की मात्रा नीरा संग्रह से ज्यादा नहीं हो सकता\n");
                    }else  if(recStatus ==  555555555){
                        _recFailed++;
                        errorMSG += ("कृपया नवीनतम मोबाइल ऐप का उपयोग करें\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else  if(recStatus ==  888888888){
                        _recFailed++;
                        errorMSG += ("इस गांव में कोई नीरा एकत्र नहीं है\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                    else  if(recStatus ==  333333333){
                        _recFailed++;
                        errorMSG += ("अन्य जिले के लिए कॉम्फेड प्रवेश की अनुमति नहीं है\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                    else  if(recStatus ==  111111111){
                        _recFailed++;
                        errorMSG += ("कल का डेटा अपलोड नहीं किया जा सकता\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // Zero, negative or unexpected positive codes are counted as failures with
                        // a toast but add no line to errorMSG, so the summary shows them only in
                        // the failure count.
                        _recFailed++;

                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }



                } catch (NumberFormatException e) {
                    _recFailed++;
                    if (status.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unknown Host Exception / अज्ञात होस्ट अपवाद .....!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                _recFailed++;

                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setTitle("सर्वर ");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            // The summary appears when the tracker reaches zero. Its close button calls
            // ShowPending so txtdailywlogdist reflects the rows just deleted.
            if(_trackUploadAttempetCount == 0){
                AlertDialog.Builder builder =new AlertDialog.Builder(UserHomeActivity.this);
                builder.setIcon(R.drawable.uploadingdone);
                builder.setTitle("अपलोड स्थिति");
                builder.setMessage("कुल रिकॉर्ड:"+_totalRec+"\nअपलोड किया गया:"+_recUploadedSuccessfully+"\nअनुत्तीर्ण होना            :"+_recFailed+"\n" +errorMSG);
                builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShowPending();
                    }
                });
                AlertDialog alerd=builder.create();
                WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
                wmlp.windowAnimations=R.style.alert_animation;
                builder.show();
            }
        }
    }


    ////////// Neera Product Sell
    public void sendPendingNeeraProductSell(String detailsFor){
        // Resets the shared tallies and then reads NEERA_PRODUCT_SELL rows whose NEERA_PRODUCT is
        // not EmptyRec. Unlike the collection and selling senders, district, block, panchayat and
        // village all come from the row itself, so getMoreUserDetails does not change this
        // payload.
        _recUploadedSuccessfully=0;
        _recFailed=0;
        _totalRec=0;
        _trackUploadAttempetCount=0;

        SQLiteHelper helper=new SQLiteHelper(this);

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor c = database.rawQuery("SELECT * FROM NEERA_PRODUCT_SELL WHERE NEERA_PRODUCT NOT LIKE 'EmptyRec' ", null);

        if(c.getCount()>0){
            _trackUploadAttempetCount=c.getCount();
            _totalRec=c.getCount();
            errorMSG="";
            while(c.moveToNext()){
                String[] bcID = new String[20];
                bcID[0]=c.getString(c.getColumnIndex("ID"));
                // VIKRI_DATE is passed as stored, with no a.m./p.m. rewriting, unlike the
                // collection and selling dates.
                bcID[1]= c.getString(c.getColumnIndex("VIKRI_DATE"));
                bcID[2]=c.getString(c.getColumnIndex("NEERA_PRODUCT"));
                bcID[3]=c.getString(c.getColumnIndex("DISTRICT_ID"));
                bcID[4]=c.getString(c.getColumnIndex("DISTRICT_NAME"));
                bcID[5]=c.getString(c.getColumnIndex("BLOCK_ID"));
                bcID[6]=c.getString(c.getColumnIndex("BLOCK_NAME"));
                bcID[7]=c.getString(c.getColumnIndex("GP_ID"));
                bcID[8]=c.getString(c.getColumnIndex("GP_NAME"));
                bcID[9]=c.getString(c.getColumnIndex("VILLAGE_ID"));
                bcID[10]=c.getString(c.getColumnIndex("VILLAGE_NAME"));
                bcID[11]=c.getString(c.getColumnIndex("PG_ID"));
                bcID[12]=c.getString(c.getColumnIndex("UTPAD_VIKRAY_KI_MATRA"));
                bcID[13]=c.getString(c.getColumnIndex("PRATY_KILOGRAM_DRR"));
                bcID[14]=c.getString(c.getColumnIndex("KUL_MULYA"));
                bcID[15]=c.getString(c.getColumnIndex("LATITUDE"));
                bcID[16]=c.getString(c.getColumnIndex("LONGITUDE"));
                // A NULL photo column becomes an empty string. Otherwise the blob is
                // Base64-encoded with NO_WRAP, which omits line breaks so the value stays a single
                // line.
                bcID[17]=c.isNull(c.getColumnIndex("PHOTO")) ? "" : android.util.Base64.encodeToString(c.getBlob(c.getColumnIndex("PHOTO")), Base64.NO_WRAP);
                bcID[18]=c.getString(c.getColumnIndex("CREATED_BY"));
                bcID[19]=version;
                new UploadNeeraProductSellData().execute(bcID);
            }
        }else{
            Toast.makeText(UserHomeActivity.this, "आपका कोई अपलोड लंबित नहीं है!", Toast.LENGTH_SHORT).show();
        }
        c.close();
        database.close();
    }
    /**
     * Upload task for one product-sale row. totalTappers is declared but only bcid, the local row
     * ID from slot 0, is read when deleting on success.
     */
    private class UploadNeeraProductSellData extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        String bcid = "-1", totalTappers = "0";

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... IDs) {
            bcid = IDs[0];
            return in.valsanix.bih.neeraapp.db.WebServiceHelper.UploadNeeraProductSellData(IDs);
        }

        @Override
        protected void onPostExecute(String status) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            --_trackUploadAttempetCount;
            if (status != null) {
                try {

                    long recStatus = Long.parseLong(status.toString());
                    // Two reserved codes here: each appends its own message and keeps the row. Any
                    // other positive value counts as success and removes the row from
                    // NEERA_PRODUCT_SELL.
                    if (recStatus > 0 && (recStatus != 999999999 && recStatus != 555555555 )) {
                        SQLiteHelper helper = new SQLiteHelper(UserHomeActivity.this);

                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();
                        errorMSG += ("Server ID: "+recStatus+" सफलतापूर्वक अपलोड किया गया\n");
                        _recUploadedSuccessfully++;
                        helper.deletePendingUpload(bcid, "NEERA_PRODUCT_SELL");

                    }else if(recStatus ==  999999999){
                        _recFailed++;
                        errorMSG += ("डुप्लीकेट मोबाइल नंबर | अपलोड विफल!\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 555555555){
                        _recFailed++;
                        errorMSG += ("कृपया नवीनतम मोबाइल ऐप का उपयोग करें\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else{
                        _recFailed++;
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }

                } catch (NumberFormatException e) {
                    _recFailed++;
                    if (status.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                _recFailed++;
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            // Same completion rule: the task that brings the tracker to zero shows the totals, and
            // closing the summary refreshes the six count labels.
            if (_trackUploadAttempetCount == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setIcon(R.drawable.uploadingdone);
                builder.setTitle("अपलोड स्थिति");
                builder.setMessage("कुल रिकॉर्ड:" + _totalRec + "\nअपलोड किया गया:" + _recUploadedSuccessfully + "\nअनुत्तीर्ण होना :" + _recFailed + "\n" + errorMSG);
                builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShowPending();
                    }
                });
                AlertDialog alerd = builder.create();
                WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.alert_animation;
                builder.show();
            }
        }
    }


    public void sendPendingUnFixedNeeraSellCenter(String detailsFor){
        // Batch sender for UNFIXED_NEERA_SELL_CENTER rows whose NEERA_VIKRETA_NAME is not
        // EmptyRec. Every location field is read from the row, and the photo is Base64-encoded
        // into slot 15.
        _recUploadedSuccessfully=0;
        _recFailed=0;
        _totalRec=0;
        _trackUploadAttempetCount=0;

        SQLiteHelper helper=new SQLiteHelper(this);

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor c = database.rawQuery("SELECT * FROM UNFIXED_NEERA_SELL_CENTER WHERE NEERA_VIKRETA_NAME NOT LIKE 'EmptyRec' ", null);

        if(c.getCount()>0){
            _trackUploadAttempetCount=c.getCount();
            _totalRec=c.getCount();
            errorMSG="";
            while(c.moveToNext()){
                // Nineteen slots: slot 11 carries PG_ID here, where the fixed-centre array carries
                // ADDRESS, so the two layouts are not interchangeable even though their lengths
                // match.
                String[] bcID = new String[19];
                bcID[0]=c.getString(c.getColumnIndex("ID"));
                bcID[1]= c.getString(c.getColumnIndex("DISTRICT_ID"));
                bcID[2]=c.getString(c.getColumnIndex("DISTRICT_NAME"));
                bcID[3]=c.getString(c.getColumnIndex("BLOCK_ID"));
                bcID[4]=c.getString(c.getColumnIndex("BLOCK_NAME"));
                bcID[5]=c.getString(c.getColumnIndex("GP_ID"));
                bcID[6]=c.getString(c.getColumnIndex("GP_NAME"));
                bcID[7]=c.getString(c.getColumnIndex("VILLAGE_ID"));
                bcID[8]=c.getString(c.getColumnIndex("VILLAGE_NAME"));
                bcID[9]=c.getString(c.getColumnIndex("NEERA_VIKRETA_NAME"));
                bcID[10]=c.getString(c.getColumnIndex("MOBILE_NUMBER"));
                bcID[11]=c.getString(c.getColumnIndex("PG_ID"));
                bcID[12]=c.getString(c.getColumnIndex("NEERA_COLLECTION_CAPACITY"));
                bcID[13]=c.getString(c.getColumnIndex("LATITUDE"));
                bcID[14]=c.getString(c.getColumnIndex("LONGITUDE"));
                bcID[15]=c.isNull(c.getColumnIndex("PHOTO")) ? "" : android.util.Base64.encodeToString(c.getBlob(c.getColumnIndex("PHOTO")), Base64.NO_WRAP);
                bcID[16]=c.getString(c.getColumnIndex("CREATED_BY"));
                bcID[17]=c.getString(c.getColumnIndex("CREATED_ON"));
                bcID[18]=version;
                new UploadUnFixedNeeraSellCenterData().execute(bcID);
            }
        }else{
            Toast.makeText(UserHomeActivity.this, "आपका कोई अपलोड लंबित नहीं है!", Toast.LENGTH_SHORT).show();
        }
        c.close();
        database.close();
    }

    /**
     * Upload task for one unfixed selling-centre row. Its reply handling shares its three reserved
     * codes with the fixed-centre and collection-centre tasks.
     */
    private class UploadUnFixedNeeraSellCenterData extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        String bcid = "-1", totalTappers = "0";

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... IDs) {
            bcid = IDs[0];
            return in.valsanix.bih.neeraapp.db.WebServiceHelper.UploadUnFixedNeeraSellCenter(IDs);
        }

        @Override
        protected void onPostExecute(String status) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            --_trackUploadAttempetCount;
            if (status != null) {
                try {

                    long recStatus = Long.parseLong(status.toString());
                    // Success needs a positive value outside 999999999, 555555555 and 333333333.
                    // The first and last of those append the same message text, so the summary
                    // cannot tell them apart.
                    if (recStatus > 0 && (recStatus != 999999999 && recStatus != 555555555 && recStatus != 333333333)) {
                        SQLiteHelper helper = new SQLiteHelper(UserHomeActivity.this);

                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();
                        errorMSG += ("Server ID: "+recStatus+" सफलतापूर्वक अपलोड किया गया\n");
                        _recUploadedSuccessfully++;
                        // Removal happens only in this branch, keyed by the slot-0 ID, so rows
                        // rejected for any reason remain for the next attempt.
                        helper.deletePendingUpload(bcid, "UNFIXED_NEERA_SELL_CENTER");

                    }else if(recStatus ==  999999999){
                        _recFailed++;
                        errorMSG += ("डुप्लीकेट मोबाइल नंबर | अपलोड विफल!\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 555555555){
                        _recFailed++;
                        errorMSG += ("कृपया नवीनतम मोबाइल ऐप का उपयोग करें\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 333333333){
                        _recFailed++;
                        errorMSG += ("डुप्लीकेट मोबाइल नंबर | अपलोड विफल!\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else {
                        _recFailed++;
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }

                } catch (NumberFormatException e) {
                    _recFailed++;
                    if (status.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                _recFailed++;
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            // When this task brings the tracker to zero, it shows the totals; closing the summary
            // re-runs ShowPending so Tv_UNFIXEDNEEARASELLCENTERCOUNT is recounted.
            if (_trackUploadAttempetCount == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setIcon(R.drawable.uploadingdone);
                builder.setTitle("अपलोड स्थिति");
                builder.setMessage("कुल रिकॉर्ड:" + _totalRec + "\nअपलोड किया गया:" + _recUploadedSuccessfully + "\nअनुत्तीर्ण होना :" + _recFailed + "\n" + errorMSG);
                builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShowPending();
                    }
                });
                AlertDialog alerd = builder.create();
                WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.alert_animation;
                builder.show();
            }
        }
    }


    public void sendPendingFixedNeeraSellCenter(String detailsFor){
        // Batch sender for FIXED_NEERA_SELL_CENTER rows whose vendor name is not EmptyRec,
        // following the same reset, count, build and execute steps as the other senders.
        _recUploadedSuccessfully=0;
        _recFailed=0;
        _totalRec=0;
        _trackUploadAttempetCount=0;

        SQLiteHelper helper=new SQLiteHelper(this);

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor c = database.rawQuery("SELECT * FROM FIXED_NEERA_SELL_CENTER WHERE NEERA_VIKRETA_NAME NOT LIKE 'EmptyRec' ", null);

        if(c.getCount()>0){
            _trackUploadAttempetCount=c.getCount();
            _totalRec=c.getCount();
            errorMSG="";
            while(c.moveToNext()){
                String[] bcID = new String[19];
                bcID[0]=c.getString(c.getColumnIndex("ID"));
                bcID[1]= c.getString(c.getColumnIndex("DISTRICT_ID"));
                bcID[2]=c.getString(c.getColumnIndex("DISTRICT_NAME"));
                bcID[3]=c.getString(c.getColumnIndex("BLOCK_ID"));
                bcID[4]=c.getString(c.getColumnIndex("BLOCK_NAME"));
                bcID[5]=c.getString(c.getColumnIndex("GP_ID"));
                bcID[6]=c.getString(c.getColumnIndex("GP_NAME"));
                bcID[7]=c.getString(c.getColumnIndex("VILLAGE_ID"));
                bcID[8]=c.getString(c.getColumnIndex("VILLAGE_NAME"));
                bcID[9]=c.getString(c.getColumnIndex("NEERA_VIKRETA_NAME"));
                bcID[10]=c.getString(c.getColumnIndex("MOBILE_NUMBER"));
                // Slot 11 holds ADDRESS for fixed centres. The unfixed sender places PG_ID at this
                // index instead.
                bcID[11]=c.getString(c.getColumnIndex("ADDRESS"));
                bcID[12]=c.getString(c.getColumnIndex("NEERA_COLLECTION_CAPACITY"));
                bcID[13]=c.getString(c.getColumnIndex("LATITUDE"));
                bcID[14]=c.getString(c.getColumnIndex("LONGITUDE"));
                bcID[15]=c.isNull(c.getColumnIndex("PHOTO")) ? "" : android.util.Base64.encodeToString(c.getBlob(c.getColumnIndex("PHOTO")), Base64.NO_WRAP);
                bcID[16]=c.getString(c.getColumnIndex("CREATED_BY"));
                bcID[17]=c.getString(c.getColumnIndex("CREATED_ON"));
                bcID[18]=version;
                new UploadFixedNeeraSellCenterData().execute(bcID);
            }
        }else{
            Toast.makeText(UserHomeActivity.this, "आपका कोई अपलोड लंबित नहीं है!", Toast.LENGTH_SHORT).show();
        }
        c.close();
        database.close();
    }

    /**
     * Upload task for one fixed selling-centre row, using the same reply codes and outcomes as the
     * unfixed-centre task.
     */
    private class UploadFixedNeeraSellCenterData extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        String bcid = "-1", totalTappers = "0";

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... IDs) {
            bcid = IDs[0];
            return in.valsanix.bih.neeraapp.db.WebServiceHelper.UploadFixedNeeraSellCenter(IDs);
        }

        @Override
        protected void onPostExecute(String status) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            --_trackUploadAttempetCount;
            if (status != null) {
                try {

                    long recStatus = Long.parseLong(status.toString());
                    // Positive replies outside the three reserved codes are successes and delete
                    // the local FIXED_NEERA_SELL_CENTER row. Reserved codes and non-positive
                    // values leave it in place.
                    if (recStatus > 0 && (recStatus != 999999999 && recStatus != 555555555 && recStatus != 333333333)) {
                        SQLiteHelper helper = new SQLiteHelper(UserHomeActivity.this);

                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();
                        errorMSG += ("Server ID: "+recStatus+" सफलतापूर्वक अपलोड किया गया\n");
                        _recUploadedSuccessfully++;
                        helper.deletePendingUpload(bcid, "FIXED_NEERA_SELL_CENTER");

                    }else if(recStatus ==  999999999){
                        _recFailed++;
                        errorMSG += ("डुप्लीकेट मोबाइल नंबर | अपलोड विफल!\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 555555555){
                        _recFailed++;
                        errorMSG += ("कृपया नवीनतम मोबाइल ऐप का उपयोग करें\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 333333333){
                        _recFailed++;
                        errorMSG += ("डुप्लीकेट मोबाइल नंबर | अपलोड विफल!\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else {
                        _recFailed++;
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }

                } catch (NumberFormatException e) {
                    _recFailed++;
                    if (status.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                _recFailed++;
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            // The final reply of the batch shows the summary; closing it refreshes
            // Tv_FIXEDNEEARASELLCENTERCOUNT together with the other five labels.
            if (_trackUploadAttempetCount == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setIcon(R.drawable.uploadingdone);
                builder.setTitle("अपलोड स्थिति");
                builder.setMessage("कुल रिकॉर्ड:" + _totalRec + "\nअपलोड किया गया:" + _recUploadedSuccessfully + "\nअनुत्तीर्ण होना :" + _recFailed + "\n" + errorMSG);
                builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShowPending();
                    }
                });
                AlertDialog alerd = builder.create();
                WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.alert_animation;
                builder.show();
            }
        }
    }


    public void sendPendingNeeraCollCenter(String detailsFor){
        // Batch sender for NEERA_COL_CENTER rows whose KENDRA_INCHARGE_NAME is not EmptyRec. Each
        // array has 20 slots, adding NUMBER_OF_SELLER_CENTER at index 13, which shifts the
        // coordinates, photo, creator, timestamp and version one place later than in the
        // selling-centre arrays.
        _recUploadedSuccessfully=0;
        _recFailed=0;
        _totalRec=0;
        _trackUploadAttempetCount=0;

        SQLiteHelper helper=new SQLiteHelper(this);

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor c = database.rawQuery("SELECT * FROM NEERA_COL_CENTER WHERE KENDRA_INCHARGE_NAME NOT LIKE 'EmptyRec' ", null);

        if(c.getCount()>0){
            _trackUploadAttempetCount=c.getCount();
            _totalRec=c.getCount();
            errorMSG="";
            while(c.moveToNext()){
                String[] bcID = new String[20];
                bcID[0]=c.getString(c.getColumnIndex("ID"));
                bcID[1]= c.getString(c.getColumnIndex("DISTRICT_ID"));
                bcID[2]=c.getString(c.getColumnIndex("DISTRICT_NAME"));
                bcID[3]=c.getString(c.getColumnIndex("BLOCK_ID"));
                bcID[4]=c.getString(c.getColumnIndex("BLOCK_NAME"));
                bcID[5]=c.getString(c.getColumnIndex("GP_ID"));
                bcID[6]=c.getString(c.getColumnIndex("GP_NAME"));
                bcID[7]=c.getString(c.getColumnIndex("VILLAGE_ID"));
                bcID[8]=c.getString(c.getColumnIndex("VILLAGE_NAME"));
                bcID[9]=c.getString(c.getColumnIndex("KENDRA_INCHARGE_NAME"));
                bcID[10]=c.getString(c.getColumnIndex("MOBILE_NUMBER"));
                bcID[11]=c.getString(c.getColumnIndex("ADDRESS"));
                bcID[12]=c.getString(c.getColumnIndex("NEERA_COLLECTION_CAPACITY"));
                bcID[13]=c.getString(c.getColumnIndex("NUMBER_OF_SELLER_CENTER"));
                bcID[14]=c.getString(c.getColumnIndex("LATITUDE"));
                bcID[15]=c.getString(c.getColumnIndex("LONGITUDE"));
                bcID[16]=c.isNull(c.getColumnIndex("PHOTO")) ? "" : android.util.Base64.encodeToString(c.getBlob(c.getColumnIndex("PHOTO")), Base64.NO_WRAP);
                bcID[17]=c.getString(c.getColumnIndex("CREATED_BY"));
                bcID[18]=c.getString(c.getColumnIndex("CREATED_ON"));
                bcID[19]=version;
                new UploadNeeraColCenterData().execute(bcID);
            }
        }else{
            Toast.makeText(UserHomeActivity.this, "आपका कोई अपलोड लंबित नहीं है!", Toast.LENGTH_SHORT).show();
        }
        c.close();
        database.close();
    }

    /**
     * Upload task for one collection-centre row; it deletes from NEERA_COL_CENTER on success and
     * otherwise behaves like the selling-centre tasks.
     */
    private class UploadNeeraColCenterData extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        String bcid = "-1", totalTappers = "0";

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... IDs) {
            bcid = IDs[0];
            return in.valsanix.bih.neeraapp.db.WebServiceHelper.UploadNeeraColCenter(IDs);
        }

        @Override
        protected void onPostExecute(String status) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            --_trackUploadAttempetCount;
            if (status != null) {
                try {

                    long recStatus = Long.parseLong(status.toString());
                    // A positive reply outside the three reserved codes is taken as the server ID
                    // and logged as a success line. 999999999 and 333333333 append the same
                    // message.
                    if (recStatus > 0 && (recStatus != 999999999 && recStatus != 555555555 && recStatus != 333333333)) {
                        SQLiteHelper helper = new SQLiteHelper(UserHomeActivity.this);

                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();
                        errorMSG += ("Server ID: "+recStatus+" सफलतापूर्वक अपलोड किया गया\n");
                        _recUploadedSuccessfully++;
                        helper.deletePendingUpload(bcid, "NEERA_COL_CENTER");

                    }else if(recStatus ==  999999999){
                        _recFailed++;
                        errorMSG += ("डुप्लीकेट मोबाइल नंबर | अपलोड विफल!\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 555555555){
                        _recFailed++;
                        errorMSG += ("कृपया नवीनतम मोबाइल ऐप का उपयोग करें\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else if(recStatus == 333333333){
                        _recFailed++;
                        errorMSG += ("डुप्लीकेट मोबाइल नंबर | अपलोड विफल!\n");
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }else {
                        _recFailed++;
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }

                } catch (NumberFormatException e) {
                    _recFailed++;
                    if (status.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                _recFailed++;
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            // Summary shown once the last queued collection-centre reply arrives. Its close button
            // recounts all six categories through ShowPending.
            if (_trackUploadAttempetCount == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setIcon(R.drawable.uploadingdone);
                builder.setTitle("अपलोड स्थिति");
                builder.setMessage("कुल रिकॉर्ड:" + _totalRec + "\nअपलोड किया गया:" + _recUploadedSuccessfully + "\nअनुत्तीर्ण होना :" + _recFailed + "\n" + errorMSG);
                builder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShowPending();
                    }
                });
                AlertDialog alerd = builder.create();
                WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.alert_animation;
                builder.show();
            }
        }
    }


    /**
     * Starts the scanner screen with request code 0, the only code onActivityResult handles.
     */
    public void OnClick_ScannQRCode(View view) {
        Intent intent = new Intent(UserHomeActivity.this, activity_scanned_barcode.class);
        startActivityForResult(intent, 0);
    }
    /**
     * Offers a confirm button that opens the scanner screen for result with code 0. If starting it
     * throws, a market intent for an external scanner package is launched instead. Cancel only
     * closes the prompt.
     */
    public void getReadQRCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SCANNER");

        builder.setMessage("QR SCANNER");
        builder.setPositiveButton("SCANN",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                try {
                    Intent intent = new Intent(UserHomeActivity.this, activity_scanned_barcode.class);
                    startActivityForResult(intent, 0);

                } catch (Exception e) {

                    Uri marketUri = Uri.parse("market://details?id=com.google.zxing.client.android");
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);

                }
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();

            }
        });
        AlertDialog alerd=builder.create();

        WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
        wmlp.windowAnimations=R.style.AppTheme;
        builder.show();
    }

    /**
     * Handles only request code 0, from the scanner screen. On RESULT_OK, a SESSIONID extra is
     * sent with the stored password, and a SCAN_RESULT extra is sent with an empty password. The
     * whole block is wrapped so a failure, such as a null data intent, is only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            try {
                if (resultCode == RESULT_OK) {
                    if (data.hasExtra("SESSIONID")) {

                        String uid = GlobalVariables.USERID;
                        String pwd = GlobalVariables.PWD;
                        // The session ID comes back from the scanner screen as an extra. It is
                        // sent with GlobalVariables.USERID and GlobalVariables.PWD, which
                        // getUserDetails stored earlier.
                        String sid = data.getStringExtra("SESSIONID");
                        Log.e("SID", sid);
                        Log.e("uid", uid);
                        new UpdateSessionID(uid, pwd, sid).execute();

                    } else if (data.hasExtra("SCAN_RESULT")) {
                        String kk = data.getStringExtra("SCAN_RESULT");
                        Log.e("scan result", " " + kk);
                        try{
                            String uid = GlobalVariables.USERID;
                            String pwd = "";

                            // Strips the "Text: " prefix from the raw scan text, so a result of
                            // "Text: ABC123" becomes "ABC123" before it is sent as the session ID.
                            String xx = kk.replace("Text: ", "");
                            Log.e("ESID",xx);
                            Log.e("uid", uid);
                            Log.e("pwd", pwd);

                            new UpdateSessionID(uid, pwd, xx).execute();


                        }catch (Exception ee){
                            Toast.makeText(getApplicationContext(), " Card Not Supported", Toast.LENGTH_LONG).show();
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("Card Not Supported With full information.");
                            builder.setMessage("Your Scan Detail:"+ kk) ;

                            builder.setPositiveButton(
                                    "YES",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            builder.setNegativeButton(
                                    "NO",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            builder.show();
                        }

                    }
                }
                // A cancelled scan is only logged; result codes other than OK and CANCELED are
                // ignored.
                if (resultCode == RESULT_CANCELED) {
                    Log.e("scan result", " cancle" );
                }
            } catch (Exception ew) {
                ew.printStackTrace();
            }
        }
    }
    /**
     * Sends user ID, password and session ID in one background call. A positive numeric reply
     * toasts "Done". Zero, negative or non-numeric replies toast a failure. A null reply only
     * closes the progress dialog and shows nothing else.
     */
    private class UpdateSessionID extends AsyncTask<Void, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);


        String _uid, _pwd, _sid;
        UpdateSessionID(String uid, String pwd, String sid) {
            this._uid = uid; this._pwd = pwd; this._sid = sid;
        }

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Validating..." );
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {

            return WebServiceHelper.UpdateSessionID(_uid, _pwd, _sid);
        }

        @Override
        protected void onPostExecute(String status) {

            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
            if (status != null) {
                try {

                    long recStatus = Long.parseLong(status.toString());
                    if (recStatus > 0 ) {

                        Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "Failed !", Toast.LENGTH_SHORT).show();
                    }

                } catch (NumberFormatException e) {
                    if (status.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host.!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "Failed !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Same blank-user check as the other add buttons, then opens the selling entry screen with
     * NEERA SELLING in both the extra and the Details_For global.
     */
    public void OnClick_AddNewDailySelling(View view)
    {
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }else{
            Intent reg = new Intent(this, NeeraSellingActivity.class);
            reg.putExtra("NEW","ENTER NEW");
            reg.putExtra("DETAILS_FOR","NEERA SELLING");
            GlobalVariables.Details_For ="NEERA SELLING";
            startActivity(reg);
        }
    }
    //Edit Neera Selling=--
    public void OnClick_EditDailySelling(View view) {
        // Opens the shared list screen only when NeeraSelling has a non-placeholder row.
        // Details_For is set to NEERA SELLING before the screen starts so the list knows which
        // table to show.
        if(isDataExistInLocalDB("NeeraSelling", "NEERA SELLING").equalsIgnoreCase("yes")){
            Intent panchayat = new Intent(this,GOAT_DISTRIBUTION_LIST.class);
            GlobalVariables.Details_For = "NEERA SELLING";
            startActivity(panchayat);
        }else{
            Toast.makeText(this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }

    public void OnClick_UploadDailySelling(View view) {
        // Setting NEERA SELLING here makes UploadDetails dispatch to sendPendingNeeraSelling. The
        // check reads txtdailywlogdist, the label ShowPending fills from the NeeraSelling count.
        GlobalVariables.Details_For ="NEERA SELLING";
        if(txtdailywlogdist.getText().equals("0")){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.uploadbtn);
            builder.setTitle("अपलोड");
            builder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला.");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;
            builder.show();
        }else{
            UploadDetails();
        }

    }

    public void onClick_ShowCollectionReport(View view) {

        // Derives the report page address by replacing the service file name inside
        // WebServiceHelper.SERVICEURL with the report page name. If SERVICEURL does not contain
        // that name, the URL is used unchanged. The DF flag is C for this collection report.
        String url =WebServiceHelper.SERVICEURL;
        loadWebPage(url.replace("WebserviceNeeraApplication.asmx", "viewcollsell.aspx"),"C");

    }
    public void onClick_ShowSellingReport(View view) {

        // Same address derivation as the collection report, but with DF flag S so the page is
        // asked for selling data.
        String url =WebServiceHelper.SERVICEURL;
        loadWebPage(url.replace("WebserviceNeeraApplication.asmx", "viewcollsell.aspx"),"S");

    }

    /**
     * Online, it appends "?DF=" plus the flag and "&ID=" plus USERID and opens the result with
     * ACTION_VIEW. For example, flag S and user u1 give a query of ?DF=S&ID=u1. USERID is inserted
     * as is. Offline, it offers the wireless settings screen or close.
     */
    public void loadWebPage(String url, String DF)   {
        if (Utiilties.isOnline(this)) {
            String username = GlobalVariables.USERID;
            String querystring = "?DF=" + DF + "&ID=" + username;
            Log.e("QUERY STR",url+querystring);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url + querystring));
            startActivity(i);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("इंटरनेट कनेक्शन की आवश्यकता है");
            builder.setPositiveButton("नेटवर्क कनेक्शन चालू करें",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GlobalVariables.isOffline = false;
                            Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                            startActivity(intent);
                        }
                    });

            builder.setNegativeButton("बंद करे",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
            AlertDialog alerd = builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;

            builder.show();
        }
    }

    /**
     * Batch tallies shared by every upload task of the current batch. Each sendPending* resets
     * them; tasks increment success or failure and decrement the tracker. Senders and
     * onPostExecute both run on the main thread, so these updates happen one at a time.
     */
    int _varOnPostCounter = 0, _varOnPostCounterSHG=0,_recUploadedSuccessfully=0, _recFailed=0, _totalRec=0, _trackUploadAttempetCount =0;
    /**
     * Collects one line per success or recognised failure across the batch and is appended to the
     * summary message. It is cleared only when a sender finds at least one row.
     */
    public String errorMSG="";

    public void OnClick_AddNewNeeraCollCenter(View view)
    {
        // getUserDetails runs first, reloading the globals from the stored row for the current
        // USERID before the blank check decides whether to open the entry screen.
        getUserDetails();
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }else{
            Intent reg = new Intent(this, NeearCollCenterActivity.class);
            reg.putExtra("NEW","ENTER NEW");
            reg.putExtra("DETAILS_FOR","NEERA COLLECTION CENTER");
            GlobalVariables.Details_For ="NEERA COLLECTION CENTER";
            startActivity(reg);
        }

    }
    public void OnClick_EditNeeraColCenter(View view) {
        // Opens the shared list screen only when NEERA_COL_CENTER has a row whose incharge name is
        // not EmptyRec. The list reads the category from Details_For.
        if(isDataExistInLocalDB("NEERA_COL_CENTER", "NEERA COLLECTION CENTER").equalsIgnoreCase("yes")){
            Intent panchayat = new Intent(this,GOAT_DISTRIBUTION_LIST.class);
            GlobalVariables.Details_For = "NEERA COLLECTION CENTER";
            startActivity(panchayat);
        }else{
            Toast.makeText(this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }
    public void OnClick_UploadNeeraColCenter(View view) {
        // Setting this category routes UploadDetails to sendPendingNeeraCollCenter.
        // Tv_NEEARACOLCENTERCOUNT reading "0" stops the upload before any network check.
        GlobalVariables.Details_For ="NEERA COLLECTION CENTER";
        if(Tv_NEEARACOLCENTERCOUNT.getText().equals("0")){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.uploadbtn);
            builder.setTitle("अपलोड");
            builder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;
            builder.show();
        }else{
            UploadDetails();
        }

    }

    // Fixed Neera Sell Center--------------------
    // Fixed Neera Sell Center ADD NEW--------------------
    public void OnClick_AddNewFixedNeeraSellCenter(View view)
    {
        // Opens the fixed selling-centre entry screen after the blank-user check and sets
        // Details_For to FIXED NEERA SELL CENTER.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }else{
            Intent reg = new Intent(this, NeearFixedSellingCenterActivity.class);
            reg.putExtra("NEW","ENTER NEW");
            reg.putExtra("DETAILS_FOR","NEERA COLLECTION");
            GlobalVariables.Details_For ="FIXED NEERA SELL CENTER";
            startActivity(reg);
        }
    }
    // Fixed Neera Sell Center EDIT --------------------
    public void OnClick_EditFixedNeeraSellCenter(View view) {
        // Shows the list screen for FIXED_NEERA_SELL_CENTER only when a row with a vendor name
        // other than EmptyRec exists. Otherwise it shows a toast and the same text in a popup.
        if(isDataExistInLocalDB("FIXED_NEERA_SELL_CENTER", "FIXED NEERA SELL CENTER").equalsIgnoreCase("yes")){
            Intent panchayat = new Intent(this,GOAT_DISTRIBUTION_LIST.class);
            GlobalVariables.Details_For = "FIXED NEERA SELL CENTER";
            startActivity(panchayat);
        }else{
            Toast.makeText(this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }

    // Fixed Neera Sell Center UPLOAD --------------------
    public void OnClick_UploadFixedNeeraSellCenter(View view) {
        // Routes UploadDetails to sendPendingFixedNeeraSellCenter. The zero check uses
        // Tv_FIXEDNEEARASELLCENTERCOUNT, which ShowPending fills from the same table.
        GlobalVariables.Details_For ="FIXED NEERA SELL CENTER";
        if(Tv_FIXEDNEEARASELLCENTERCOUNT.getText().equals("0")){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.uploadbtn);
            builder.setTitle("अपलोड");
            builder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;
            builder.show();
        }else{
            UploadDetails();
        }

    }



    // UnFixed Neera Sell Center--------------------
    // UnFixed Neera Sell Center ADD NEW--------------------
    public void OnClick_AddNewUnFixedNeeraSellCenter(View view)
    {
        // Reloads the user globals first, as the collection-centre add button does, before
        // checking for a blank user and opening the unfixed-centre entry screen.
        getUserDetails();
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }else{
            Intent reg = new Intent(this, NeearUnFixedSellingCenterActivity.class);
            reg.putExtra("NEW","ENTER NEW");
            reg.putExtra("DETAILS_FOR","UNFIXED_NEERA_SELL_CENTER");
            GlobalVariables.Details_For ="UNFIXED_NEERA_SELL_CENTER";
            startActivity(reg);
        }

    }
    public void OnClick_EditUnFixedNeeraSellCenter(View view) {
        // The category name here uses underscores, UNFIXED_NEERA_SELL_CENTER, and the same
        // spelling is what UploadDetails matches for this table.
        if(isDataExistInLocalDB("UNFIXED_NEERA_SELL_CENTER", "UNFIXED_NEERA_SELL_CENTER").equalsIgnoreCase("yes")){
            Intent panchayat = new Intent(this,GOAT_DISTRIBUTION_LIST.class);
            GlobalVariables.Details_For = "UNFIXED_NEERA_SELL_CENTER";
            startActivity(panchayat);
        }else{
            Toast.makeText(this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }
    public void OnClick_UploadUnFixedNeeraSellCenter(View view) {
        // Routes UploadDetails to sendPendingUnFixedNeeraSellCenter, using the underscore spelling
        // that its dispatch compares against.
        GlobalVariables.Details_For ="UNFIXED_NEERA_SELL_CENTER";
        if(Tv_UNFIXEDNEEARASELLCENTERCOUNT.getText().equals("0")){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.uploadbtn);
            builder.setTitle("अपलोड");
            builder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;
            builder.show();
        }else{
            UploadDetails();
        }

    }

    //Neera Product Sell-----------------------------------
    public void OnClick_AddNewNeeraProductSell(View view)
    {
        // Opens the product-sale entry screen after the blank-user check, passing
        // NEERA_PRODUCT_SELL in the extra.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }else{
            Intent reg = new Intent(this, NeearProductSellActivity.class);
            reg.putExtra("NEW","ENTER NEW");
            reg.putExtra("DETAILS_FOR","NEERA_PRODUCT_SELL");
            GlobalVariables.Details_For ="NEERA NEERA_PRODUCT_SELL";
            startActivity(reg);
        }

    }
    public void OnClick_EditNeeraProductSell(View view) {
        // Shows the list screen only when NEERA_PRODUCT_SELL has a row whose product is not
        // EmptyRec, after setting Details_For to NEERA_PRODUCT_SELL.
        if(isDataExistInLocalDB("NEERA_PRODUCT_SELL", "NEERA_PRODUCT_SELL").equalsIgnoreCase("yes")){
            GlobalVariables.Details_For = "NEERA_PRODUCT_SELL";
            startActivity(new Intent(this,GOAT_DISTRIBUTION_LIST.class));
        }else{
            Toast.makeText(this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }
    public void OnClick_UploadNeeraProductSell(View view) {
        // The upload button sets Details_For itself, so the value left by an earlier add or edit
        // does not decide the dispatch. Here it routes to sendPendingNeeraProductSell.
        GlobalVariables.Details_For ="NEERA_PRODUCT_SELL";
        if(Tv_NEERAPRODUCTSELLCOUNT.getText().equals("0")){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.uploadbtn);
            builder.setTitle("अपलोड");
            builder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alerd=builder.create();
            WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
            wmlp.windowAnimations=R.style.alert_animation;
            builder.show();
        }else{
            UploadDetails();
        }

    }

    /**
     * The logout action sits on the negative button and carries the YES label. It calls
     * deleteCapturedInfo to clear the captured local data, closes the task's activities with
     * finishAffinity, and starts LoginActivity with CLEAR_TOP. CANCEL, on the positive button,
     * only dismisses.
     */
    public void OnClick_Logout(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.uploadingdone);
        builder.setTitle("Logout");
        builder.setMessage("क्या आपको यकीन है? लॉगआउट करना चाहते हैं।\n" +
                "यदि आप लॉगआउट करते हैं तो सभी कैप्चर किए गए डेटा (नीरा संग्रह और नीरा बिक्री) स्थानीय (मोबाइल) डेटाबेस से स्थायी रूप से हटा (delete) दिए जाएंगे।\n" +
                "लॉग आउट करने के लिए 'YES' पर क्लिक करें या इस संदेश को बंद करने के लिए 'CANCEL' पर क्लिक करें");
        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();
                SQLiteHelper helper = new SQLiteHelper(UserHomeActivity.this);
                helper.deleteCapturedInfo();
                finishAffinity();
                Intent goToLogin = new Intent(getBaseContext(), LoginActivity.class);
                goToLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToLogin);
                finish();
            }
        });
        builder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();

            }
        });
        AlertDialog alerd=builder.create();
        WindowManager.LayoutParams wmlp = alerd.getWindow().getAttributes();
        wmlp.windowAnimations=R.style.alert_animation;
        builder.show();
    }

    /**
     * Builds a Mobile Vision barcode detector for all formats and a camera source at a requested
     * 1920x1080 preview with autofocus, bound to surfaceView. The camera starts only once the
     * surface exists and the permission is held, and stops when the surface is destroyed.
     */
    private void initialiseDetectorsAndSources() {

        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Starts the camera only with CAMERA already granted. Otherwise it requests
                    // the permission with REQUEST_CAMERA_PERMISSION, a code
                    // onRequestPermissionsResult has no case for, so the camera does not start
                    // from that answer.
                    if (ActivityCompat.checkSelfPermission(UserHomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(UserHomeActivity.this, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stopping with the surface frees the camera while the preview is gone; it starts
                // again only through surfaceCreated.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {

            @Override
            public void release() {
                // Called when the detector releases its processor; it only shows a toast.
                Toast.makeText(getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Detections arrive off the main thread, so the view updates are posted to
                // txtBarcodeValue's queue. A frame with no barcodes changes nothing. Otherwise
                // only the first one, valueAt(0), is read.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {

                            // A barcode carrying an email yields its address and sets isEmail; any
                            // other barcode yields displayValue and clears isEmail. The button
                            // label changes to match each case.
                            if ((barcodes.valueAt(0).email != null)) {
                                txtBarcodeValue.removeCallbacks(null);
                                intentData = barcodes.valueAt(0).email.address;
                                txtBarcodeValue.setText(intentData);
                                isEmail = true;
                                btnAction.setText("ADD CONTENT TO THE MAIL");
                            } else {
                                isEmail = false;
                                btnAction.setText("LAUNCH URL");
                                intentData = barcodes.valueAt(0).displayValue;
                                txtBarcodeValue.setText(intentData);
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    public void onClick_ShowColCentreReport(View view) {
    }
}
