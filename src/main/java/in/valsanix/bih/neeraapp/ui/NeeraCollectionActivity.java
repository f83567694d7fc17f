/*
 * Records one neera collection entry through a form and saves it to the local NeeraCollection
 * table. The location spinners form a chain. Gram panchayats for GlobalVariables.Block_ID fill
 * first. A chosen panchayat fills the villages, and a chosen village fills the PG list. The tapper
 * list fills only after its own download or when a stored record is opened. Each list is read from
 * the local database; when it is empty, or when the user asks, an AsyncTask downloads it, stores
 * it locally and refills the spinner. A new entry first claims a placeholder row marked
 * 'EmptyRec', and saving validates the form and then runs an UPDATE on row _varID, so Save itself
 * never inserts.
 */
package in.valsanix.bih.neeraapp.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import in.valsanix.bih.neeraapp.entity.TAPPER_LIST;
import in.valsanix.bih.neeraapp.entity.VILLAGE;
import in.valsanix.bih.neeraapp.util.GlobalVariables;
import in.valsanix.bih.neeraapp.util.Utiilties;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The class implements View.OnClickListener only for the date image view ib. The spinners, radio
 * buttons and text fields each get their own anonymous listener in onCreate.
 */
public class NeeraCollectionActivity extends AppCompatActivity implements View.OnClickListener {

    Boolean isPhotoTaken = false;
    String dfm = "", dto = "";
    private EditText evDate, evQuality, evQuantity, evBrix, evPrice, evTotalAmount;
    private int day, month, year;
    private EditText txtTOTAL_TAPPERS;
    ImageView btnSave;
    Spinner spVillage, spPG, spTapperList, spGramPanchayat;
    private Calendar cal;
    ArrayAdapter<String> GRAMPANCHAYATadaptert, TapperListadaptert;
    ArrayAdapter<String> VILLAGEadapter;
    ArrayAdapter<String> PGadapter;
    private ImageView ib, ib2;
    /**
     * Set to "FD" when ib is clicked. The date listener writes the picked date only while this
     * holds "FD".
     */
    String _varBtnFor;
    /**
     * _varDate holds the collection date text from the picker or from a stored record. The value
     * that is saved is read from evDate, not from this field.
     */
    String _varDate, _varDOB;
    String _varDateTo;
    DataBaseHelper localDBHelper;

    int _recUploadedSuccessfully = 0;
    int _recFailed = 0;
    int _totalRec = 0;
    int _trackUploadAttempetCount = 0;

    String _varGramPanchayat = "";
    /**
     * The chosen panchayat's ID as text, where "0" means none is chosen. loadGPSpinnerData parses
     * it with Integer.parseInt, so it must stay a decimal integer string.
     */
    String _varGramPanchayatID = "0";
    /**
     * Spinner position p shows GRAMPANCHAYATNameList.get(p - 1), because position 0 is the
     * "-Please Select-" entry. The same offset of one holds for the village, PG and tapper lists.
     */
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<GRAMPANCHAYAT>();

    String _varTapperName = "";
    /**
     * Saved as MEMBER_ROW_ID. loadTAPPERSData compares it as an integer to preselect a tapper when
     * a record is edited.
     */
    String _varTapperRowID = "0";
    /**
     * Filled from the local database by panchayat ID and member type, either after a tapper
     * download or when a stored record is opened.
     */
    ArrayList<TAPPER_LIST> TapperListNameList = new ArrayList<TAPPER_LIST>();

    RadioButton rdpg, rdnonpg;

    /**
     * The row ID in NeeraCollection that Save updates. It stays "0" until getID claims a
     * placeholder row or an EDIT intent supplies an ID.
     */
    String _varID = "0";

    /**
     * Either "PG" or "NONPG", set by the radio buttons or from a stored record. It is saved as
     * MEMBER_TYPE and is passed to the tapper download and to the local tapper lookup.
     */
    String _varPG_Non_PG_Mmbr = "PG";

    String _varVillage = "";
    /**
     * Reset to "0" when the village spinner is emptied for a download. A save during that download
     * then stores "0" instead of a village from the previous panchayat.
     */
    String _varVillageID = "0";
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<VILLAGE>();


    String _varPG = "";
    /**
     * Reset to "0" when the PG spinner is emptied for a download, for the same reason as
     * _varVillageID.
     */
    String _varPGID = "0";
    ArrayList<PG> PGNameList = new ArrayList<PG>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neera_collection);

        // This shared helper serves the panchayat and tapper lookups. The spinner listeners and
        // sync tasks build their own DataBaseHelper instances.
        localDBHelper = new DataBaseHelper(this);

        // Must run before any listener is attached or any field is read below, because it assigns
        // the spinners, text fields, radio buttons and the save button.
        initialiseControl();

        // Position 0 is the placeholder and is ignored. Going back to it keeps the previously
        // stored _varPGID and _varPG, but validation still blocks the save because the spinner
        // then shows the placeholder.
        spPG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // Position i maps to list index i - 1. For example, picking the second PG
                    // (position 2) reads PGNameList.get(1).
                    PG selItem = (PG) (PGNameList.get(i - 1));
                    _varPGID = selItem.getPGID();
                    _varPG = selItem.getPGName();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Log.e("BCODE1", GlobalVariables.Block_ID + "");

        // Each handler unchecks the other button itself and sets the member type. The change takes
        // effect only when the click leaves its own button checked.
        rdpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rdpg.isChecked()) {
                    rdnonpg.setChecked(false);

                    _varPG_Non_PG_Mmbr = "PG";
                }
            }
        });

        rdnonpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rdnonpg.isChecked()) {
                    rdpg.setChecked(false);

                    _varPG_Non_PG_Mmbr = "NONPG";
                }
            }
        });

        // Panchayats for the block are read from the local database first. An empty result starts
        // a download whose onPostExecute stores the list and fills the spinner; otherwise the
        // spinner fills at once.
        GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(GlobalVariables.Block_ID);
        if (GRAMPANCHAYATNameList.size() <= 0) {
            new SyncGPRecords(GlobalVariables.Block_ID).execute();
        } else {
            loadGPSpinnerData();
        }
        // Choosing a panchayat reloads its villages from the local database. Spinner.setSelection
        // also fires this listener, so a panchayat preselected by loadGPSpinnerData leads here as
        // well, and that is how the village list gets filled when a record is edited.
        spGramPanchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 leaves the panchayat fields and the village spinner unchanged.
                if (i != 0) {
                    GRAMPANCHAYAT selItem = (GRAMPANCHAYAT) (GRAMPANCHAYATNameList.get(i - 1));

                    _varGramPanchayatID = selItem.getGramPanchayat_ID();
                    _varGramPanchayat = selItem.getGramPanchayat_NAME();

                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraCollectionActivity.this);
                    VILLAGENameList = localDBHelper.getVillageList(_varGramPanchayatID);
                    if (VILLAGENameList.size() > 0) {
                        loadVillageSpinnerData();
                    } else {
                        // no stale villages while the download runs
                        spVillage.setAdapter(new ArrayAdapter<String>(NeeraCollectionActivity.this, R.layout.dropdownlist));
                        _varVillageID = "0";
                        new SyncVillageRecords(_varGramPanchayatID).execute();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Choosing a village records its code and name, then loads its PG list from the local
        // database, downloading the list when none is stored. A preselection made by
        // loadVillageSpinnerData reaches here in the same way.
        spVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    VILLAGE selItem = (VILLAGE) (VILLAGENameList.get(i - 1));
                    _varVillageID = selItem.getVillage_Code();
                    _varVillage = selItem.getVillage_Name();

                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraCollectionActivity.this);
                    PGNameList = localDBHelper.getPGList(_varVillageID);
                    if (PGNameList.size() > 0) {
                        loadPGSpinnerData();
                    } else {
                        // no stale PGs while the download runs
                        spPG.setAdapter(new ArrayAdapter<String>(NeeraCollectionActivity.this, R.layout.dropdownlist));
                        _varPGID = "0";
                        new SyncPGRecords(_varVillageID).execute();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Choosing a tapper records the row ID and name that are saved as MEMBER_ROW_ID and
        // MEMBER_NAME. Position 0 keeps the previous values.
        spTapperList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    TAPPER_LIST selItem = (TAPPER_LIST) (TapperListNameList.get(i - 1));
                    _varTapperRowID = selItem.getMEMBER_ROW_ID();
                    _varTapperName = selItem.getMEMBER_NAME();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // An empty user ID closes the screen and shows a toast.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        }
        getUserDetails();

        // ib is the only view wired to this class's onClick, and its click opens the date picker.
        ib = (ImageView) findViewById(R.id.imageView1);
        ib.setOnClickListener(this);
        // The total is not typed by the user; it is written by the quantity and price watcher or
        // restored from an edited record.
        evTotalAmount.setEnabled(false);
        // Total = quantity × price per litre, recomputed on each quantity or price edit. For
        // example, 12.5 litres at 40 per litre gives "500.0". Clearing either field sets the total
        // to "0", and a lone "." leaves it as it was.
        TextWatcher totalWatcher = new TextWatcher() {
            // The watcher is attached to both quantity and price, so s is the text of whichever of
            // the two fields just changed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // total is only computed once both a quantity and a price per litre are present
                    if (evQuantity.getText().toString().length() > 0 && evPrice.getText().toString().length() > 0) {
                        try {
                            double _quantity = Double.parseDouble(evQuantity.getText().toString());
                            double _PricePerLitRate = Double.parseDouble(evPrice.getText().toString());
                            // The product becomes text through Double.toString. So 0.1 litre at 3
                            // gives "0.30000000000000004", and 5000 litres at 2000 gives "1.0E7".
                            // Total_Amount is saved as that exact text.
                            evTotalAmount.setText(_quantity * _PricePerLitRate + "");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else
                    evTotalAmount.setText("0");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Because one watcher serves both fields, setting either field in code recomputes the
        // total. This includes setting it from showDataForUpdating.
        evQuantity.addTextChangedListener(totalWatcher);
        evPrice.addTextChangedListener(totalWatcher);
        // The calendar's day, month and year seed the DatePickerDialog. The month is zero-based,
        // as that dialog expects.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        evDate = (EditText) findViewById(R.id.txtDate);
        // The date defaults to today, formatted as "MMMM dd, yyyy" with the month name in the
        // default locale. This text is what evDate holds and what gets saved.
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
        String cDateTime = dateFormat.format(new Date());
        evDate.setText(cDateTime);
        // Both the date field and ib are disabled, so ib cannot open the picker here. The date
        // stays at today's or at the stored value.
        evDate.setEnabled(false);
        ib.setEnabled(false);

        TextView txtSkillHeading = ((TextView) (findViewById(R.id.txtheaderskill)));
        // A new entry claims or reuses a placeholder row so that Save has a row to update. Without
        // this step, _varID stays "0".
        if (getIntent().hasExtra("NEW")) {
            getID();
            txtSkillHeading.setText("नीरा संग्रह");
        }

        // Editing switches the save button's background and loads the row named by the ID extra.
        // Save then updates that same row.
        if (getIntent().hasExtra("EDIT")) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            ((TextView) (findViewById(R.id.txtheaderskill))).setText("अद्यतन नीरा संग्रह का विवरण");

            _varID = getIntent().getStringExtra("ID");

            showDataForUpdating(_varID);
        }
    }

    private void getUserDetails() {
    }

    public void onClick_Edit(View view) {
    }

    /**
     * Binds the form views by their layout IDs. This must happen before onCreate attaches
     * listeners or reads any field.
     */
    public void initialiseControl() {
        spGramPanchayat = findViewById(R.id.spinnerGP);
        spTapperList = findViewById(R.id.spinnerTappers);
        rdnonpg = findViewById(R.id.rdbtnNonPG);
        rdpg = findViewById(R.id.rdbtnPG);
        evDate = findViewById(R.id.txtDate);
        evQuality = findViewById(R.id.txtQuality);
        evQuantity = findViewById(R.id.txtQuantity);
        evBrix = findViewById(R.id.txtBrix);
        evPrice = findViewById(R.id.txtPrice);
        evTotalAmount = findViewById(R.id.txtTotalAmount);
        spVillage = findViewById(R.id.spinnerVillage);
        spPG = findViewById(R.id.spinnerPG);
        txtTOTAL_TAPPERS = findViewById(R.id.txtTOTAL_TAPPERS);

        btnSave = findViewById(R.id.imgsave);

        rdpg = findViewById(R.id.rdbtnPG);
        rdnonpg = findViewById(R.id.rdbtnNonPG);
    }

    /**
     * Builds "-Please Select-" plus one name per panchayat and preselects the entry whose ID
     * equals _varGramPanchayatID. For example, with IDs 11, 12 and 13 and _varGramPanchayatID
     * "12", the array has four entries and position 2 is selected.
     */
    public void loadGPSpinnerData() {
        // Spinner Drop down elements

        String[] _arrGP;
        _arrGP = new String[GRAMPANCHAYATNameList.size() + 1];
        _arrGP[0] = "-Please Select-";
        int _posSelected = 0;
        int i = 1;
        for (GRAMPANCHAYAT gp : GRAMPANCHAYATNameList) {
            // Only exact "\r\n" pairs are removed from names; a lone "\n" stays in place.
            _arrGP[i] = gp.getGramPanchayat_NAME().replace("\r\n", "");
            Log.e(_arrGP[i], "i=" + i + " Code=" + gp.getGramPanchayat_ID());
            // Both sides go through Integer.parseInt, so an ID that is not a decimal integer
            // throws NumberFormatException. With the default "0", no entry matches unless one has
            // ID 0.
            if (Integer.parseInt(gp.getGramPanchayat_ID()) == Integer.parseInt(_varGramPanchayatID)) {
                _posSelected = i;
            }
            i++;
        }

        GRAMPANCHAYATadaptert = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrGP);
        GRAMPANCHAYATadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spGramPanchayat != null) {
            spGramPanchayat.setAdapter(GRAMPANCHAYATadaptert);
        }

        // With no match, the spinner stays at the placeholder. A real match fires the panchayat
        // listener, which then loads the villages.
        if (_posSelected > 0) {
            spGramPanchayat.setSelection(_posSelected);
        }
    }

    /**
     * Downloads villages for the current _varGramPanchayatID, which is "0" until a panchayat is
     * chosen. When offline, an alert is shown and nothing is downloaded.
     */
    public void onClick_SyncVillage(View view) {
        if (Utiilties.isOnline(this)) {
            new SyncVillageRecords(_varGramPanchayatID).execute();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("इंटरनेट नहीं है");
            builder.setMessage("कृपया अपना मोबाइल इंटरनेट कनेक्शन चालू करें");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Downloads the PG list for the current _varVillageID. When offline, an alert is shown and
     * nothing is downloaded.
     */
    public void onClick_SyncPG(View view) {
        if (Utiilties.isOnline(this)) {
            new SyncPGRecords(_varVillageID).execute();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("इंटरनेट नहीं है");
            builder.setMessage("कृपया अपना मोबाइल इंटरनेट कनेक्शन चालू करें");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Same layout as loadGPSpinnerData, matching _varVillageID. It shows whatever VILLAGENameList
     * holds, so callers fill that list first.
     */
    public void loadVillageSpinnerData() {
        // Spinner Drop down elements

        String[] _arrVillage;
        _arrVillage = new String[VILLAGENameList.size() + 1];
        _arrVillage[0] = "-Please Select-";
        int _posSelected = 0;
        int i = 1;
        for (VILLAGE village : VILLAGENameList) {
            _arrVillage[i] = village.getVillage_Name().replace("\r\n", "");
            Log.e(_arrVillage[i], "i=" + i + " Code=" + village.getVillage_Code());
            if (Integer.parseInt(village.getVillage_Code()) == Integer.parseInt(_varVillageID)) {
                _posSelected = i;
            }
            i++;
        }

        VILLAGEadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrVillage);
        VILLAGEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spVillage != null) {
            spVillage.setAdapter(VILLAGEadapter);
        }
        // A matched village fires the village listener, which loads that village's PG list.
        if (_posSelected > 0) {
            spVillage.setSelection(_posSelected);
        }
    }

    /**
     * Same layout, matching _varPGID. Selecting a PG only records its ID and name; nothing further
     * is loaded.
     */
    public void loadPGSpinnerData() {
        // Spinner Drop down elements

        String[] _arrPG;
        _arrPG = new String[PGNameList.size() + 1];
        _arrPG[0] = "-Please Select-";
        int _posSelected = 0;
        int i = 1;
        for (PG pg : PGNameList) {
            _arrPG[i] = pg.getPGName().replace("\r\n", "");
            Log.e(_arrPG[i], "i=" + i + " Code=" + pg.getPGID());
            if (Integer.parseInt(pg.getPGID()) == Integer.parseInt(_varPGID)) {
                _posSelected = i;
            }
            i++;
        }

        PGadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrPG);
        PGadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spPG != null) {
            spPG.setAdapter(PGadapter);
        }
        if (_posSelected > 0) {
            spPG.setSelection(_posSelected);
        }
    }

    /**
     * Same layout and integer matching, keyed on _varTapperRowID. It is called after a tapper
     * download and when a stored record is opened for editing.
     */
    public void loadTAPPERSData() {
        // Spinner Drop down elements

        String[] _arrFltrTapper;
        _arrFltrTapper = new String[TapperListNameList.size() + 1];
        _arrFltrTapper[0] = "-Please Select-";
        int _posSelected = 0;
        int i = 1;
        for (TAPPER_LIST tapper : TapperListNameList) {
            _arrFltrTapper[i] = tapper.getMEMBER_NAME().replace("\r\n", "");
            Log.e(_arrFltrTapper[i], "i=" + i + " Code=" + tapper.getMEMBER_ROW_ID());
            if (Integer.parseInt(tapper.getMEMBER_ROW_ID()) == Integer.parseInt(_varTapperRowID)) {
                _posSelected = i;
            }
            i++;
        }

        TapperListadaptert = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrFltrTapper);
        TapperListadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spTapperList != null) {
            spTapperList.setAdapter(TapperListadaptert);
        }

        // A preselected tapper fires the tapper listener, which sets _varTapperRowID and
        // _varTapperName again from the list entry.
        if (_posSelected > 0) {
            spTapperList.setSelection(_posSelected);
        }
    }

    /**
     * Downloads the block's panchayats again, whatever is already stored locally.
     */
    public void onClick_SyncGP(View view) {
        if (Utiilties.isOnline(this)) {
            new SyncGPRecords(GlobalVariables.Block_ID).execute();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("इंटरनेट नहीं है");
            builder.setMessage("कृपया अपना मोबाइल इंटरनेट कनेक्शन चालू करें");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Validation returns the string "yes" or "no", and only "yes" leads to a save. An EDIT intent
     * carrying an ID updates that row; in every other case the field _varID is updated, which
     * getID set to the placeholder row.
     */
    public void onClick_Save(View view) {
        String _tempDup = validateRecordBeforeSaving("yes");
        if (_tempDup.equalsIgnoreCase("yes")) {
            if (getIntent().hasExtra("EDIT") && getIntent().hasExtra("ID")) {
                // This local _varID hides the field and takes the intent's ID directly.
                String _varID = getIntent().getStringExtra("ID");
                updateData(_varID);
            } else {
                updateData(_varID);
            }
        }
    }

    /**
     * Writes every form value onto the existing row with ID _id using UPDATE, so the row must
     * already exist. The placeholder's 'EmptyRec' total is replaced here, and afterwards
     * isEmptyRowExist no longer finds that row.
     */
    public void updateData(String _id) {

        SQLiteDatabase db = new DataBaseHelper(this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("GP_ID", _varGramPanchayatID);
        values.put("GP_NAME", _varGramPanchayat);
        values.put("CollectionDate", evDate.getText().toString().trim());
        values.put("Quality", evQuality.getText().toString().trim());
        values.put("Quantity", evQuantity.getText().toString().trim());
        values.put("Brix", evBrix.getText().toString().trim());
        values.put("Price_Per_Liter", evPrice.getText().toString().trim());
        values.put("Total_Amount", evTotalAmount.getText().toString().trim());

        // CREATED_BY and CREATED_ON are written on every save. An edit therefore replaces them
        // with the current user and with Utiilties.getDateString().
        values.put("CREATED_BY", GlobalVariables.USERID);
        values.put("CREATED_ON", Utiilties.getDateString());
        values.put("MEMBER_ROW_ID", _varTapperRowID);
        values.put("MEMBER_NAME", _varTapperName);
        values.put("MEMBER_TYPE", _varPG_Non_PG_Mmbr);

        values.put("VILLAGE_ID", _varVillageID);
        values.put("PG_ID", _varPGID);
        values.put("TOTAL_TAPPERS", txtTOTAL_TAPPERS.getText().toString());


        String _wherecause = "ID=?";
        String[] _selCase = new String[]{_id};
        try {
            long ID = db.update("NeeraCollection", values, _wherecause, _selCase);
            // The database is closed straight after the update; the success dialog that follows
            // does not use it.
            db.close();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("नीरा संग्रह");
            builder.setMessage("रिकॉर्ड सफलतापूर्वक सहेजा गया। होम स्क्रीन पर जाने के लिए \"ओके\" पर क्लिक करें।");
            // The OK button opens UserHomeActivity and finishes this screen.
            builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(NeeraCollectionActivity.this, UserHomeActivity.class));
                    finish();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder.show();

        } catch (Exception ee) {
            // An exception thrown while updating or while building the dialog is caught here and
            // reported with a toast.
            ee.printStackTrace();
            Toast.makeText(this, "रिकॉर्ड अपडेट नहीं हुआ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // The click marks the target as "FD" and opens dialog 0. The deprecated showDialog routes
        // that to onCreateDialog.
        if (v == ib) {
            _varBtnFor = "FD";
            showDialog(0);
        } else if (v == ib2) {
            _varBtnFor = "TD";
            showDialog(0);
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure, where it shows a toast,
     * focuses the field and returns "no". "yes" means every check passed. Quality must lie from
     * 6.5 to 8.0 and brix from 8 to 15, both inclusive. Quantity and price only need to be
     * non-empty.
     */
    private String validateRecordBeforeSaving(String _forWhat) {
        // A spinner with no items has no selected item, so its check is skipped. This applies to a
        // spinner emptied while its download runs.
        if (spGramPanchayat != null && spGramPanchayat.getSelectedItem() != null) {
            String item = (String) spGramPanchayat.getSelectedItem();
            // The == test works because position 0 holds the same interned literal that the load
            // methods store. A placeholder built any other way would not match.
            if (item == "-Please Select-") {
                Toast.makeText(this, "कृपया ग्राम पंचायत का चयन करें", Toast.LENGTH_SHORT).show();
                spGramPanchayat.requestFocus();
                return "no";
            }
        }
        if (spVillage != null && spVillage.getSelectedItem() != null) {
            String item = (String) spVillage.getSelectedItem();
            if (item == "-Please Select-") {
                Toast.makeText(this, "कृपया Village का चयन करें", Toast.LENGTH_SHORT).show();
                spVillage.requestFocus();
                return "no";
            }
        }
        if (spPG != null && spPG.getSelectedItem() != null) {
            String item = (String) spPG.getSelectedItem();
            if (item == "-Please Select-") {
                Toast.makeText(this, "कृपया PG का चयन करें", Toast.LENGTH_SHORT).show();
                spPG.requestFocus();
                return "no";
            }
        }
        if (spTapperList != null && spTapperList.getSelectedItem() != null) {
            String item = (String) spTapperList.getSelectedItem();
            if (item == "-Please Select-") {
                Toast.makeText(this, "कृपया टेपर का चयन करें", Toast.LENGTH_SHORT).show();
                spTapperList.requestFocus();
                return "no";
            }
        }
        // The tapper count only has to be non-empty; its value is never parsed.
        if (txtTOTAL_TAPPERS.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "कृपया  नीरा दिए गए टैपरों की संख्या दर्ज करें", Toast.LENGTH_SHORT).show();
            txtTOTAL_TAPPERS.requestFocus();
            return "no";
        }
        if (evDate.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "कृपया तिथि चुनें।", Toast.LENGTH_SHORT).show();
            evDate.requestFocus();
            return "no";
        }
        if (evQuality.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "कृपया गुणवत्ता दर्ज करें।", Toast.LENGTH_SHORT).show();
            evQuality.requestFocus();
            return "no";
        } else if (evQuality.getText().toString().trim().length() > 0) {
            double _quality;
            try {
                // For example, "6.5" and "8" pass at the bounds, "8.2" fails, and text that cannot
                // be parsed counts as 0, which fails.
                _quality = Double.parseDouble(evQuality.getText().toString());
            } catch (NumberFormatException e) {
                _quality = 0; // a lone "." is out of range
            }
            if (!(6.5 <= _quality && _quality <= 8.0)) {
                Toast.makeText(this, "कृपया गुणवत्ता दर्ज करें।( 6.5 और 8 के बीच में)", Toast.LENGTH_SHORT).show();
                evQuality.requestFocus();
                return "no";
            }
        }
        if (evQuantity.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "कृपया मात्रा दर्ज करें।", Toast.LENGTH_SHORT).show();
            evQuantity.requestFocus();
            return "no";
        }

        if (evBrix.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "कृपया ब्रिक्स दर्ज करें।", Toast.LENGTH_SHORT).show();
            evBrix.requestFocus();
            return "no";
        } else if (evBrix.getText().toString().trim().length() > 0) {
            double _brix;
            try {
                // For example, "15" passes, "15.5" fails, and "." parses to nothing and counts as
                // 0, which fails.
                _brix = Double.parseDouble(evBrix.getText().toString().trim());
            } catch (NumberFormatException e) {
                _brix = 0; // a lone "." is out of range
            }
            if (!(8 <= _brix && _brix <= 15)) {
                Toast.makeText(this, "कृपया ब्रिक्स दर्ज करें। (8 और 15 के बीच में)", Toast.LENGTH_SHORT).show();
                evBrix.requestFocus();
                return "no";
            }
        }

        if (evPrice.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "कृपया प्रति लीटर मूल्य दर्ज करें।", Toast.LENGTH_SHORT).show();
            evPrice.requestFocus();
            return "no";
        }

        // The total field is disabled and filled by the watcher. After a field is cleared it holds
        // "0", which passes this check.
        if (evTotalAmount.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "कृपया कुल राशि दर्ज करें।", Toast.LENGTH_SHORT).show();
            evTotalAmount.requestFocus();
            return "no";
        }
        return "yes";
    }

    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // The picker opens on the day, month and year that onCreate read from the calendar.
        return new DatePickerDialog(this,
                datePickerListener, year, month, day);
    }

    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // DatePicker months are zero-based, so 1 is added. For example, month index 0 and day
            // 9 give "1/9/" followed by the year.
            String _selDate = ((selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear);
            // The deprecated Date(String) constructor parses this month/day/year text.
            Date date = new Date(_selDate);
            if (_varBtnFor.equalsIgnoreCase("FD")) {
                // Both strings are formatted by Utiilties. Only _varDate is shown in the date
                // field, and dfm is only stored.
                dfm = Utiilties.getFormatedDString(date);
                _varDate = Utiilties.getFormatedDateString(date);
                evDate.setText(_varDate);

                Log.e("_varDate", _varDate);
            }

        }
    };

    /**
     * Reuses an existing 'EmptyRec' row, whose ID isEmptyRowExist writes into _varID. Otherwise it
     * inserts a new row that holds only that marker and keeps the new row ID.
     * SQLiteDatabase.insert returns -1 on failure, and that value would then become _varID.
     */
    public void getID() {
        if (isEmptyRowExist().equalsIgnoreCase("no")) {
            SQLiteDatabase db = new SQLiteHelper(this).getWritableDatabase();
            ContentValues insertValues = new ContentValues();
            // 'EmptyRec' in Total_Amount is the marker that isEmptyRowExist looks for. A save
            // overwrites it with the real total.
            insertValues.put("Total_Amount", "EmptyRec");

            long _autoID = db.insert("NeeraCollection", null, insertValues);
            db.close();

            _varID = String.valueOf(_autoID);
            Log.e("CREATED _ID", String.valueOf(_autoID));
        }
    }

    /**
     * Returns "yes" or "no". On "yes" it also sets _varID, as a side effect, to the ID of the
     * first marked row the query returns; any other marked rows are ignored.
     */
    public String isEmptyRowExist() {
        SQLiteOpenHelper dbHelper = new SQLiteHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT ID FROM NeeraCollection where Total_Amount='EmptyRec' ", null);

        String _tmp = "no";
        if (cursor.moveToNext()) {
            _tmp = "yes";
            _varID = cursor.getString(cursor.getColumnIndex("ID"));
            Log.e("EXIST _ID", String.valueOf(cursor));
        }
        cursor.close();
        db.close();
        return _tmp;
    }

    /**
     * Fills the form from the row with the given ID, and leaves the defaults when no row matches.
     * Each ID field is set before its spinner load, because both the load methods and the
     * listeners fired by their selections read these fields to preselect entries.
     */
    public void showDataForUpdating(String _varID) {
        SQLiteOpenHelper dbHelper = new DataBaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM NeeraCollection where ID=?", new String[]{_varID});

        if (cursor.getCount() > 0) {
            _totalRec = cursor.getCount();

            while (cursor.moveToNext()) {

                // A MEMBER_TYPE other than "PG" or "NONPG" leaves the radio buttons and the
                // default "PG" unchanged.
                if (cursor.getString(cursor.getColumnIndex("MEMBER_TYPE")).equalsIgnoreCase("PG")) {
                    rdpg.setChecked(true);
                    rdnonpg.setChecked(false);
                    _varPG_Non_PG_Mmbr = "PG";
                } else if (cursor.getString(cursor.getColumnIndex("MEMBER_TYPE")).equalsIgnoreCase("NONPG")) {
                    rdnonpg.setChecked(true);
                    rdpg.setChecked(false);
                    _varPG_Non_PG_Mmbr = "NONPG";
                }

                _varGramPanchayatID = cursor.getString(cursor.getColumnIndex("GP_ID"));
                // At this point in onCreate, VILLAGENameList and PGNameList are still empty, so
                // the next two loads show only placeholders. The entries arrive when the panchayat
                // and village listeners fire later and read the IDs set here.
                loadGPSpinnerData();

                _varVillageID = cursor.getString(cursor.getColumnIndex("VILLAGE_ID"));
                loadVillageSpinnerData();

                _varPGID = cursor.getString(cursor.getColumnIndex("PG_ID"));
                loadPGSpinnerData();

                txtTOTAL_TAPPERS.setText(cursor.getString(cursor.getColumnIndex("TOTAL_TAPPERS")));
                evDate.setText(cursor.getString(cursor.getColumnIndex("CollectionDate")));
                _varDate = cursor.getString(cursor.getColumnIndex("CollectionDate"));
                // Price is set before the stored total, and quantity after it. Setting quantity
                // fires the watcher, which replaces the stored total with quantity × price
                // whenever both values parse.
                evBrix.setText(cursor.getString(cursor.getColumnIndex("Brix")));
                evPrice.setText(cursor.getString(cursor.getColumnIndex("Price_Per_Liter")));
                evTotalAmount.setText(cursor.getString(cursor.getColumnIndex("Total_Amount")));

                evQuality.setText(cursor.getString(cursor.getColumnIndex("Quality")));
                evQuantity.setText(cursor.getString(cursor.getColumnIndex("Quantity")));

                _varTapperRowID = cursor.getString(cursor.getColumnIndex("MEMBER_ROW_ID"));
                _varTapperName = cursor.getString(cursor.getColumnIndex("MEMBER_NAME"));
                // Tappers are looked up by the stored panchayat and member type, so the stored
                // MEMBER_ROW_ID is preselected only if it exists in that local list.
                TapperListNameList = localDBHelper.getTapperList(_varGramPanchayatID, _varPG_Non_PG_Mmbr);
                loadTAPPERSData();

            }
        }
        db.close();
        cursor.close();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Closes this screen and returns to the activity below it on the back stack.
     */
    public void onClick_Home(View view) {

        finish();
    }

    /**
     * When offline, this does nothing and shows no alert.
     */
    public void onClick_SyncTapper(View view) {
        if (Utiilties.isOnline(this)) {
            // Uses the panchayat and member type in effect at the moment of the click.
            new SyncTappers(_varGramPanchayatID, _varPG_Non_PG_Mmbr).execute();
        }

    }

    /**
     * As an inner class, the task holds the activity. In onPostExecute, which runs on the main
     * thread, it writes PGNameList and refills the spinner; the lint warning about that reference
     * is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class SyncPGRecords extends AsyncTask<Void, String, ArrayList<PG>> {

        /**
         * Each task instance gets its own progress dialog, built when the task is constructed.
         */
        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraCollectionActivity.this).create();
        String _vill_id;

        public SyncPGRecords(String _vill_id) {
            super();

            this._vill_id = _vill_id;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Downloading data PG List.");
        }

        @Override
        protected ArrayList<PG> doInBackground(Void... arg0) {


            // Runs off the main thread. A null result is treated below as an unreachable server.
            return WebServiceHelper.loadPGList(_vill_id);
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(ArrayList<PG> result) {
            // There are three outcomes. Null shows a server-unreachable alert, an empty list shows
            // a toast, and a non-empty list is stored for the village and then read back from the
            // local database. The spinner therefore shows the stored rows rather than the raw
            // download.
            if (result != null) {

                if (result.size() > 0) {
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraCollectionActivity.this);
                    localDBHelper.insertPGData(result, _vill_id);
                    // The "downloaded" toast appears only if the progress dialog is still showing
                    // at this point.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "PG list " +
                                "Downloaded.", Toast.LENGTH_SHORT).show();
                    }
                    PGNameList = localDBHelper.getPGList(_vill_id);
                    loadPGSpinnerData();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No record found to download for " +
                                "Village ID:" + _vill_id, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeeraCollectionActivity.this);
                builder.setTitle("SERVER UNREACHABLE");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

        }
    }

    /**
     * Works like SyncPGRecords, keyed on a panchayat ID. It refills VILLAGENameList and the
     * village spinner from the local database after storing the download.
     */
    @SuppressLint("StaticFieldLeak")
    public class SyncVillageRecords extends AsyncTask<Void, String, ArrayList<VILLAGE>> {

        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraCollectionActivity.this).create();
        String _gp_id;

        public SyncVillageRecords(String _gp_id) {
            super();

            this._gp_id = _gp_id;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Downloading data Village List.");
        }

        @Override
        protected ArrayList<VILLAGE> doInBackground(Void... arg0) {


            return WebServiceHelper.loadVillageList(_gp_id);
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(ArrayList<VILLAGE> result) {

            // As with the PG task, null means an unreachable server and an empty list gives a
            // toast. In both cases the village spinner keeps its current adapter.
            if (result != null) {

                if (result.size() > 0) {
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraCollectionActivity.this);
                    localDBHelper.insertVILLAGEData(result, _gp_id);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Village list " +
                                "Downloaded.", Toast.LENGTH_SHORT).show();
                    }
                    VILLAGENameList = localDBHelper.getVillageList(_gp_id);
                    loadVillageSpinnerData();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No record found to download for " +
                                "GramPanchayat ID:" + _gp_id, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeeraCollectionActivity.this);
                builder.setTitle("SERVER UNREACHABLE");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

        }
    }

    /**
     * Works like SyncPGRecords, keyed on the block ID. It runs from onCreate when no panchayats
     * are stored, and from onClick_SyncGP.
     */
    @SuppressLint("StaticFieldLeak")
    public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {

        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraCollectionActivity.this).create();
        String _blk_id;

        public SyncGPRecords(String _blk_id) {
            super();

            this._blk_id = _blk_id;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("कृपया प्रतीक्षा करें ग्राम पंचायत सूची डाउनलोड हो रही है..");
            progressDialog.show();
        }

        @Override
        protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... arg0) {


            return WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(ArrayList<GRAMPANCHAYAT> result) {

            // A successful download is stored for the block and then read back to rebuild the
            // panchayat spinner. That rebuild preselects _varGramPanchayatID when it matches.
            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraCollectionActivity.this);
                    localDBHelper.insertGRAMPANCHAYATData(result, _blk_id, "");
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "ग्राम पंचायत सूची " +
                                "अद्यतन", Toast.LENGTH_SHORT).show();
                    }
                    GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(_blk_id);
                    loadGPSpinnerData();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), _blk_id + " - ब्लॉक आईडी के लिए डाउनलोड करने के लिए " +
                                "कोई रिकॉर्ड नहीं मिला", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeeraCollectionActivity.this);
                builder.setTitle("सर्वर पहुँच से बाहर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

        }
    }

    /**
     * Downloads tappers for a panchayat and member type. The results are stored under
     * GlobalVariables.Block_ID. The reload afterwards reads the activity's current panchayat and
     * member type, not the values this task was built with.
     */
    @SuppressLint("StaticFieldLeak")
    public class SyncTappers extends AsyncTask<Void, String, ArrayList<TAPPER_LIST>> {

        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraCollectionActivity.this).create();
        String _panch_id, _member_type;

        public SyncTappers(String _panch_id, String _member_type) {
            super();

            this._panch_id = _panch_id;
            this._member_type = _member_type;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("कृपया प्रतीक्षा करें टेपर सूची डाउनलोड हो रही है..");
            progressDialog.show();

        }

        @Override
        protected ArrayList<TAPPER_LIST> doInBackground(Void... arg0) {


            return WebServiceHelper.loadTapperList(_panch_id, _member_type);
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(ArrayList<TAPPER_LIST> result) {

            if (result != null) {

                if (result.size() > 0) {
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraCollectionActivity.this);
                    localDBHelper.insertTapperList(result, GlobalVariables.Block_ID);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "टेपर सूची  अद्यतन [SAVED]", Toast.LENGTH_SHORT).show();
                    }
                    // If the user changed the panchayat or member type during the download, this
                    // lookup uses the new values.
                    TapperListNameList = localDBHelper.getTapperList(_varGramPanchayatID, _varPG_Non_PG_Mmbr);
                    loadTAPPERSData();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), _varGramPanchayatID + " - प्रखंड आईडी के लिए टेपर डाउनलोड करने के लिए कोई रिकॉर्ड नहीं मिला", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeeraCollectionActivity.this);
                builder.setTitle("सर्वर पहुँच से बाहर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

        }
    }
}
