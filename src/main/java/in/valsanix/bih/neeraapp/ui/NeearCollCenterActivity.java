/*
 * Drives one capture form through a cascade of lists: choosing a gram panchayat loads its
 * villages, and choosing a village loads its PGs when the layout has a PG list. Each list is
 * filled first from the local tables, and SyncRecords downloads it only when nothing is stored;
 * the download is then saved and the list refilled from the table. The chosen ids live in the _var
 * fields, and the parallel id and name lists map spinner positions to them. The address,
 * seller-centre count and PG list may be absent from a layout, where findViewById gives null, and
 * the load, check and save steps skip them.
 */
package in.valsanix.bih.neeraapp.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.neeraapp.R;
import in.valsanix.bih.neeraapp.db.DataBaseHelper;
import in.valsanix.bih.neeraapp.db.SQLiteHelper;
import in.valsanix.bih.neeraapp.db.WebServiceHelper;
import in.valsanix.bih.neeraapp.entity.GRAMPANCHAYAT;
import in.valsanix.bih.neeraapp.entity.PG;
import in.valsanix.bih.neeraapp.entity.VILLAGE;
import in.valsanix.bih.neeraapp.util.GPSTracker;
import in.valsanix.bih.neeraapp.util.GlobalVariables;
import in.valsanix.bih.neeraapp.util.Utiilties;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Form for one neera collection centre in NEERA_COL_CENTER. Opened with "NEW" it reuses or creates
 * the placeholder row whose name column is 'EmptyRec'; opened with "EDIT" and "ID" it loads that
 * row. Saving updates the row by ID with the user's district and block, the chosen gram
 * panchayat and village, the typed fields, the photo and the location. The fixed and unfixed
 * selling centre screens are this form on their own layout and table; a field their layout does
 * not have is not saved.
 */
public class NeearCollCenterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set once by the constructor: the layout to inflate, the table to write, the column holding
     * the centre name (also used for the 'EmptyRec' marker), and the screen title.
     */
    final int layout;
    final String tableName, nameColumn, heading;

    Spinner spGramPanchayat, spVillage, spPG;
    EditText txtCenterName, txtMobile, txtAddress, txtCapacity, txtSellerCenters;
    TextView txtLatitude, txtLongitude;
    ImageView imgPhoto, btnSave;
    DataBaseHelper localDBHelper;

    /**
     * Row ID as text; it stays "0" until getID or the EDIT extra sets it.
     */
    String _varID = "0";
    /**
     * fillSpinner selects only the entry whose id equals one of these, so they decide what a
     * refilled list shows as chosen.
     */
    String _varGramPanchayatID = "0", _varGramPanchayat = "";
    String _varVillageID = "0", _varVillage = "";
    String _varPGID = "0";
    /**
     * Parallel lists: entry k of an id list matches entry k of its name list and spinner position
     * k + 1, because position 0 is the prompt.
     */
    final ArrayList<String> gpIds = new ArrayList<String>(), gpNames = new ArrayList<String>();
    final ArrayList<String> villageIds = new ArrayList<String>(), villageNames = new ArrayList<String>();
    final ArrayList<String> pgIds = new ArrayList<String>(), pgNames = new ArrayList<String>();
    /** JPEG bytes of the photo; null until one is taken or loaded. */
    byte[] imgData = null;

    /**
     * Android creates activities through the no-argument constructor, so this one fixes the
     * collection-centre layout, table, name column and title.
     */
    public NeearCollCenterActivity() {
        this(R.layout.activity_neera_col_center, "NEERA_COL_CENTER", "KENDRA_INCHARGE_NAME", "नीरा संग्रहण केंद्र");
    }

    /**
     * Package-private, so a subclass in this package can supply its own layout, table, name column
     * and title.
     */
    NeearCollCenterActivity(int layout, String tableName, String nameColumn, String heading) {
        this.layout = layout;
        this.tableName = tableName;
        this.nameColumn = nameColumn;
        this.heading = heading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        localDBHelper = new DataBaseHelper(this);

        // spinnerPG and the address and seller-count fields may be missing from a layout; the null
        // checks below rely on findViewById returning null for them.
        spGramPanchayat = findViewById(R.id.spinnerGP);
        spVillage = findViewById(R.id.spinnerVillage);
        spPG = findViewById(R.id.spinnerPG);
        txtCenterName = findViewById(R.id.txtCenterName);
        txtMobile = findViewById(R.id.txtMOBILE_NUMBER);
        txtAddress = findViewById(R.id.txtADDRESS);
        txtCapacity = findViewById(R.id.txtNEERA_COLLECTION_CAPACITY);
        txtSellerCenters = findViewById(R.id.txtNUMBER_OF_SELLER_CENTER);
        txtLatitude = findViewById(R.id.txtLatitude);
        txtLongitude = findViewById(R.id.txtLongitude);
        imgPhoto = findViewById(R.id.imgphoto1);
        imgPhoto.setOnClickListener(this);
        btnSave = findViewById(R.id.imgsave);
        TextView txtHeading = findViewById(R.id.txtheaderskill);
        txtHeading.setText(heading);

        // Each listener ignores position 0, the prompt, so choosing it leaves the stored id
        // unchanged.
        spGramPanchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is "-Please Select-", so position i is list entry i - 1.
                if (i != 0) {
                    _varGramPanchayatID = gpIds.get(i - 1);
                    _varGramPanchayat = gpNames.get(i - 1);
                    // The village list is refilled first from what is stored for this gram
                    // panchayat; a download for it starts only if that comes back empty.
                    loadVillageSpinnerData();
                    if (villageIds.isEmpty()) {
                        new SyncRecords(spVillage, _varGramPanchayatID).execute();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    _varVillageID = villageIds.get(i - 1);
                    _varVillage = villageNames.get(i - 1);
                    // Layouts without a PG list skip the third level entirely.
                    if (spPG != null) {
                        loadPGSpinnerData();
                        if (pgIds.isEmpty()) {
                            new SyncRecords(spPG, _varVillageID).execute();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        if (spPG != null) {
            spPG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i != 0) {
                        // Only the PG id is kept, because updateData saves no PG name.
                        _varPGID = pgIds.get(i - 1);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        // USERID is empty when no login has set it, and every saved row needs it in CREATED_BY, so
        // the form is closed.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }
        // A new form claims its placeholder row first, so the save can always be an update. The
        // coordinates are read once, when the form opens.
        if (getIntent().hasExtra("NEW")) {
            getID();
            GPSTracker gpsTracker = new GPSTracker(this);
            txtLatitude.setText(String.valueOf(gpsTracker.getLatitude()));
            txtLongitude.setText(String.valueOf(gpsTracker.getLongitude()));
        }
        // The row is loaded before the lists are filled, so loadGPSpinnerData below can select the
        // stored gram panchayat id.
        if (getIntent().hasExtra("EDIT")) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            txtHeading.setText("अद्यतन " + heading + " का विवरण");
            _varID = getIntent().getStringExtra("ID");
            showDataForUpdating(_varID);
        }
        // The block's gram panchayats are downloaded only when none are stored.
        loadGPSpinnerData();
        if (gpIds.isEmpty()) {
            new SyncRecords(spGramPanchayat, GlobalVariables.Block_ID).execute();
        }
    }

    /**
     * Rebuilds both lists from the stored gram panchayats of the user's block, then refills the
     * spinner and keeps the current choice if it is still listed. Selecting an entry fires the
     * spinner's item listener, and this is how an edited row's village and PG lists get loaded in
     * turn.
     */
    public void loadGPSpinnerData() {
        gpIds.clear();
        gpNames.clear();
        for (GRAMPANCHAYAT gp : localDBHelper.getGramPanchayatList(GlobalVariables.Block_ID)) {
            gpIds.add(gp.getGramPanchayat_ID());
            gpNames.add(gp.getGramPanchayat_NAME());
        }
        fillSpinner(spGramPanchayat, gpIds, gpNames, _varGramPanchayatID);
    }

    public void loadVillageSpinnerData() {
        villageIds.clear();
        villageNames.clear();
        for (VILLAGE village : localDBHelper.getVillageList(_varGramPanchayatID)) {
            villageIds.add(village.getVillage_Code());
            villageNames.add(village.getVillage_Name());
        }
        fillSpinner(spVillage, villageIds, villageNames, _varVillageID);
    }

    public void loadPGSpinnerData() {
        pgIds.clear();
        pgNames.clear();
        for (PG pg : localDBHelper.getPGList(_varVillageID)) {
            pgIds.add(pg.getPGID());
            pgNames.add(pg.getPGName());
        }
        fillSpinner(spPG, pgIds, pgNames, _varPGID);
    }

    /** "-Please Select-" first, then the names; the entry whose id is selectedId is chosen. */
    private void fillSpinner(Spinner spinner, ArrayList<String> ids, ArrayList<String> names, String selectedId) {
        ArrayList<String> items = new ArrayList<String>();
        items.add("-Please Select-");
        items.addAll(names);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, items);
        adapter.setDropDownViewResource(R.layout.dropdownlist);
        // A new adapter puts the spinner back at position 0 before the stored id is looked up.
        spinner.setAdapter(adapter);
        // indexOf compares with equals, so ids must match as text. For example, selectedId "12" in
        // ids ["7","12"] gives position 1 and selects spinner item 2.
        int position = ids.indexOf(selectedId);
        if (position >= 0) {
            spinner.setSelection(position + 1);
        }
    }

    /** Reuses the placeholder row of this table, or inserts one, so that saving is an update. */
    public void getID() {
        // SQLiteHelper opens the same database file as DataBaseHelper.
        SQLiteDatabase db = new SQLiteHelper(this).getWritableDatabase();
        // A NEW form that is never saved leaves its row marked 'EmptyRec'. The next NEW form picks
        // up the first such row found instead of adding another.
        Cursor cursor = db.rawQuery("SELECT ID FROM " + tableName + " WHERE " + nameColumn + "='EmptyRec'", null);
        if (cursor.moveToNext()) {
            _varID = cursor.getString(cursor.getColumnIndex("ID"));
        } else {
            ContentValues values = new ContentValues();
            values.put(nameColumn, "EmptyRec");
            // insert returns the new row id, or -1 if it fails. With -1, the later update matches
            // no row and shows the not-updated message.
            _varID = String.valueOf(db.insert(tableName, null, values));
        }
        cursor.close();
        db.close();
    }

    public void showDataForUpdating(String id) {
        SQLiteDatabase db = localDBHelper.getReadableDatabase();
        // The list ids are only stored here; the spinners select them when they are filled
        // afterwards.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE ID=?", new String[]{id});
        if (cursor.moveToNext()) {
            _varGramPanchayatID = cursor.getString(cursor.getColumnIndex("GP_ID"));
            _varVillageID = cursor.getString(cursor.getColumnIndex("VILLAGE_ID"));
            txtCenterName.setText(cursor.getString(cursor.getColumnIndex(nameColumn)));
            txtMobile.setText(cursor.getString(cursor.getColumnIndex("MOBILE_NUMBER")));
            txtCapacity.setText(cursor.getString(cursor.getColumnIndex("NEERA_COLLECTION_CAPACITY")));
            if (txtAddress != null) {
                txtAddress.setText(cursor.getString(cursor.getColumnIndex("ADDRESS")));
            }
            if (txtSellerCenters != null) {
                txtSellerCenters.setText(cursor.getString(cursor.getColumnIndex("NUMBER_OF_SELLER_CENTER")));
            }
            if (spPG != null) {
                _varPGID = cursor.getString(cursor.getColumnIndex("PG_ID"));
            }
            txtLatitude.setText(cursor.getString(cursor.getColumnIndex("LATITUDE")));
            txtLongitude.setText(cursor.getString(cursor.getColumnIndex("LONGITUDE")));
            // A row saved without a photo has NULL in PHOTO, so imgData stays null and the image
            // view keeps its default.
            if (!cursor.isNull(cursor.getColumnIndex("PHOTO"))) {
                imgData = cursor.getBlob(cursor.getColumnIndex("PHOTO"));
                imgPhoto.setImageBitmap(BitmapFactory.decodeByteArray(imgData, 0, imgData.length));
            }
        }
        cursor.close();
        db.close();
    }

    public void onClick_Save(View view) {
        // Validation returns "yes" or "no", and only "yes" (in any letter case) writes to the
        // table.
        if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {
            updateData(_varID);
        }
    }

    /** Stops at the first unchosen list or empty field, with its message. */
    private String validateRecordBeforeSaving() {
        // A missing PG list is skipped; any list that exists must have a real entry chosen, not
        // the prompt at position 0.
        Spinner[] spinners = {spGramPanchayat, spVillage, spPG};
        String[] spinnerMessages = {"कृपया ग्राम पंचायत का चयन करें", "कृपया Village का चयन करें", "कृपया PG का चयन करें"};
        for (int i = 0; i < spinners.length; i++) {
            if (spinners[i] != null && (spinners[i].getSelectedItem() == null
                    || "-Please Select-".equals(spinners[i].getSelectedItem()))) {
                Toast.makeText(this, spinnerMessages[i], Toast.LENGTH_SHORT).show();
                spinners[i].requestFocus();
                return "no";
            }
        }
        // Checked in form order, so the first empty field gets the message and the focus; null
        // entries belong to layouts that lack them.
        EditText[] fields = {txtCenterName, txtMobile, txtAddress, txtCapacity, txtSellerCenters};
        String[] fieldMessages = {"कृपया नाम दर्ज करें।", "कृपया मोबाइल नंबर दर्ज करें।", "कृपया पता दर्ज करें।",
                "कृपया नीरा संग्रहण की क्षमता दर्ज करें।", "कृपया विक्रय केन्द्रों की संख्या दर्ज करें।"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null && fields[i].getText().toString().trim().length() <= 0) {
                Toast.makeText(this, fieldMessages[i], Toast.LENGTH_SHORT).show();
                fields[i].requestFocus();
                return "no";
            }
        }
        return "yes";
    }

    public void updateData(String _id) {
        // Every column is set on each save, so editing overwrites the whole row. CREATED_ON gets
        // the save time, and the typed name replaces 'EmptyRec', which stops getID from reusing
        // the row.
        ContentValues values = new ContentValues();
        values.put("DISTRICT_ID", GlobalVariables.District_ID);
        values.put("DISTRICT_NAME", GlobalVariables.District_Name);
        values.put("BLOCK_ID", GlobalVariables.Block_ID);
        values.put("BLOCK_NAME", GlobalVariables.Block_Name);
        values.put("GP_ID", _varGramPanchayatID);
        values.put("GP_NAME", _varGramPanchayat);
        values.put("VILLAGE_ID", _varVillageID);
        values.put("VILLAGE_NAME", _varVillage);
        values.put(nameColumn, txtCenterName.getText().toString().trim());
        values.put("MOBILE_NUMBER", txtMobile.getText().toString().trim());
        values.put("NEERA_COLLECTION_CAPACITY", txtCapacity.getText().toString().trim());
        if (txtAddress != null) {
            values.put("ADDRESS", txtAddress.getText().toString().trim());
        }
        if (txtSellerCenters != null) {
            values.put("NUMBER_OF_SELLER_CENTER", txtSellerCenters.getText().toString().trim());
        }
        if (spPG != null) {
            values.put("PG_ID", _varPGID);
        }
        values.put("LATITUDE", txtLatitude.getText().toString());
        values.put("LONGITUDE", txtLongitude.getText().toString());
        // A null imgData stores NULL, which showDataForUpdating treats as no photo.
        values.put("PHOTO", imgData);
        values.put("CREATED_BY", GlobalVariables.USERID);
        values.put("CREATED_ON", Utiilties.getDateString());

        SQLiteDatabase db = localDBHelper.getWritableDatabase();
        // The update relies on the row created by getID or loaded for EDIT; a count of 0 means no
        // row had that ID.
        long count = db.update(tableName, values, "ID=?", new String[]{_id});
        db.close();
        if (count <= 0) {
            Toast.makeText(this, "रिकॉर्ड अपडेट नहीं हुआ", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(heading);
        builder.setMessage("रिकॉर्ड सफलतापूर्वक सहेजा गया। होम स्क्रीन पर जाने के लिए \"ओके\" पर क्लिक करें।");
        builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens a new home screen and closes this one, so Back cannot return to the saved
                // form.
                startActivity(new Intent(NeearCollCenterActivity.this, UserHomeActivity.class));
                finish();
            }
        });
        builder.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        builder.show();
    }

    /**
     * Closes without saving. For a NEW form, the placeholder row stays marked 'EmptyRec' and is
     * reused next time.
     */
    public void onClick_Home(View view) {
        finish();
    }

    /** The photo opens the camera; its picture comes back in onActivityResult. */
    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.cameraico);
        builder.setTitle("Photo");
        builder.setMessage("Take photo");
        builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Request code 0 ties the answer to the check in onActivityResult. With no output
                // file given, the camera returns only a small bitmap in the "data" extra.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /** The camera's picture is scaled, stamped with the time and kept as JPEG bytes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the earlier photo and imgData unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // The bitmap is reduced with GenerateThumbnail's 350 and 400 arguments, then DrawText
            // writes the current date and time onto it.
            Bitmap photo = Utiilties.DrawText(Utiilties.GenerateThumbnail((Bitmap) data.getExtras().get("data"), 350, 400),
                    Utiilties.getDateString("MMM dd, yyyy hh:mm a"));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 80; these bytes are what updateData stores in PHOTO.
            photo.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            imgData = stream.toByteArray();
            imgPhoto.setImageBitmap(photo);
        }
    }

    /**
     * Downloads the block's gram panchayats, a gram panchayat's villages or a village's PGs for
     * the given spinner, stores them and fills that spinner from the stored list.
     */
    class SyncRecords extends AsyncTask<Void, Void, ArrayList<?>> {
        private final ProgressDialog dialog = new ProgressDialog(NeearCollCenterActivity.this);
        final Spinner spinner;
        final String id;

        SyncRecords(Spinner spinner, String id) {
            this.spinner = spinner;
            this.id = id;
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("कृपया प्रतीक्षा करें सूची डाउनलोड हो रही है..");
            dialog.show();
        }

        @Override
        protected ArrayList<?> doInBackground(Void... voids) {
            // The spinner passed in chooses the download by identity with the fields; anything
            // other than the gram panchayat or village list falls through to the PG list.
            if (spinner == spGramPanchayat) {
                return WebServiceHelper.loadGRAMPANCHAYATList(id);
            } else if (spinner == spVillage) {
                return WebServiceHelper.loadVillageList(id);
            }
            return WebServiceHelper.loadPGList(id);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(ArrayList<?> result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // A null result is shown as an unreachable server; an empty list is shown as nothing
            // to download for the id.
            if (result == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NeearCollCenterActivity.this);
                builder.setTitle("सर्वर पहुँच से बाहर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else if (result.isEmpty()) {
                Toast.makeText(getApplicationContext(), id + " के लिए डाउनलोड करने के लिए कोई रिकॉर्ड नहीं मिला", Toast.LENGTH_SHORT).show();
            } else if (spinner == spGramPanchayat) {
                // The result is stored under the id it was fetched for. The spinner is then
                // rebuilt from the table, not from the result, so the list shows what was stored.
                localDBHelper.insertGRAMPANCHAYATData((ArrayList<GRAMPANCHAYAT>) result, id, "");
                loadGPSpinnerData();
            } else if (spinner == spVillage) {
                localDBHelper.insertVILLAGEData((ArrayList<VILLAGE>) result, id);
                loadVillageSpinnerData();
            } else {
                // This last branch handles the PG list, matching the fallback in doInBackground.
                localDBHelper.insertPGData((ArrayList<PG>) result, id);
                loadPGSpinnerData();
            }
        }
    }
}
