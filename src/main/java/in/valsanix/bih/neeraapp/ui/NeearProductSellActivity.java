/*
 * Records one sale of a product against a location chain (district, block, gram panchayat,
 * village, PG), with a sale date, quantity, rate per kg, total, GPS coordinates and a photo, in
 * the local NEERA_PRODUCT_SELL table. Each location spinner's listener loads the next level from
 * the local database through DataBaseHelper; when nothing is stored, an AsyncTask downloads the
 * list through WebServiceHelper, stores it and then fills the spinner. The record is identified by
 * _FAMILY_ID: a "NEW" intent reuses or inserts a placeholder row, an "EDIT" intent loads an
 * existing row, and saving always updates that row by ID. Location updates from the GPS and
 * network providers fill the latitude and longitude once a fix is within 30 m, which also reveals
 * the camera area. A camera or gallery image is shrunk, stamped with the current time and held as
 * JPEG bytes in imgData until it is saved.
 */
package in.valsanix.bih.neeraapp.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.valsanix.bih.neeraapp.R;
import in.valsanix.bih.neeraapp.db.DataBaseHelper;
import in.valsanix.bih.neeraapp.db.SQLiteHelper;
import in.valsanix.bih.neeraapp.db.WebServiceHelper;
import in.valsanix.bih.neeraapp.entity.Block;
import in.valsanix.bih.neeraapp.entity.District;
import in.valsanix.bih.neeraapp.entity.GRAMPANCHAYAT;
import in.valsanix.bih.neeraapp.entity.PG;
import in.valsanix.bih.neeraapp.entity.VILLAGE;
import in.valsanix.bih.neeraapp.util.GlobalVariables;
import in.valsanix.bih.neeraapp.util.GPSTracker;
import in.valsanix.bih.neeraapp.util.Utiilties;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the click listener for the two image views ib and ib2, and holds the whole form state in
 * the fields below.
 */
public class NeearProductSellActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Each list below is shown in its spinner after a placeholder at index 0, so spinner position
     * p maps to list element p-1. The matching ID and name strings hold the current selection, and
     * saveSurveyInfo writes them.
     */
    ArrayList<District> DistrictList = new ArrayList<District>();
    String _varDistrcitName = "";
    String _varDistrcitID = "0";
    ArrayList<Block> BLOCKList = new ArrayList<Block>();
    String _varBlockName = "";
    /**
     * Block, gram panchayat and PG IDs are compared with Integer.parseInt in their spinner
     * loaders, so they must stay numeric strings. "0" leaves the placeholder selected unless some
     * entry's code also parses to 0.
     */
    String _varBlockID = "0";

    String _varGramPanchayat = "";
    String _varGramPanchayatID = "0";
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<GRAMPANCHAYAT>();

    String _varVillage = "";
    String _varVillageID = "0";
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<VILLAGE>();

    String _varPG = "";
    String _varPGID = "0";
    ArrayList<PG> PGNameList = new ArrayList<PG>();

    Spinner spDIstrict;
    Spinner spBlock;
    Spinner spGramPanchayat;
    Spinner spVillage;
    ImageView img4;
    ImageView btnSave;
    ArrayAdapter<String> Districtadapter;
    ArrayAdapter<String> Blockadapter;
    ArrayAdapter<String> GRAMPANCHAYATadaptert;
    ArrayAdapter<String> VILLAGEadapter;
    /**
     * Passed to getBlockList and insertGRAMPANCHAYATData as the creator filter. It is not
     * reassigned anywhere in this class.
     */
    public String _varCreatedBy = "0";
    DataBaseHelper localDBHelper;
    Spinner spPG,spNEERA_PRODUCT;
    LinearLayout lnanimatloc,lncamer;
    /**
     * ib is looked up with the same view ID as img4, so both fields refer to one photo view. ib2
     * opens the date picker.
     */
    private ImageView ib,ib2;
    ArrayAdapter<String> PGadapter;
    GPSTracker locationTrack;
    Chronometer chronometer;
    EditText evDate;
    TextView txtLatitude,txtLongitude;
    ListView list;
    String _varBtnFor,_varDate, _varNEERA_PRODUCT_NAME;
    String dfm="";String dto="";
    /**
     * _FAMILY_ID is the ID of the NEERA_PRODUCT_SELL row that this screen updates. ThumbnailSize
     * is the square size used by setImgtoImageView; showImage raises it from 350 to 510.
     */
    long _FAMILY_ID =0;int ThumbnailSize=350;
    /**
     * Stays null until a photo is taken, picked or loaded from the row. saveSurveyInfo writes
     * whatever it holds into the PHOTO column.
     */
    byte[] imgData=null;
    /*-------- location ------*/
    private static final int ALL_PERMISSIONS_RESULT = 101;
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList();
    private ArrayList<String> permissions = new ArrayList();
    /**
     * Static, so the last accepted fix is shared by every instance of this activity.
     */
    static Location LastLocation;
    LocationManager mlocManager = null;private boolean isTimerStarted=false;
    ScrollView llKYCreg;
    /**
     * Message codes posted to mHandler. Both codes take the same branch.
     */
    private final int UPDATE_ADDRESS = 1; private final int UPDATE_LATLNG = 2;
    private EditText txtUTPAD_VIKRAY_KI_MATRA,txtPRATY_KILOGRAM_DRR,txtKUL_MULYA;
    TextView tvMsg,lblPhoto;
    LinearLayout lnBlock, lnPanchayat, lnInfo, lnVill;
    /**
     * Index 0 is the placeholder. Indexes 1 and 2 are the exact strings stored in the
     * NEERA_PRODUCT column. The product listener and showDataForUpdating map between index and
     * string, so the order must not change.
     */
    public final String[] NEERA_PRODUCTArr = { "-कृपया चुनें-", "गुड़", "अन्य" };
    ArrayAdapter<String> NEERA_PRODUCTadapter;

    /**
     * Receives the "lat-long-accuracy-time" text built by updateUILocation and splits it on "-".
     * Only the first message starts the timer, which just sets isTimerStarted.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_ADDRESS:
                case UPDATE_LATLNG:
                    String[] data = ((String) msg.obj).split("-");
                    Log.e("", "Lat-Long"+data[0]+"   "+data[1]);
                    if (!isTimerStarted) {
                        startTimer();
                    }
                    break;
            }
        }
    };
    /*-- startTimer --*/
    public void startTimer(){
        isTimerStarted = true;
    }
    /*----------------------------------------*/
    private LocationManager mLocationManager;
    private String mProviderName;
    /**
     * Registered for both the GPS and network providers in TakeLatLangValue and locationManager,
     * so every fix from either provider passes through onLocationChanged.
     */
    private final LocationListener mlistener = new LocationListener() {
        public void onLocationChanged(Location location) {

            // While GPS is off, each update is dropped and a toast is shown again.
            if(Utiilties.isGPSEnabled(NeearProductSellActivity.this)){
                // Stored in the static field and in GlobalVariables.glocation. TakeLatLangValue
                // checks the latter to decide whether to register again.
                LastLocation = location;
                GlobalVariables.glocation = location;
                updateUILocation(GlobalVariables.glocation);
                // Only fixes with a latitude above 0 change the form; any other fix leaves it as
                // it is.
                if (location.getLatitude() > 0){
                    // Accuracy must be strictly between 0 and 30 m. For example, 12.0 fills the
                    // coordinate fields, enables the photo view and swaps the waiting animation
                    // for the camera area. 45.0 or 0 keeps the user waiting and hides the camera
                    // area again.
                    if(location.getAccuracy() >0 && location.getAccuracy() < 30){
                        txtLatitude.setText(""+location.getLatitude());
                        txtLongitude.setText(""+location.getLongitude());
                        ContentValues values = new ContentValues();
                        values.put("Latitude", location.getLatitude());
                        values.put("Longitude", location.getLongitude());
                        img4.setEnabled(true);
                        lblPhoto.setText("Location found at radius (" + location.getAccuracy() + ") meters.\nMinimum the radius more accurate location will");
                        lnanimatloc.setVisibility(View.GONE);
                        lncamer.setVisibility(View.VISIBLE);
                        Log.e("LocationListener", "set");
                    }else{
                        // Each setText replaces the one before it, so only the last message, with
                        // the current radius and the 30 m requirement, stays on screen.
                        lblPhoto.setText("Wait for GPS for location");
                        lblPhoto.setText("Capturing Location");
                        img4.setEnabled(false);
                        lblPhoto.setText("Wait for location...");
                        lblPhoto.setText("Loc. found at radius: "+location.getAccuracy()+" meters\nRequired radius 30 meters\nPlease wait for accurate location...");

                        lnanimatloc.setVisibility(View.VISIBLE);
                        lncamer.setVisibility(View.GONE);
                    }
                }
            }else{
                lblPhoto.setText("Wait for GPS");
                Toast.makeText(NeearProductSellActivity.this, "Turn On GPS", Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public void onProviderDisabled(String provider) {
        }
        @Override
        public void onProviderEnabled(String provider) {
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };
    /*---Date picker----*/
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neeraproductsell);
        localDBHelper = new DataBaseHelper(NeearProductSellActivity.this);
        // Finds the four location spinners, img4 and btnSave. Everything below depends on these
        // fields.
        initialiseControl();
        evDate = findViewById(R.id.txtDate);
        lnBlock = findViewById(R.id.lnBlock);
        lnPanchayat = findViewById(R.id.lnPanchayat);
        lblPhoto = findViewById(R.id.lblPhoto);
        txtLatitude = findViewById(R.id.txtLatitude);
        txtLongitude = findViewById(R.id.txtLongitude);
        lncamer = findViewById(R.id.lncamera);
        lnanimatloc = findViewById(R.id.lnanimatloc);
        ib = (ImageView) findViewById(R.id.imgphoto1);
        ib.setOnClickListener(this);
        ib2 = (ImageView) findViewById(R.id.imageView1);
        ib2.setOnClickListener(this);
        /*date*/
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        txtUTPAD_VIKRAY_KI_MATRA = findViewById(R.id.txtUTPAD_VIKRAY_KI_MATRA);
        txtPRATY_KILOGRAM_DRR = findViewById(R.id.txtPRATY_KILOGRAM_DRR);
        txtKUL_MULYA = findViewById(R.id.txtKUL_MULYA);

        lnVill = findViewById(R.id.lnVill);

        spPG = (Spinner) findViewById(R.id.spinnerPG);
        spNEERA_PRODUCT = (Spinner) findViewById(R.id.spinnerNEERA_PRODUCT);
        // District and block are preset from GlobalVariables. An empty Block_ID falls back to "0"
        // so that Integer.parseInt in loadBLOCKpinnerData still gets a number.
        _varDistrcitID = GlobalVariables.District_ID;
        if (GlobalVariables.Block_ID.length() > 0) {
            _varBlockID = GlobalVariables.Block_ID;
        } else {
            _varBlockID = "0";
        }
        Log.e("Dist Co", _varDistrcitID);
        // Fills and may lock the district spinner. The district listener attached below then loads
        // the blocks once the spinner reports its selection.
        loadDistrictSpinnerData();
        loadNEERA_PRODUCTSpinnerData();


        new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date());
        // Stores the product string for the selected index. Position 0 becomes the text "0",
        // because neither branch matches, and validation then rejects the placeholder.
        spNEERA_PRODUCT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                _varNEERA_PRODUCT_NAME = parent.getItemAtPosition(position).toString();
                if (position >= 0) {
                    _varNEERA_PRODUCT_NAME = String.valueOf(position);
                    if (_varNEERA_PRODUCT_NAME.equalsIgnoreCase("1")) {
                        _varNEERA_PRODUCT_NAME = "गुड़";
                    } else  if (_varNEERA_PRODUCT_NAME.equalsIgnoreCase("2")) {
                        _varNEERA_PRODUCT_NAME = "अन्य";
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Position 0 keeps the previous _varPGID and _varPG instead of clearing them.
        spPG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    PG objPark = PGNameList.get(position - 1);
                    _varPGID = objPark.getPGID();
                    _varPG = objPark.getPGName();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // A real district loads its blocks from the local database, filtered by _varCreatedBy, and
        // rebuilds the block spinner. The placeholder changes nothing.
        spDIstrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    District objCenter = DistrictList.get(position - 1);
                    _varDistrcitID = objCenter.get_DistCode();
                    _varDistrcitName = objCenter.get_DistName();
                    BLOCKList = localDBHelper.getBlockList(_varDistrcitID, _varCreatedBy);
                    loadBLOCKpinnerData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // A real block loads its gram panchayats from the local database. If none are stored,
        // SyncGPRecords downloads them and fills the spinner when it finishes. The placeholder
        // only resets the gram panchayat spinner and keeps the stored IDs.
        spBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                if (position != 0) {
                    Block objBlock = BLOCKList.get(position - 1);
                    _varBlockID = objBlock.getBlockCode();
                    _varBlockName = objBlock.getBlockName();
                    GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(_varBlockID);
                    if (GRAMPANCHAYATNameList.size() <= 0) {
                        new SyncGPRecords(_varBlockID).execute();
                    } else {
                        loadGPSpinnerData();
                    }
                } else if (position == 0) {
                    spGramPanchayat.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Same cascade one level down. Stored villages fill the spinner at once; otherwise
        // SyncVillageRecords downloads them for this gram panchayat.
        spGramPanchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long id) {
                if (position != 0) {
                    GRAMPANCHAYAT objGP = GRAMPANCHAYATNameList.get(position - 1);
                    _varGramPanchayatID = objGP.getGramPanchayat_ID();
                    _varGramPanchayat = objGP.getGramPanchayat_NAME();
                    VILLAGENameList = localDBHelper.getVillageList(_varGramPanchayatID);
                    if (VILLAGENameList.size() <= 0) {
                        // no stale villages while the download runs
                        spVillage.setAdapter(new ArrayAdapter<String>(NeearProductSellActivity.this, R.layout.dropdownlist));
                        _varVillageID = "0";
                        new SyncVillageRecords(_varGramPanchayatID).execute();
                    } else {
                        loadVillageSpinnerData();
                    }
                } else if (position == 0) {
                    // Only moves the village spinner back to its placeholder; _varVillageID is not
                    // cleared here.
                    spVillage.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // A real village loads its PGs, from the local database when present and otherwise by
        // download. The placeholder does nothing.
        spVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,int position, long arg3) {
                if (position != 0) {
                    VILLAGE obj = VILLAGENameList.get(position - 1);
                    _varVillageID = obj.getVillage_Code();
                    _varVillage = obj.getVillage_Name();
                    DataBaseHelper dn = new DataBaseHelper(NeearProductSellActivity.this);
                    PGNameList = dn.getPGList(_varVillageID);
                    if (PGNameList.size() > 0) {
                        loadPGSpinnerData();
                    } else {
                        // no stale PGs while the download runs
                        spPG.setAdapter(new ArrayAdapter<String>(NeearProductSellActivity.this, R.layout.dropdownlist));
                        _varPGID = "0";
                        new SyncPGRecords(_varVillageID).execute();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        /*------------*/
        txtKUL_MULYA.setEnabled(false);
        // Total value = quantity * rate per kg, recalculated when the rate or the quantity changes
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The total is quantity × rate, so 12.5 kg at 40 per kg shows "500.0". Clearing
                // the field being edited shows "0". While the other field is empty, or either
                // holds a lone ".", the total is left unchanged.
                if (s.length() >0){
                    if (txtUTPAD_VIKRAY_KI_MATRA.getText().toString().length() >0){
                        try {
                            double quantity=Double.parseDouble(txtUTPAD_VIKRAY_KI_MATRA.getText().toString());
                            double kgPrice=Double.parseDouble(txtPRATY_KILOGRAM_DRR.getText().toString());
                            double totalValue=(quantity * kgPrice);
                            txtKUL_MULYA.setText("" +totalValue);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    txtKUL_MULYA.setText("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Both fields share one watcher, so editing either field recomputes the total. The s
        // argument is the text of whichever field changed.
        txtPRATY_KILOGRAM_DRR.addTextChangedListener(totalWatcher);
        txtUTPAD_VIKRAY_KI_MATRA.addTextChangedListener(totalWatcher);


        /*---------------*/
        if (getIntent().hasExtra("NEW")) {
            createFAMILY_ID();
        }
        // The ID extra is parsed with Integer.parseInt, so a non-numeric value throws here. The
        // stored fields and photo are then restored into the form.
        if (getIntent().hasExtra("EDIT")) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            _FAMILY_ID = Integer.parseInt(getIntent().getStringExtra("ID"));
            showDataForUpdating("" + _FAMILY_ID);
            showImage("" + _FAMILY_ID);
        }
        // Starts the permission request and location updates last, once every view it touches has
        // been found.
        initForLatLang();
    }
    /**
     * Fills the product spinner from the fixed NEERA_PRODUCTArr, so no database or network call is
     * involved.
     */
    public void loadNEERA_PRODUCTSpinnerData() {
        NEERA_PRODUCTadapter = new ArrayAdapter<String>(this,R.layout.dropdownlist, NEERA_PRODUCTArr);
        NEERA_PRODUCTadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spNEERA_PRODUCT != null) {
            spNEERA_PRODUCT.setAdapter(NEERA_PRODUCTadapter);
        }
    }

    /**
     * Downloads the PG list for the current _varVillageID when online; otherwise it only shows a
     * dialog asking for mobile data.
     */
    public void onClick_SyncPG(View v) {
        if (Utiilties.isOnline(NeearProductSellActivity.this)) {
            new SyncPGRecords(_varVillageID).execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
            builder.setTitle("इंटरनेट नहीं है");
            builder.setMessage("कृपया अपना मोबाइल इंटरनेट कनेक्शन चालू करें");
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog passwordStatusAlert = builder.show();
        }
    }
    /**
     * Builds the spinner items as the placeholder plus each PG name with "\r\n" removed. It
     * selects the entry whose ID equals _varPGID numerically. For example, PG IDs 12 and 15 with
     * _varPGID "15" give Totalcnt 2, which selects the second PG. A non-numeric ID throws
     * NumberFormatException.
     */
    public void loadPGSpinnerData() {
        int i = 1, Totalcnt = 0;
        String[] PGArray = new String[PGNameList.size()  + 1];
        PGArray[0] = "-कृपया चुनें-";
        for (PG lst : PGNameList) {
            PGArray[i] = lst.getPGName().replace("\r\n", "");
            Log.e(PGArray[i], "i=" + i + " Code=" + lst.getPGID());
            if (Integer.parseInt(lst.getPGID()) == Integer.parseInt(_varPGID)) {
                Totalcnt =  i;
            }
            i++;
        }
        PGadapter = new ArrayAdapter<String>(this,R.layout.dropdownlist, PGArray);
        PGadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (this.spPG != null) {
            this.spPG.setAdapter(PGadapter);
        }
        // Unlike the block, gram panchayat and village spinners, the PG spinner stays enabled
        // after a preselection.
        if (Totalcnt > 0)
            this.spPG.setSelection(Totalcnt);
    }
    /**
     * Asks for fine and coarse location on API 23 and above when not yet granted.
     * requestPermissions returns at once, so TakeLatLangValue runs before the user answers. The
     * best enabled provider name is looked up last.
     */
    public void initForLatLang(){
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsToRequest = findUnAskedPermissions(permissions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
        TakeLatLangValue("btnlatlang");

        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        mProviderName = mLocationManager.getBestProvider(criteria, true);
    }
    /**
     * Restores one saved row into the form. If several rows matched, the last one would win, since
     * each pass overwrites the fields.
     */
    public void showDataForUpdating(String id) {
        DataBaseHelper SQH = new DataBaseHelper(NeearProductSellActivity.this);
        SQLiteDatabase db = SQH.getReadableDatabase();
        Cursor crs = db.rawQuery("SELECT * FROM NEERA_PRODUCT_SELL where ID=?", new String[]{id});
        crs.getCount();
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                evDate.setText(crs.getString(crs.getColumnIndex("VIKRI_DATE")));
                _varNEERA_PRODUCT_NAME = crs.getString(crs.getColumnIndex("NEERA_PRODUCT"));
                // Maps the stored product string back to spinner index 1 or 2. Any other value
                // leaves the placeholder selected.
                if (_varNEERA_PRODUCT_NAME.equalsIgnoreCase("गुड़")){
                    spNEERA_PRODUCT.setSelection(1);
                }else if (_varNEERA_PRODUCT_NAME.equalsIgnoreCase("अन्य")){
                    spNEERA_PRODUCT.setSelection(2);
                }
                // Each ID is set before its loader runs, because the loader selects the entry
                // whose code matches it. The loader builds from whatever list its field holds at
                // that moment.
                _varGramPanchayatID = crs.getString(crs.getColumnIndex("GP_ID"));
                loadGPSpinnerData();
                _varVillageID = crs.getString(crs.getColumnIndex("VILLAGE_ID"));
                loadVillageSpinnerData();
                _varPGID = crs.getString(crs.getColumnIndex("PG_ID"));
                loadPGSpinnerData();
                // Setting the quantity and rate fires the total watcher. Setting KUL_MULYA last
                // puts the saved total back over any recomputed value.
                txtUTPAD_VIKRAY_KI_MATRA.setText(crs.getString(crs.getColumnIndex("UTPAD_VIKRAY_KI_MATRA")));
                txtPRATY_KILOGRAM_DRR.setText(crs.getString(crs.getColumnIndex("PRATY_KILOGRAM_DRR")));
                txtKUL_MULYA.setText(crs.getString(crs.getColumnIndex("KUL_MULYA")));
            }
        }
        db.close();
        crs.close();
    }
    /**
     * Loads the stored photo for the row into img4 at 510 px, or shows the take-photo drawable
     * when PHOTO is null. imgData keeps the stored bytes, so saving again without a new photo
     * keeps them.
     */
    public void showImage(String id){
        ThumbnailSize = 510;
        SQLiteHelper SQH = new SQLiteHelper(NeearProductSellActivity.this);
        SQLiteDatabase db = SQH.getReadableDatabase();
        Cursor crs = db.rawQuery("SELECT PHOTO FROM NEERA_PRODUCT_SELL where ID=?",new String[]{String.valueOf(id)});
        crs.getCount();
        if (crs.moveToNext()) {
            if (!crs.isNull(0)) {
                imgData = crs.getBlob(0);
                Bitmap b = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageBitmap(Utiilties.GenerateThumbnail(b, ThumbnailSize, ThumbnailSize));
                img4.setOnClickListener(this);
            } else {
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageResource(R.drawable.takephoto);
                img4.setOnClickListener(this);
            }
        }
        crs.close();
        db.close();
    }
    /**
     * When GPS is on, registers mlistener with both providers (no minimum time, 0.01 m minimum
     * distance). It disables the photo view and shows the waiting animation until an accurate fix
     * arrives. With no earlier fix in GlobalVariables, locationManager registers again. The who
     * argument is only passed along.
     */
    public void TakeLatLangValue(String who){
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (Utiilties.isGPSEnabled(NeearProductSellActivity.this)){mlocManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) 0.01,	mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) 0.01,	mlistener);lblPhoto.setEnabled(false);
            img4.setEnabled(false);
            lblPhoto.setText("Wait for GPS");
            lnanimatloc.setVisibility(View.VISIBLE);
            lncamer.setVisibility(View.GONE);
            if(GlobalVariables.glocation != null){
                Log.e("TakeLatLangValue", "set");
            }else{
                locationManager(who);
            }
        }else{
            Toast.makeText(NeearProductSellActivity.this, "Please turn on GPS", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Returns the entries of wanted that hasPermission reports as not granted, in their original
     * order.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }
    /**
     * Below API 23 permissions are granted at install, so this returns true without checking.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }
    /**
     * True on API 23 (Marshmallow) and above, where runtime permission checks apply.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }
    /*---- helper section*/
    private void updateUILocation(Location loc) {
        Message.obtain(mHandler, UPDATE_LATLNG, new DecimalFormat("#.0000000").format(loc.getLatitude())	+ "-"	+ new DecimalFormat("#.0000000").format(loc.getLongitude())
                + "-" + loc.getAccuracy()	+ "-" + loc.getTime()).sendToTarget();
    }
    /*---------------------------------------*/
    private void locationManager(String who){
        if(Utiilties.isGPSEnabled(NeearProductSellActivity.this) && Utiilties.isOnline(NeearProductSellActivity.this)){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }img4.setEnabled(false);mlocManager = (LocationManager) getSystemService(LOCATION_SERVICE);mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) 0.01,	mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) 0.01,	mlistener);
        } else if(!Utiilties.isGPSEnabled(NeearProductSellActivity.this)){
            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
            turnGPSOn();img4.setEnabled(true);
        }else{
            Log.e("locationManager", "set");
        }
    }

    /**
     * Shows a dialog whose positive button opens the system location settings. The negative button
     * only closes it.
     */
    public void turnGPSOn() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("GPS REQUIRED");
        builder.setMessage("Please turn on your GPS to get latitude & longitude value");
        builder.setPositiveButton("Turn On",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent viewIntent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(viewIntent);
                    }
                });
        builder.setNegativeButton("बंद करे",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().getWindow().getAttributes().windowAnimations = R.style.AppTheme;
        builder.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Lists the blocks after the placeholder and selects the one whose code equals _varBlockID
     * numerically, then locks the spinner. For example, codes 101 and 205 with _varBlockID "205"
     * select the second block and disable the spinner so the preset block cannot be changed.
     */
    public void loadBLOCKpinnerData() {
        int i = 1, Totalcnt = 0;
        String[] BlockArray = new String[BLOCKList.size() + 1];
        BlockArray[0] = "-कृपया चुनें-";
        for (Block lst : BLOCKList) {
            BlockArray[i] = lst.getBlockName().replace("\r\n", "");
            Log.e(BlockArray[i], "i=" + i + " Code=" + lst.getBlockCode());

            if (Integer.parseInt(lst.getBlockCode()) == Integer.parseInt(_varBlockID)) {
                Totalcnt =  i;
            }
            i++;
        }
        Blockadapter = new ArrayAdapter<String>(this,R.layout.dropdownlist, BlockArray);
        Blockadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spBlock != null) {
            spBlock.setAdapter(Blockadapter);
        }
        if (Totalcnt > 0) {
            spBlock.setSelection(Totalcnt);
            spBlock.setEnabled(false);
        }
    }

    /**
     * Same pattern for gram panchayats: a numeric match on _varGramPanchayatID selects that entry
     * and disables the spinner. With no match, the placeholder stays and the spinner remains
     * usable.
     */
    public void loadGPSpinnerData() {
        int i = 1, Totalcnt = 0;
        String[] GramPanchayatArray = new String[GRAMPANCHAYATNameList.size() + 1];
        GramPanchayatArray[0] = "-कृपया चुनें-";
        for (GRAMPANCHAYAT lst : GRAMPANCHAYATNameList) {
            GramPanchayatArray[i] = lst.getGramPanchayat_NAME().replace("\r\n", "");
            Log.e(GramPanchayatArray[i], "i=" + i + " Code=" + lst.getGramPanchayat_ID());
            if (Integer.parseInt(lst.getGramPanchayat_ID()) == Integer.parseInt(_varGramPanchayatID)) {
                Totalcnt =  i;
            }
            i++;
        }
        GRAMPANCHAYATadaptert = new ArrayAdapter<String>(this,R.layout.dropdownlist, GramPanchayatArray);
        GRAMPANCHAYATadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spGramPanchayat != null) {
            spGramPanchayat.setAdapter(GRAMPANCHAYATadaptert);
        }
        if (Totalcnt > 0)
            spGramPanchayat.setSelection(Totalcnt);
        if (Totalcnt > 0) {
            spGramPanchayat.setSelection(Totalcnt);
            spGramPanchayat.setEnabled(false);
        }
    }
    /**
     * Downloads the gram panchayats of one block. The dialog is shown on the UI thread, the web
     * call runs on a worker thread, and onPostExecute stores and displays the result on the UI
     * thread.
     */
    public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {
        private final AlertDialog progressDialog;
        String _blk_id;
        public SyncGPRecords(String blk_id) {
            progressDialog = new AlertDialog.Builder(NeearProductSellActivity.this).create();
            _blk_id = blk_id;
        }

        protected void onPreExecute() {
            this.progressDialog.show();
            this.progressDialog.setMessage("Downloading Gram Panchayat List..");
        }
        @Override
        protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... strings) {
            return WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);
        }
        @Override
        protected void onPostExecute(final ArrayList<GRAMPANCHAYAT> result) {
            // A null result is treated as a server failure, an empty list as no data for this
            // block, and anything else is stored locally.
            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper dbH = new DataBaseHelper(NeearProductSellActivity.this);
                    // The rows are saved under this block and _varCreatedBy, then read back from
                    // the database, so the spinner shows exactly what is stored.
                    dbH.insertGRAMPANCHAYATData(result, _blk_id, _varCreatedBy);
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        if (result.size() > 0) {
                            Toast.makeText(getApplicationContext(), "Gram Panchayat list Downloaded.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    GRAMPANCHAYATNameList = dbH.getGramPanchayatList(_blk_id);
                    loadGPSpinnerData();
                } else {
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        // The toast appears only if the progress dialog was still showing.
                        Toast.makeText(getApplicationContext(), "No record found to download for BLOCK ID:" +  _blk_id, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
                builder.setTitle("SERVER UNREACHABLE");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog passwordStatusAlert = builder.show();
            }
        }
        @Override
        protected void onProgressUpdate(String... values) {
        }
    }
    /**
     * Lists the villages after the placeholder and selects and locks the entry whose code equals
     * _varVillageID, compared as text ignoring case rather than as a number.
     */
    public void loadVillageSpinnerData() {
        int i = 1, Totalcnt = 0;
        String[] VillageArray = new String[VILLAGENameList.size() + 1];
        VillageArray[0] = "-कृपया चुनें-";
        for (VILLAGE lst : VILLAGENameList) {
            VillageArray[i] = lst.getVillage_Name().replace("\r\n", "");
            Log.e(VillageArray[i], "i=" + i + " Code=" + lst.getVillage_Code());
            if (_varVillageID.equalsIgnoreCase(lst.getVillage_Code())) {
                _varVillageID = "" + i;
                Log.e("Found", "at " + (i - 1));
                Totalcnt = i;
            }
            i++;
        }
        VILLAGEadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist,VillageArray);
        VILLAGEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spVillage != null) {
            spVillage.setAdapter(VILLAGEadapter);
        }
        if (Totalcnt > 0) {
            spVillage.setSelection(Totalcnt);
            spVillage.setEnabled(false);
        }
        VILLAGEadapter.notifyDataSetChanged();
    }
    /**
     * ib2 opens the date picker through showDialog(0). ib, which is the same view as img4, offers
     * the camera.
     */
    @Override
    public void onClick(View v) {
        if (v == ib2) {
            _varBtnFor = "FD";
            showDialog(0);
        }
        if (v == ib) {
            android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
            builder2.setIcon(R.drawable.cameraico);
            builder2.setTitle("Photo");
            builder2.setMessage("Take photo");
            builder2.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Request code 0 is handled by case 0 in onActivityResult. With no output URI
                    // given, the camera returns a small bitmap in the "data" extra.
                    startActivityForResult(myIntent, 0);
                }
            });
            builder2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            builder2.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder2.show();
        }
    }
    /**
     * Every dialog ID produces a date picker that starts at the date read in onCreate. showDialog
     * caches the dialog per ID, so later opens reuse the same dialog.
     */
    @Deprecated
    @Override
    protected Dialog onCreateDialog(int id) {
        return new DatePickerDialog(this, datePickerListener, year, month, day);
    }
    /**
     * The picker's month is zero-based, so month index 2, day 5 and year Y give the text "3/5/Y",
     * which the Date(String) constructor parses. The formatted result goes into evDate, which
     * validation checks and saveSurveyInfo stores.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
            String _myDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            Date dt = new Date(_myDate);
            dfm = Utiilties.getFormatedDString(dt);
            _varDate = Utiilties.getFormatedDateString(dt);
            evDate.setText(_varDate);
            Log.e("_varDate", _varDate);
        }
    };
    /**
     * Must run before any spinner loader or listener, since those use these fields.
     */
    public void initialiseControl() {
        spDIstrict = findViewById(R.id.spinnerDistrict);
        spBlock = findViewById(R.id.spinnerBlock);
        spGramPanchayat = findViewById(R.id.spinnerGP);
        spVillage = findViewById(R.id.spinnerVillage);
        img4 = findViewById(R.id.imgphoto1);
        btnSave = findViewById(R.id.imgsave);
    }

    /**
     * Loads every district (empty filter) and selects the one whose code equals _varDistrcitID,
     * ignoring case. A match locks the spinner, so the district preset from GlobalVariables cannot
     * be changed.
     */
    public void loadDistrictSpinnerData() {
        int i = 1, Totalcnt = 0;
        DistrictList = localDBHelper.getDistrictList("");
        String[] DistrictArray = new String[DistrictList.size() + 1];
        DistrictArray[0] = "-कृपया चुनें-";
        for (District lst : DistrictList) {
            DistrictArray[i] = lst.get_DistName();
            if (_varDistrcitID.equalsIgnoreCase(lst.get_DistCode())) {
                _varDistrcitID = "" + i;
                Log.e("Found", "at " + (i - 1));
                Totalcnt = i;
            }
            i++;
        }
        Districtadapter = new ArrayAdapter<String>(this,R.layout.dropdownlist, DistrictArray);
        Districtadapter.setDropDownViewResource(R.layout.dropdownlist);
        spDIstrict.setAdapter(Districtadapter);
        if (Totalcnt > 0) {
            spDIstrict.setSelection(Totalcnt);
            spDIstrict.setEnabled(false);
        }
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing UserHomeActivity in the task to the front and
     * finishes the activities above it.
     */
    public void onClick_Home(View v) {
        Intent intent = new Intent(getBaseContext(), UserHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Saves only when every check in validateRecordBeforeSaving passes, signalled by the string
     * "yes".
     */
    public void onClick_Save(View I){
        String validtn = validateRecordBeforeSaving("yes");
        if (validtn.equalsIgnoreCase("yes")) {
            saveSurveyInfo();
        }
    }
    /**
     * Writes every form value into the row identified by _FAMILY_ID. Without a "NEW" or "EDIT"
     * extra, _FAMILY_ID stays 0, so no row normally matches and the user sees "Data Not Saved". On
     * success, OK closes the activity.
     */
    private long saveSurveyInfo() {
        SQLiteDatabase db = new DataBaseHelper(NeearProductSellActivity.this).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("VIKRI_DATE", evDate.getText().toString());
        cv.put("NEERA_PRODUCT", _varNEERA_PRODUCT_NAME);
        cv.put("DISTRICT_ID", _varDistrcitID);
        cv.put("DISTRICT_NAME", _varDistrcitName);
        cv.put("BLOCK_ID", _varBlockID);
        cv.put("BLOCK_NAME", _varBlockName);
        cv.put("GP_ID", _varGramPanchayatID);
        cv.put("GP_NAME", _varGramPanchayat);

        cv.put("VILLAGE_ID", _varVillageID);
        cv.put("VILLAGE_NAME", _varVillage);

        cv.put("PG_ID", _varPGID);
        cv.put("UTPAD_VIKRAY_KI_MATRA", txtUTPAD_VIKRAY_KI_MATRA.getText().toString());
        cv.put("PRATY_KILOGRAM_DRR", txtPRATY_KILOGRAM_DRR.getText().toString());
        cv.put("KUL_MULYA", txtKUL_MULYA.getText().toString());
        cv.put("LATITUDE", txtLatitude.getText().toString());
        cv.put("LONGITUDE", txtLongitude.getText().toString());
        cv.put("PHOTO", imgData);
        cv.put("CREATED_BY", GlobalVariables.USERID);
        String[] whereArgs = new String[]{"" + _FAMILY_ID};
        long retVal = 0;
        try {
            // db.update returns the number of rows changed. Zero takes the "Data Not Saved"
            // branch, and an exception shows a toast and returns the count reached.
            retVal = db.update("NEERA_PRODUCT_SELL", cv, "ID=?", whereArgs);
            db.close();
            AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("INFO");
            if (retVal > 0) {
                builder.setMessage("Data Saved");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        finish();
                    }
                });
                builder.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                builder.show();
            } else {
                builder.setMessage("Data Not Saved");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                builder.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                builder.show();
            }
        } catch (Exception ex) {
            Toast.makeText(NeearProductSellActivity.this, "EXCEP::" +
                    ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return retVal;
    }
    // Reuses an empty placeholder row if one exists, otherwise inserts one to get a record ID
    private void createFAMILY_ID() {
        // A positive ID from getEmptyRowExistOrNot is reused. Anything else falls through to
        // inserting a new placeholder row.
        long retVal = localDBHelper.getEmptyRowExistOrNot();
        if (retVal > 0) {
            _FAMILY_ID = retVal;
        } else {
            SQLiteDatabase db = null;
            db = new DataBaseHelper(NeearProductSellActivity.this).getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("NEERA_PRODUCT","EmptyRec");
            try {
                // SQLiteDatabase.insert returns the new row ID, or -1 on error, and that value
                // becomes _FAMILY_ID.
                retVal = db.insert("NEERA_PRODUCT_SELL", null,cv);
                db.close();
                _FAMILY_ID = retVal;
            } catch (Exception ex) {
                Toast.makeText(NeearProductSellActivity.this, "EXCEP::NEERA_PRODUCT_SELL"+ ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Runs the checks in a fixed order: date, product, district, block, gram panchayat, village,
     * PG, quantity and rate. The first failure shows a toast, focuses the field and returns "no".
     * A spinner with no selected item, such as an empty adapter, skips its check.
     */
    private String validateRecordBeforeSaving(String flag) {
        if (evDate.getText().toString().trim().length() == 0) {
            Toast.makeText(NeearProductSellActivity.this, "दिनांक ???", Toast.LENGTH_SHORT).show();
            evDate.requestFocus();
            return "no";
        }
        if (spNEERA_PRODUCT != null && spDIstrict.getSelectedItem() != null) {
            // getSelectedItem returns the object held in the adapter's array. The placeholder
            // there is the same interned literal as the one compared, so == detects it.
            if (spNEERA_PRODUCT.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(NeearProductSellActivity.this, "कृपया चुनें गुड़/अन्य  ", Toast.LENGTH_SHORT).show();
                spNEERA_PRODUCT.requestFocus();
                return "no";
            }
        }
        if(spDIstrict!=null && spDIstrict.getSelectedItem() != null){
            if(spDIstrict.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select district", Toast.LENGTH_SHORT).show();
                spDIstrict.requestFocus();
                return "no";
            }
        }
        if(spBlock!=null && spBlock.getSelectedItem() != null){
            if(spBlock.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select Block", Toast.LENGTH_SHORT).show();
                spBlock.requestFocus();
                return "no";
            }
        }
        if(spGramPanchayat!=null && spGramPanchayat.getSelectedItem() != null){
            if(spGramPanchayat.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select Gram Panchayat", Toast.LENGTH_SHORT).show();
                spGramPanchayat.requestFocus();
                return "no";
            }
        }
        if(spVillage!=null && spVillage.getSelectedItem() != null){
            if(spVillage.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select Village", Toast.LENGTH_SHORT).show();
                spVillage.requestFocus();
                return "no";
            }
        }
        if (spPG != null && spPG.getSelectedItem() != null) {
            if (spPG.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(NeearProductSellActivity.this, "कृपया PG का चयन करें", Toast.LENGTH_SHORT).show();
                spPG.requestFocus();
                return "no";
            }
        }
        // Quantity and rate are only required to be non-blank. The total is not checked, because
        // the watcher fills it.
        if (txtUTPAD_VIKRAY_KI_MATRA.getText().toString().trim().length() == 0) {
            Toast.makeText(NeearProductSellActivity.this, "उत्पाद विक्रय की मात्रा (किलोग्राम) ???", Toast.LENGTH_SHORT).show();
            txtUTPAD_VIKRAY_KI_MATRA.requestFocus();
            return "no";
        }
        if (txtPRATY_KILOGRAM_DRR.getText().toString().trim().length() == 0) {
            Toast.makeText(NeearProductSellActivity.this, "प्रति किग्रा दर ???", Toast.LENGTH_SHORT).show();
            txtPRATY_KILOGRAM_DRR.requestFocus();
            return "no";
        }
        return "yes";
    }
    /**
     * Returns true only for exactly "7", "8" or "9". For example, "8" gives true and "78" gives
     * false.
     */
    public boolean isValid(String p) {
        String[] strg ={"7", "8", "9"};
        for (int i = 0; i < strg.length; i++) {
            if (p.equalsIgnoreCase(strg[i])) {
                return true;
            }
        }
        return false;
    }
    /**
     * Starts at "no" and becomes "yes" only when at least one location spinner has a real
     * selection. Any spinner on its placeholder returns "no" at once, and if every spinner has no
     * selected item the result stays "no".
     */
    private String validatePartialRecordBeforeSaving(String flag) {
        String status = "no";
        if(spDIstrict!=null && spDIstrict.getSelectedItem() != null){
            if(spDIstrict.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select District", Toast.LENGTH_SHORT).show();
                spDIstrict.requestFocus();
                return "no";
            }else{status="yes";}
        }
        if(spBlock!=null && spBlock.getSelectedItem() != null	){
            if(spBlock.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select Block", Toast.LENGTH_SHORT).show();
                spBlock.requestFocus();
                return "no";
            }else{status="yes";}
        }
        if(spGramPanchayat!=null && spGramPanchayat.getSelectedItem() != null	){
            if(spGramPanchayat.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select Gram Panchayat", Toast.LENGTH_SHORT).show();
                spGramPanchayat.requestFocus();
                return "no";
            }else{status="yes";}
        }
        if(spVillage!=null && spVillage.getSelectedItem() != null	){
            if(spVillage.getSelectedItem() 	== "-कृपया चुनें-" ){
                Toast.makeText(NeearProductSellActivity.this, "Please select Village", Toast.LENGTH_SHORT).show();
                spVillage.requestFocus();
                return "no";
            }else{status="yes";}
        }
        return status;
    }
    /**
     * When online and a gram panchayat is chosen, asks for confirmation and then downloads its
     * villages. A gram panchayat spinner with no selected item does nothing. When offline, offers
     * to open the wireless settings.
     */
    public void onClick_SyncVill(View v) {
        if (Utiilties.isOnline(NeearProductSellActivity.this)) {
            if (spGramPanchayat != null && spGramPanchayat.getSelectedItem() != null){
                if (spGramPanchayat.getSelectedItem() != "-कृपया चुनें-"){
                    AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
                    builder.setIcon(R.drawable.wifi);
                    builder.setTitle("Update Village");
                    builder.setMessage("Do you want to update Village");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();dialog.cancel();
                                    new SyncVillageRecords(_varGramPanchayatID).execute();
                                }
                            });
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                    builder.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    builder.show();
                }else{
                    Toast.makeText(NeearProductSellActivity.this, "Please select Panchayat first", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");
            builder.setPositiveButton("Turn On Network Connection",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });builder.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder.show();
        }
    }
    /**
     * Downloads the villages of one gram panchayat, following the same steps as SyncGPRecords. On
     * success it also shows a "DONE" dialog after refreshing the spinner.
     */
    public class SyncVillageRecords extends AsyncTask<Void, String, ArrayList<VILLAGE>> {
        private final AlertDialog progressDialog;
        String _gp_id;
        public SyncVillageRecords(String gp_id) {
            progressDialog = new AlertDialog.Builder(NeearProductSellActivity.this).create();
            _gp_id = gp_id;
        }
        protected void onPreExecute() {
            this.progressDialog.show();
            this.progressDialog.setMessage("Downloading data Village List.");
        }
        @Override
        protected ArrayList<VILLAGE> doInBackground(Void... strings) {
            return WebServiceHelper.loadVillageList(_gp_id);
        }

        @Override
        protected void onPostExecute(final ArrayList<VILLAGE> result) {
            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper dbH = new DataBaseHelper(NeearProductSellActivity.this);dbH.insertVILLAGEData(result, _gp_id);
                    if (this.progressDialog.isShowing()) {this.progressDialog.dismiss();}
                    // Unlike the other tasks, this toast is shown whether or not the progress
                    // dialog was still up.
                    Toast.makeText(getApplicationContext(), "Village list Downloaded.", Toast.LENGTH_SHORT).show();
                    VILLAGENameList = dbH.getVillageList(_gp_id);loadVillageSpinnerData();
                    AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
                    builder.setTitle("DONE");builder.setMessage("Village data updated.");
                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();dialog.cancel();
                        }
                    });AlertDialog passwordStatusAlert = builder.show();
                } else {
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),"No record found to download for GramPanchayat ID:"+_gp_id, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
                builder.setTitle("SERVER UNREACHABLE");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });AlertDialog passwordStatusAlert = builder.show();
            }
        }
        @Override
        protected void onProgressUpdate(String... values) {
        }
    }
    /**
     * Downloads the PGs of one village. Stored rows are read back from the database before the PG
     * spinner is rebuilt and its selection restored from _varPGID.
     */
    public class SyncPGRecords extends AsyncTask<Void, String, ArrayList<PG>> {
        private final AlertDialog progressDialog;
        String _vill_id;
        public SyncPGRecords(String vill_id) {
            progressDialog = new AlertDialog.Builder(NeearProductSellActivity.this).create();
            _vill_id = vill_id;
        }
        protected void onPreExecute() {
            this.progressDialog.show();
            this.progressDialog.setMessage("Downloading data PG List.");
        }

        @Override
        protected ArrayList<PG> doInBackground(Void... strings) {
            return WebServiceHelper.loadPGList(_vill_id);
        }

        @Override
        protected void onPostExecute(final ArrayList<PG> result) {
            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper dbH = new DataBaseHelper(NeearProductSellActivity.this);
                    dbH.insertPGData(result, _vill_id);
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "PG list Downloaded.", Toast.LENGTH_SHORT).show();
                    }
                    PGNameList = dbH.getPGList(_vill_id);
                    loadPGSpinnerData();
                } else {
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No record found to download for Village ID:" + _vill_id, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeearProductSellActivity.this);
                builder.setTitle("SERVER UNREACHABLE");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });AlertDialog passwordStatusAlert = builder.show();
            }
        }
        @Override
        protected void onProgressUpdate(String... values) {
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Returns the image as JPEG bytes at quality 80, after shrinking it and drawing the current
     * time on it. The bytes, not a bitmap, are what imgData holds and saveSurveyInfo stores.
     */
    public byte[] getBase64Image(Bitmap photo) {
        // Date stamp drawn on the image
        String strTime = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        // At ROTATION_270 the photo is cropped to its top-left 400×350 pixels, or to the whole
        // photo where it is smaller.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_270:
                photo = Bitmap.createBitmap(photo, 0, 0, Math.min(400, photo.getWidth()), Math.min(350, photo.getHeight()),new android.graphics.Matrix(), true);
                break;
        }
        Bitmap b = Utiilties.GenerateThumbnail(photo, 350, 400);
        b = Utiilties.DrawText(b, "", "", strTime, "");
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayBitmapStream);
        byte[] b2 = byteArrayBitmapStream.toByteArray();
        // The thumbnail is recycled once its bytes are taken, so callers receive only the byte
        // array.
        b.recycle();
        return b2;
    }
    /**
     * Decodes the bytes and shows a square thumbnail of ThumbnailSize: 350, or 510 after showImage
     * has run.
     */
    public void setImgtoImageView(byte[] byteArray){
        Bitmap b = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setImageBitmap(Utiilties.GenerateThumbnail(b, ThumbnailSize, ThumbnailSize));
    }
    /**
     * Case 0 takes the camera's small bitmap from the "data" extra. Case 1 takes a picked image
     * from its content URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker is ignored and the current image is kept.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            imgData = getBase64Image((Bitmap) data.getExtras().get("data"));
                            setImgtoImageView(imgData);
                        }
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri _uri = data.getData();
                            Cursor cursor = null;
                            String[] projection = {MediaStore.Images.Media.DATA};
                            // Resolve the picked image's file path
                            if (_uri != null) {
                                // Reads the file path from the MediaStore DATA column and decodes
                                // the full file from that path.
                                cursor = getContentResolver().query(_uri, projection, null, null, null);
                                if (cursor != null) {
                                    cursor.moveToFirst();
                                    int columnIndex = cursor.getColumnIndex(projection[0]);
                                    String picturePath = cursor.getString(columnIndex);
                                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                                    try {
                                        ExifInterface exifReader = new ExifInterface(picturePath);
                                        int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                        Log.d("EXIF", "Exif: " + orientation);
                                        Matrix matrix = new Matrix();
                                        // The EXIF orientation values 6, 3 and 8 mean rotate 90,
                                        // 180 and 270 degrees. For example, a 4000×3000 image
                                        // tagged 6 becomes 3000×4000. Value 1 leaves the matrix
                                        // unchanged.
                                        if (orientation == 6) {//90
                                            matrix.postRotate(90);
                                        } else if (orientation == 3) {
                                            matrix.postRotate(180);
                                        } else if (orientation == 8) {
                                            matrix.postRotate(270);
                                        }
                                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    imgData = getBase64Image(bitmap);
                                    cursor.close();
                                }
                            }
                        }
                    }
                    // Shows whatever imgData now holds, which is the new image or, if the pick
                    // gave no URI or cursor, the previous one.
                    setImgtoImageView(imgData);
                    break;
            }
        }
    }
}
