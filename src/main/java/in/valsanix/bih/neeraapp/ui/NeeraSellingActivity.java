/*
 * Screen for entering or editing one neera sales record, stored as a row of the local NeeraSelling
 * table. The Gram Panchayat, village and PG spinners cascade: each selection loads the next level
 * from the local database, or starts an AsyncTask that downloads that level, stores it locally and
 * rebuilds the spinner. Tappers are listed from the local table when an edit loads, or after a
 * download started by a button for the chosen GP and member type. The chosen ids and names live in
 * activity fields shared by the listeners, the spinner loaders, the tasks and the save path. A new
 * entry first reserves a placeholder row, so saving is always an update by row ID, while an edit
 * loads the row named in the intent and restores its selections.
 */
package in.valsanix.bih.neeraapp.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NeeraSellingActivity extends AppCompatActivity implements View.OnClickListener {

    Spinner spGramPanchayat, spVillage, spPG, spTapperList;
    /**
     * Today's date, captured once in onCreate; onCreateDialog opens the date picker at these
     * values.
     */
    private int year, month, day;
    private ImageView ib;
    ImageView btnSave;
    DataBaseHelper localDBHelper;
    Boolean isPhotoTaken = false;
    RadioButton rdnonpg, rdpg;
    private Calendar cal;
    /**
     * Rebuilt on every load; each adapter holds a "-Please Select-" entry at position 0, ahead of
     * the names.
     */
    ArrayAdapter<String> GRAMPANCHAYATadaptert, VILLAGEadapter, PGadapter, TapperListadaptert;
    private EditText evDate, evFreshNeera, evCompfed, evTEMP_SELL_CENTER_SOLD_NEERA, evPERM_SELL_CENTER_SOLD_NEERA, txtTOTAL_TAPPERS,
            txtNAME_OF_ANY_OTHER, txtQUANTITY_OF_NEEARA_USED, evQUANTITY_USED_IN_GUD, evQUANTITY_GUD_PRODUCED, evPrice, evTotalAmount;
    /**
     * Ids are kept as strings that start at "0". The spinner loaders compare them with
     * Integer.parseInt, so they must stay numeric text. dfm and _varDate are written only by the
     * date listener or by a loaded record.
     */
    String dfm = "", _varGramPanchayat = "", _varGramPanchayatID = "0", _varTapperName = "", _varTapperRowID = "0";
    /**
     * Builds month/day/year text, shifting the 0-based picker month up by one, and parses it into
     * a Date. Only an "FD" request, which onClick sets before showing the dialog, writes the
     * result into the date field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            String selectedMonthforDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            Date date = new Date(selectedMonthforDate);

            if (_varBtnFor.equalsIgnoreCase("FD")) {
                dfm = Utiilties.getFormatedDString(date);
                _varDate = Utiilties.getFormatedDateString(date);
                evDate.setText(_varDate);
                Log.e("_varDate", _varDate);
            }
        }
    };
    /**
     * Each list backs its spinner with an offset of one: spinner position p maps to list index p -
     * 1, because position 0 is the placeholder.
     */
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<>();
    ArrayList<TAPPER_LIST> TapperListNameList = new ArrayList<>();
    /**
     * _varPG_Non_PG_Mmbr starts as "PG" and changes only through the radio buttons or a loaded
     * record. It chooses which tapper list is downloaded or read, and it is saved as MEMBER_TYPE.
     */
    String _varVillage = "", _varVillageID = "0", _varID = "0", _varPG_Non_PG_Mmbr = "PG", _varPG = "", _varPGID = "0";
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<>();
    ArrayList<PG> PGNameList = new ArrayList<>();
    /**
     * _varBtnFor tells the shared date listener which field asked for a date; only "FD" is
     * handled.
     */
    String _varBtnFor, _varDate, _varDOB, _varDateTo;

    /**
     * Setup order matters: controls are looked up before any listener touches them, and the
     * NEW/EDIT branch runs last, after every listener and the total watcher are attached, so
     * filling a record for edit passes through them as well.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neera_selling);
        // Used here only for the first GP lookup; the listeners and tasks create their own
        // DataBaseHelper instances.
        localDBHelper = new DataBaseHelper(this);
        initialiseControl();
        Log.e("BCODE1", GlobalVariables.Block_ID + "");
        // Position 0 is the placeholder and leaves the stored PG id and name as they were, so
        // picking it again does not clear an earlier choice.
        spPG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {
                    PG p = PGNameList.get(position - 1);
                    _varPGID = p.getPGID();
                    _varPG = p.getPGName();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The two radio buttons are kept exclusive by hand: each click unchecks the other and sets
        // the member type. Neither handler reloads the tapper list; the new type takes effect at
        // the next tapper download or record load.
        rdpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rdpg.isChecked()) {
                    rdnonpg.setChecked(false);
                    _varPG_Non_PG_Mmbr = "PG";
                }
            }
        });
        rdnonpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rdnonpg.isChecked()) {
                    rdpg.setChecked(false);
                    _varPG_Non_PG_Mmbr = "NONPG";
                }
            }
        });
        //GRam Panchayat
        GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(GlobalVariables.Block_ID);
        // When the block has no GP rows cached, a download is started and its onPostExecute stores
        // and shows the list. Otherwise the cached list is shown at once. A failed or empty
        // download leaves the GP spinner without an adapter.
        if (GRAMPANCHAYATNameList.size() <= 0) {
            SyncGPRecords ws = new SyncGPRecords(GlobalVariables.Block_ID);
            ws.execute();
        } else {
            loadGPSpinnerData();
        }
        // Picking a GP stores its id and name, then fills the villages for that id from the local
        // table, or starts a download for it when none are cached.
        spGramPanchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {
                    GRAMPANCHAYAT GP = GRAMPANCHAYATNameList.get(position - 1);
                    _varGramPanchayatID = GP.getGramPanchayat_ID();
                    _varGramPanchayat = GP.getGramPanchayat_NAME();
                    DataBaseHelper vlgLocalDBHelper = new DataBaseHelper(NeeraSellingActivity.this);
                    VILLAGENameList = vlgLocalDBHelper.getVillageList(_varGramPanchayatID);
                    if (VILLAGENameList.size() > 0) {
                        // The loader reselects the village whose code equals the current
                        // _varVillageID, which is how a record opened for edit gets its saved
                        // village back when this event fires.
                        loadVillageSpinnerData();
                    } else {
                        // no stale villages while the download runs
                        spVillage.setAdapter(new ArrayAdapter<String>(NeeraSellingActivity.this, R.layout.dropdownlist));
                        // Resetting the id keeps a village of the previous GP from being saved
                        // under the new GP while the list is still empty.
                        _varVillageID = "0";
                        SyncVillageRecords ws = new SyncVillageRecords(_varGramPanchayatID);
                        ws.execute();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Same cascade one level down: a chosen village fills the PG spinner from the local table
        // or downloads the PGs for that village code.
        spVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {
                    VILLAGE VLG = VILLAGENameList.get(position - 1);
                    _varVillageID = VLG.getVillage_Code();
                    _varVillage = VLG.getVillage_Name();

                    // This local helper shadows the field of the same name; both open the same
                    // helper class.
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraSellingActivity.this);
                    PGNameList = localDBHelper.getPGList(_varVillageID);
                    if (PGNameList.size() > 0) {
                        loadPGSpinnerData();
                    } else {
                        // no stale PGs while the download runs
                        spPG.setAdapter(new ArrayAdapter<String>(NeeraSellingActivity.this, R.layout.dropdownlist));
                        // As with the village id, the earlier PG id is dropped until a PG is
                        // picked from the downloaded list.
                        _varPGID = "0";
                        SyncPGRecords ws = new SyncPGRecords(_varVillageID);
                        ws.execute();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Stores the tapper row id and name that updateData writes as MEMBER_ROW_ID and
        // MEMBER_NAME.
        spTapperList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {
                    TAPPER_LIST TL = TapperListNameList.get(position - 1);
                    _varTapperRowID = TL.getMEMBER_ROW_ID();
                    _varTapperName = TL.getMEMBER_NAME();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The total is read-only and changes only through the watcher below or a loaded record.
        evTotalAmount.setEnabled(false);
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Total = (fresh + Compfed + temporary centre + permanent centre) × price per
                // litre. For example, 10 + 5 + 3 + 2 = 20 litres at 40 gives "800.0". This
                // recalculates when any of these five fields changes. If any of them is empty or
                // not numeric, the parse throws and the previous total stays.
                try {
                    // s is the text of whichever watched field changed. While Compfed is empty,
                    // edits to the other fields leave the total unchanged without ever reaching
                    // the parse.
                    if (s.length() > 0) {
                        if (evCompfed.getText().toString().length() > 0) {
                            double totalLitres = Double.parseDouble(evFreshNeera.getText().toString())
                                    + Double.parseDouble(evCompfed.getText().toString())
                                    + Double.parseDouble(evTEMP_SELL_CENTER_SOLD_NEERA.getText().toString())
                                    + Double.parseDouble(evPERM_SELL_CENTER_SOLD_NEERA.getText().toString());

                            double pricePerLitre = Double.parseDouble(evPrice.getText().toString());
                            double totalAmount = totalLitres * pricePerLitre;
                            evTotalAmount.setText("" + totalAmount);
                        }
                    } else {
                        // Clearing one of the fields resets the total to "0" without reading the
                        // others.
                        evTotalAmount.setText("0");
                    }
                } catch (NumberFormatException e) {
                    // other quantity or price fields are still empty or not numeric
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher instance serves all five fields, so it cannot tell which one changed and
        // always reads all five.
        evCompfed.addTextChangedListener(totalWatcher);
        evFreshNeera.addTextChangedListener(totalWatcher);
        evTEMP_SELL_CENTER_SOLD_NEERA.addTextChangedListener(totalWatcher);
        evPERM_SELL_CENTER_SOLD_NEERA.addTextChangedListener(totalWatcher);
        evPrice.addTextChangedListener(totalWatcher);
        getUserDetails();
        ib = findViewById(R.id.imageView1);
        ib.setOnClickListener(this);
        // capture a calendar instance
        cal = Calendar.getInstance();
        // pull current day, month and year and store them
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // reference the layout field
        evDate = findViewById(R.id.txtDate);
        // set the content of the field
        String currentDateandTime = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(new Date());
        evDate.setText(currentDateandTime);

        // Both the date text and the calendar icon are disabled, and a disabled view delivers no
        // clicks, so the saved date is the text shown: today's for a new entry, the stored one for
        // an edit.
        evDate.setEnabled(false);
        ib.setEnabled(false);
        TextView name = findViewById(R.id.txtheaderskill);
        // NEW reserves or reuses a placeholder row and keeps its id in _varID for the later save.
        // EDIT takes the row id from the ID extra and loads that row into the form. With neither
        // extra, _varID stays "0".
        if (getIntent().hasExtra("NEW")) {
            getID();
            name.setText("नीरा बेचना");
        }
        if (getIntent().hasExtra("EDIT")) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            TextView txtdactivity = findViewById(R.id.txtheaderskill);
            txtdactivity.setText("अद्यतन नीरा विक्रय का विवरण");
            _varID = getIntent().getStringExtra("ID");
            showDataForUpdating(_varID);
        }
    }

    /**
     * Must run before onCreate attaches listeners, since those calls dereference these fields.
     * evDate is looked up again later in onCreate.
     */
    public void initialiseControl() {
        spGramPanchayat = findViewById(R.id.spinnerGP);
        spTapperList = findViewById(R.id.spinnerTappers);
        rdnonpg = findViewById(R.id.rdbtnNonPG);
        rdpg = findViewById(R.id.rdbtnPG);
        evDate = findViewById(R.id.txtDate);
        evFreshNeera = findViewById(R.id.txtFreshNeera);
        spVillage = findViewById(R.id.spinnerVillage);
        spPG = findViewById(R.id.spinnerPG);
        evCompfed = findViewById(R.id.txtCompfed);
        evTEMP_SELL_CENTER_SOLD_NEERA = findViewById(R.id.txtTEMP_SELL_CENTER_SOLD_NEERA);
        evPERM_SELL_CENTER_SOLD_NEERA = findViewById(R.id.txtPERM_SELL_CENTER_SOLD_NEERA);
        txtTOTAL_TAPPERS = findViewById(R.id.txtTOTAL_TAPPERS);
        evPrice = findViewById(R.id.txtPrice);
        evTotalAmount = findViewById(R.id.txtTotalAmount);
        btnSave = findViewById(R.id.imgsave);
        txtNAME_OF_ANY_OTHER = findViewById(R.id.txtNAME_OF_ANY_OTHER);
        txtQUANTITY_OF_NEEARA_USED = findViewById(R.id.txtQUANTITY_OF_NEEARA_USED);
        evQUANTITY_USED_IN_GUD = findViewById(R.id.txtQUANTITY_USED_IN_GUD);
        evQUANTITY_GUD_PRODUCED = findViewById(R.id.txtQUANTITY_GUD_PRODUCED);
    }

    /**
     * Runs the GP download again for the current block; on success the spinner is redrawn from the
     * local table after the result is stored. When offline, only an alert is shown.
     */
    public void onClick_SyncGP(View v) {
        if (Utiilties.isOnline(NeeraSellingActivity.this)) {
            SyncGPRecords ws = new SyncGPRecords(GlobalVariables.Block_ID);
            ws.execute();

        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
            alert.setTitle("इंटरनेट नहीं है");
            alert.setMessage("कृपया अपना मोबाइल इंटरनेट कनेक्शन चालू करें");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }

    }

    /**
     * Uses the current village id, which stays "0" until a village has been chosen.
     */
    public void onClick_SyncPG(View v) {
        if (Utiilties.isOnline(NeeraSellingActivity.this)) {
            SyncPGRecords ws = new SyncPGRecords(_varVillageID);
            ws.execute();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
            alert.setTitle("इंटरनेट नहीं है");
            alert.setMessage("कृपया अपना मोबाइल इंटरनेट कनेक्शन चालू करें");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }
    }

    /**
     * Uses the current GP id, which stays "0" until a GP has been chosen.
     */
    public void onClick_SyncVillage(View v) {
        if (Utiilties.isOnline(NeeraSellingActivity.this)) {
            SyncVillageRecords ws = new SyncVillageRecords(_varGramPanchayatID);
            ws.execute();

        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
            alert.setTitle("इंटरनेट नहीं है");
            alert.setMessage("कृपया अपना मोबाइल इंटरनेट कनेक्शन चालू करें");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }
    }

    /**
     * Unlike the other sync handlers, nothing is shown when offline. The download uses the chosen
     * GP and the current member type.
     */
    public void onClick_SyncTapper(View v) {
        if (Utiilties.isOnline(NeeraSellingActivity.this)) {
            SyncTappers ws = new SyncTappers(_varGramPanchayatID, _varPG_Non_PG_Mmbr);
            ws.execute();
        }
    }

    /**
     * Builds the entries with the placeholder first, strips CR-LF from names and finds the
     * position whose code equals _varVillageID. Example: codes 101, 102 and 103 with _varVillageID
     * "102" give positions 1 to 3 and ST = 2, so the second village is preselected. With "0" and
     * no code 0, ST stays 0. A non-numeric code or id throws NumberFormatException.
     */
    public void loadVillageSpinnerData() {
        String[] values;
        values = new String[VILLAGENameList.size() + 1];
        int i = 0;
        values[i] = "-Please Select-";
        i++;
        int ST = 0;
        for (VILLAGE village : VILLAGENameList) {
            String strSTD = village.getVillage_Name();
            values[i] = strSTD.replace("\r\n", "");
            Log.e(values[i], "i=" + i + " Code=" + village.getVillage_Code());
            if (Integer.parseInt(village.getVillage_Code()) == Integer.parseInt(_varVillageID)) {
                ST = i;
            }
            i++;
        }
        VILLAGEadapter = new ArrayAdapter<>(this, R.layout.dropdownlist, values);
        VILLAGEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spVillage != null) {
            spVillage.setAdapter(VILLAGEadapter);
        }
        // ST > 0 means a match was found. Position 0 is never set explicitly, because a new
        // adapter already starts there.
        if (ST > 0) {
            spVillage.setSelection(ST);
        }
    }

    /**
     * Same steps as the village loader, matching MEMBER_ROW_ID against _varTapperRowID so that a
     * record opened for edit shows its saved tapper.
     */
    public void loadTAPPERSData() {
        String[] values;
        values = new String[TapperListNameList.size() + 1];
        int i = 0;
        values[i] = "-Please Select-";
        i++;
        int ST = 0;
        for (TAPPER_LIST TL : TapperListNameList) {
            String strSTD = TL.getMEMBER_NAME();
            values[i] = strSTD.replace("\r\n", "");
            Log.e(values[i], "i=" + i + " Code=" + TL.getMEMBER_ROW_ID());
            if (Integer.parseInt(TL.getMEMBER_ROW_ID()) == Integer.parseInt(_varTapperRowID)) {
                ST = i;
            }
            i++;
        }
        TapperListadaptert = new ArrayAdapter<>(this, R.layout.dropdownlist, values);
        TapperListadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spTapperList != null) {
            spTapperList.setAdapter(TapperListadaptert);
        }
        if (ST > 0) {
            spTapperList.setSelection(ST);
        }
    }

    /**
     * Same steps, matching on the PG id. Called after a village is chosen, after a PG download and
     * when an edit is loaded.
     */
    public void loadPGSpinnerData() {
        String[] values;
        values = new String[PGNameList.size() + 1];
        int i = 0;
        values[i] = "-Please Select-";
        i++;
        int ST = 0;
        for (PG pg : PGNameList) {
            String strSTD = pg.getPGName();
            values[i] = strSTD.replace("\r\n", "");
            Log.e(values[i], "i=" + i + " Code=" + pg.getPGID());
            if (Integer.parseInt(pg.getPGID()) == Integer.parseInt(_varPGID)) {
                ST = i;
            }
            i++;
        }
        PGadapter = new ArrayAdapter<>(this, R.layout.dropdownlist, values);
        PGadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spPG != null) {
            spPG.setAdapter(PGadapter);
        }
        if (ST > 0) {
            spPG.setSelection(ST);
        }
    }

    /**
     * Same steps, matching on _varGramPanchayatID. When an edit is loaded, this preselects the
     * saved GP, and that selection event then refills the villages.
     */
    public void loadGPSpinnerData() {
        String[] values;
        values = new String[GRAMPANCHAYATNameList.size() + 1];
        int i = 0;
        values[i] = "-Please Select-";
        i++;
        int ST = 0;
        for (GRAMPANCHAYAT gp : GRAMPANCHAYATNameList) {
            String strSTD = gp.getGramPanchayat_NAME();
            values[i] = strSTD.replace("\r\n", "");
            Log.e(values[i], "i=" + i + " Code=" + gp.getGramPanchayat_ID());
            if (Integer.parseInt(gp.getGramPanchayat_ID()) == Integer.parseInt(_varGramPanchayatID)) {
                ST = i;
            }
            i++;
        }
        GRAMPANCHAYATadaptert = new ArrayAdapter<>(this, R.layout.dropdownlist, values);
        GRAMPANCHAYATadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spGramPanchayat != null) {
            spGramPanchayat.setAdapter(GRAMPANCHAYATadaptert);
        }
        if (ST > 0) {
            spGramPanchayat.setSelection(ST);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getUserDetails() {
    }

    /**
     * Saves only when every check passes. An edit intent updates the row in its ID extra;
     * otherwise the update targets _varID, which getID set to the placeholder row on a NEW screen.
     * Saving never inserts, so the target row must already exist.
     */
    public void onClick_Save(View v) {
        String SaveRec = validateRecordBeforeSaving("yes");
        if (SaveRec.equalsIgnoreCase("yes")) {
            if (getIntent().hasExtra("EDIT") && getIntent().hasExtra("ID")) {
                updateData(getIntent().getStringExtra("ID"));
            } else {
                updateData(_varID);
            }
        }
    }

    /**
     * Copies the shared selection fields and the form text into ContentValues and updates the
     * NeeraSelling row whose ID equals theID. Writing Total_Amount replaces the "EmptyRec" marker,
     * so a saved row is no longer found by isEmptyRowExist and the next NEW screen reserves a
     * fresh one. CREATED_BY and CREATED_ON are rewritten on every save, edits included.
     */
    public void updateData(String theID) {
        DataBaseHelper dbHelper = new DataBaseHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();

        values.put("GP_ID", _varGramPanchayatID);
        values.put("GP_NAME", _varGramPanchayat);
        values.put("SellingDate", evDate.getText().toString().trim());
        values.put("Fresh_Neera", evFreshNeera.getText().toString().trim());
        values.put("Compfed", evCompfed.getText().toString().trim());
        values.put("Price_Per_Liter", evPrice.getText().toString().trim());
        values.put("Total_Amount", evTotalAmount.getText().toString().trim());
        values.put("CREATED_BY", GlobalVariables.USERID);
        values.put("CREATED_ON", Utiilties.getDateString());
        values.put("MEMBER_ROW_ID", _varTapperRowID);
        values.put("MEMBER_NAME", _varTapperName);
        values.put("MEMBER_TYPE", _varPG_Non_PG_Mmbr);
        values.put("VILLAGE_ID", _varVillageID);
        values.put("PG_ID", _varPGID);
        values.put("TOTAL_TAPPERS", txtTOTAL_TAPPERS.getText().toString());
        values.put("TEMP_SELL_CENTER_SOLD_NEERA", evTEMP_SELL_CENTER_SOLD_NEERA.getText().toString());
        values.put("PERM_SELL_CENTER_SOLD_NEERA", evPERM_SELL_CENTER_SOLD_NEERA.getText().toString());
        values.put("NAME_OF_ANY_OTHER", txtNAME_OF_ANY_OTHER.getText().toString());
        values.put("QUANTITY_OF_NEEARA_USED", txtQUANTITY_OF_NEEARA_USED.getText().toString());
        values.put("QUANTITY_USED_IN_GUD", evQUANTITY_USED_IN_GUD.getText().toString());
        values.put("QUANTITY_GUD_PRODUCED", evQUANTITY_GUD_PRODUCED.getText().toString());

        // Update the row with the given ID
        String selection = "ID=?";
        String[] selectionArgs = {theID};
        try {
            // Any exception from the update or the dialog setup lands in the catch and shows the
            // failure toast instead of the success dialog.
            db.update(
                    "NeeraSelling",
                    values,
                    selection,
                    selectionArgs);

            // The database is closed before the dialog appears; the dialog's button does not use
            // it.
            db.close();

            AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
            alert.setTitle("नीरा विक्रय");
            alert.setMessage("रिकॉर्ड सफलतापूर्वक सहेजा गया। होम स्क्रीन पर जाने के लिए \"ओके\" पर क्लिक करें।");
            // OK opens the home screen and finishes this activity, so going back from home does
            // not return to this form.
            alert.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    startActivity(new Intent(NeeraSellingActivity.this, UserHomeActivity.class));
                    finish();
                }
            });
            AlertDialog alert11 = alert.create();
            // create() is called before show() so that the window exists when its animation style
            // is set.
            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert11.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NeeraSellingActivity.this, "रिकॉर्ड अपडेट नहीं हुआ", Toast.LENGTH_SHORT).show();
        }

    }

    public void onClick_Home(View v) {
        finish();
    }

    /**
     * Only the calendar icon is handled here. It marks the request as "FD" for the shared date
     * listener and opens dialog 0 through the managed-dialog API.
     */
    public void onClick(View v) {

        if (v == ib) {
            _varBtnFor = "FD";
            showDialog(0);
        }
    }

    /**
     * Checks run in this fixed order and stop at the first failure, which gets a toast and input
     * focus and makes the method return "no". If all of them pass, the caller's isCE comes back
     * unchanged, which is "yes" from onClick_Save. Text fields are only tested for being non-empty
     * after trimming, and a spinner with no selected item skips its check.
     */
    private String validateRecordBeforeSaving(String isCE) {
        if (spGramPanchayat != null && spGramPanchayat.getSelectedItem() != null && spGramPanchayat.getSelectedItem() == "-Please Select-") {
            Toast.makeText(NeeraSellingActivity.this, "कृपया ग्राम पंचायत का चयन करें", Toast.LENGTH_SHORT).show();
            spGramPanchayat.requestFocus();
            isCE = "no";
        } else if (spVillage != null && spVillage.getSelectedItem() != null && spVillage.getSelectedItem() == "-Please Select-") {
            Toast.makeText(NeeraSellingActivity.this, "कृपया Village का चयन करें", Toast.LENGTH_SHORT).show();
            spVillage.requestFocus();
            isCE = "no";
        } else if (spPG != null && spPG.getSelectedItem() != null && spPG.getSelectedItem() == "-Please Select-") {
            Toast.makeText(NeeraSellingActivity.this, "कृपया PG का चयन करें", Toast.LENGTH_SHORT).show();
            spPG.requestFocus();
            isCE = "no";
        } else if (evDate.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया तिथि चुनें।", Toast.LENGTH_SHORT).show();
            evDate.requestFocus();
            isCE = "no";
        } else if (evFreshNeera.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया नीरा उत्पादक द्वारा बेची गयी नीरा (लीटर) दर्ज करें।", Toast.LENGTH_SHORT).show();
            evFreshNeera.requestFocus();
            isCE = "no";
        } else if (evPERM_SELL_CENTER_SOLD_NEERA.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया स्थायी बिक्री केंद्र द्वारा बेची गयी नीरा (लीटर) दर्ज करें।", Toast.LENGTH_SHORT).show();
            evPERM_SELL_CENTER_SOLD_NEERA.requestFocus();
            isCE = "no";
        } else if (evTEMP_SELL_CENTER_SOLD_NEERA.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया अस्थायी बिक्री केंद्र द्वारा बेची गयी नीरा (लीटर) दर्ज करें।", Toast.LENGTH_SHORT).show();
            evTEMP_SELL_CENTER_SOLD_NEERA.requestFocus();
            isCE = "no";
        } else if (evCompfed.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया कॉम्फेड (सुधा, बिहार) को बेची गयी नीरा (लीटर) दर्ज करें।", Toast.LENGTH_SHORT).show();
            evCompfed.requestFocus();
            isCE = "no";
        } else if (evPrice.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया प्रति लीटर मूल्य दर्ज करें।", Toast.LENGTH_SHORT).show();
            evPrice.requestFocus();
            isCE = "no";
        } else if (evTotalAmount.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया कुल राशि दर्ज करें।", Toast.LENGTH_SHORT).show();
            evTotalAmount.requestFocus();
            isCE = "no";
        } else if (evQUANTITY_USED_IN_GUD.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "गु\u095c उत्पादन में उपयोग की गई नीरा की मात्रा (लीटर)", Toast.LENGTH_SHORT).show();
            evQUANTITY_USED_IN_GUD.requestFocus();
            isCE = "no";
        } else if (evQUANTITY_GUD_PRODUCED.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "कृपया गु\u095c उत्पादन की मात्रा (किलोग्राम) दर्ज करें।", Toast.LENGTH_SHORT).show();
            evQUANTITY_GUD_PRODUCED.requestFocus();
            isCE = "no";
        } else if (txtNAME_OF_ANY_OTHER.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "नीरा की किसी अन्य उपज का नाम दर्ज करें।", Toast.LENGTH_SHORT).show();
            txtNAME_OF_ANY_OTHER.requestFocus();
            isCE = "no";
        } else if (txtQUANTITY_OF_NEEARA_USED.getText().toString().trim().length() <= 0) {
            Toast.makeText(NeeraSellingActivity.this, "अन्य उत्पादों में प्रयुक्त नीरा की मात्रा (लीटर में) दर्ज करें।", Toast.LENGTH_SHORT).show();
            txtQUANTITY_OF_NEEARA_USED.requestFocus();
            isCE = "no";
        }
        return isCE;
    }

    /**
     * Ignores id and always returns a date picker opened at the date captured in onCreate. The
     * Activity calls this once per id and reuses that dialog on later showDialog calls.
     */
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        return new DatePickerDialog(this,
                datePickerListener, year, month, day);
    }

    /**
     * Reserves the row that a NEW screen saves into. If a placeholder already exists,
     * isEmptyRowExist has put its ID in _varID and nothing is inserted. Otherwise a row holding
     * only the "EmptyRec" marker in Total_Amount is inserted and its rowid becomes _varID.
     */
    public void getID() {
        String isEmpty = isEmptyRowExist();
        if (isEmpty.equalsIgnoreCase("no")) {
            SQLiteHelper userrDBHelper = new SQLiteHelper(this);
            SQLiteDatabase db = userrDBHelper.getWritableDatabase();

            ContentValues values = new ContentValues();

            // placeholder row, filled in when the record is saved
            values.put("Total_Amount", "EmptyRec");

            long newRowId = db.insert("NeeraSelling", null, values);
            db.close();
            _varID = String.valueOf(newRowId);
            Log.e("CREATED _ID", String.valueOf(newRowId));
        }
    }

    /**
     * Answers "yes" or "no" as text and, as a side effect, sets _varID to the first placeholder
     * row it finds. A NEW screen that was left without saving is therefore reused the next time
     * instead of adding another marker row.
     */
    public String isEmptyRowExist() {
        String isEmpty = "no";
        SQLiteHelper userrDBHelper = new SQLiteHelper(NeeraSellingActivity.this);
        String varQuery = "";
        SQLiteDatabase db = userrDBHelper.getReadableDatabase();
        varQuery = "SELECT ID FROM NeeraSelling where Total_Amount='EmptyRec'";
        Cursor sharcursor = db.rawQuery(varQuery, null);
        if (sharcursor.moveToNext()) {
            isEmpty = "yes";
            _varID = sharcursor.getString(sharcursor.getColumnIndex("ID"));
            Log.e("EXIST _ID", String.valueOf(sharcursor));
        }
        sharcursor.close();
        db.close();
        return isEmpty;
    }

    /**
     * Fills the form from the NeeraSelling row with the given ID. The member type is applied first
     * because the tapper query at the end needs it, and each id is set just before its loader so
     * that the loader preselects the saved entry. onCreate fills neither the village list nor the
     * PG list before this runs; those entries are preselected when the GP and village listeners
     * later load the lists, using the ids set here.
     */
    public void showDataForUpdating(String _rowid) {
        String sharvarQuery = "";
        DataBaseHelper localDBHelper = new DataBaseHelper(NeeraSellingActivity.this);

        SQLiteDatabase db = localDBHelper.getReadableDatabase();
        sharvarQuery = "SELECT * FROM NeeraSelling where ID=?";

        String MEMBER_TYPE = "";
        Cursor cursor = db.rawQuery(sharvarQuery, new String[]{_rowid});
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                // A value other than PG or NONPG leaves both buttons unchanged and keeps the
                // default "PG" type.
                MEMBER_TYPE = cursor.getString(cursor.getColumnIndex("MEMBER_TYPE"));
                if (MEMBER_TYPE.equalsIgnoreCase("PG")) {
                    rdpg.setChecked(true);
                    rdnonpg.setChecked(false);
                    _varPG_Non_PG_Mmbr = "PG";
                } else if (MEMBER_TYPE.equalsIgnoreCase("NONPG")) {
                    rdnonpg.setChecked(true);
                    rdpg.setChecked(false);
                    _varPG_Non_PG_Mmbr = "NONPG";
                }
                _varGramPanchayatID = cursor.getString(cursor.getColumnIndex("GP_ID"));
                loadGPSpinnerData();

                _varVillageID = cursor.getString(cursor.getColumnIndex("VILLAGE_ID"));
                loadVillageSpinnerData();

                _varPGID = cursor.getString(cursor.getColumnIndex("PG_ID"));
                loadPGSpinnerData();

                evDate.setText(cursor.getString(cursor.getColumnIndex("SellingDate")));
                _varDate = cursor.getString(cursor.getColumnIndex("SellingDate"));

                txtTOTAL_TAPPERS.setText(cursor.getString(cursor.getColumnIndex("TOTAL_TAPPERS")));

                evFreshNeera.setText(cursor.getString(cursor.getColumnIndex("Fresh_Neera")));

                evPrice.setText(cursor.getString(cursor.getColumnIndex("Price_Per_Liter")));

                evTotalAmount.setText(cursor.getString(cursor.getColumnIndex("Total_Amount")));

                evTEMP_SELL_CENTER_SOLD_NEERA.setText(cursor.getString(cursor.getColumnIndex("TEMP_SELL_CENTER_SOLD_NEERA")));

                evPERM_SELL_CENTER_SOLD_NEERA.setText(cursor.getString(cursor.getColumnIndex("PERM_SELL_CENTER_SOLD_NEERA")));
                // Compfed is the last of the five watched fields to be set, so once it is filled
                // the watcher replaces the stored total with the recomputed one, provided all five
                // values parse.
                evCompfed.setText(cursor.getString(cursor.getColumnIndex("Compfed")));

                txtNAME_OF_ANY_OTHER.setText(cursor.getString(cursor.getColumnIndex("NAME_OF_ANY_OTHER")));

                txtQUANTITY_OF_NEEARA_USED.setText(cursor.getString(cursor.getColumnIndex("QUANTITY_OF_NEEARA_USED")));

                evQUANTITY_USED_IN_GUD.setText(cursor.getString(cursor.getColumnIndex("QUANTITY_USED_IN_GUD")));

                evQUANTITY_GUD_PRODUCED.setText(cursor.getString(cursor.getColumnIndex("QUANTITY_GUD_PRODUCED")));

                _varTapperRowID = cursor.getString(cursor.getColumnIndex("MEMBER_ROW_ID"));
                _varTapperName = cursor.getString(cursor.getColumnIndex("MEMBER_NAME"));
                // Tappers come straight from the local table for the saved GP and member type;
                // nothing is downloaded here.
                TapperListNameList = localDBHelper.getTapperList(_varGramPanchayatID, _varPG_Non_PG_Mmbr);
                loadTAPPERSData();

            }
        }
        db.close();
        cursor.close();
    }

    public void onClick_Edit(View v) {
    }

    /**
     * Downloads the GP list for one block off the UI thread. onPostExecute handles three outcomes:
     * null means the server call failed and shows an alert, an empty list shows a toast, and a
     * non-empty list is stored locally and the spinner is rebuilt from the local table rather than
     * from the result.
     */
    public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {
        String _blk_id;
        /**
         * Created with the task on the UI thread, shown in onPreExecute and dismissed in every
         * branch of onPostExecute.
         */
        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraSellingActivity.this).create();

        public SyncGPRecords(String _blk_id) {
            this._blk_id = _blk_id;
        }

        @Override
        protected void onPreExecute() {
            //Display progress message here.
            progressDialog.setMessage("कृपया प्रतीक्षा करें ग्राम पंचायत सूची डाउनलोड हो रही है..");
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... params) {
            // you can update the Ui here.
        }

        @Override
        protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... params) {
            return WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);//blcode

        }

        @Override
        protected void onPostExecute(ArrayList<GRAMPANCHAYAT> result) {
            //dismiss progress dialog.
            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraSellingActivity.this);
                    localDBHelper.insertGRAMPANCHAYATData(result, _blk_id, "");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        // The confirmation toast appears only if the progress dialog was still
                        // showing at that point.
                        Toast.makeText(getApplicationContext(), "ग्राम पंचायत सूची अद्यतन", Toast.LENGTH_SHORT).show();
                    }
                    // Reading the list back after the insert means the spinner shows whatever the
                    // table holds for this block.
                    GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(_blk_id);
                    loadGPSpinnerData();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), _blk_id + " - ब्लॉक आईडी के लिए डाउनलोड करने के लिए कोई रिकॉर्ड नहीं मिला", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
                alert.setTitle("सर्वर पहुँच से बाहर");
                alert.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alert.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }

        }

    }

    /**
     * Same three-way handling as the GP task, applied to the tappers of one GP and member type.
     */
    public class SyncTappers extends AsyncTask<Void, String, ArrayList<TAPPER_LIST>> {
        String _panch_id, _member_type;
        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraSellingActivity.this).create();

        public SyncTappers(String panch_id, String member_type) {
            this._panch_id = panch_id;
            this._member_type = member_type;
        }

        @Override
        protected void onPreExecute() {
            //Display progress message here.
            progressDialog.setMessage("कृपया प्रतीक्षा करें टेपर सूची डाउनलोड हो रही है..");
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... params) {
            // you can update the Ui here.
        }

        @Override
        protected ArrayList<TAPPER_LIST> doInBackground(Void... params) {
            return WebServiceHelper.loadTapperList(_panch_id, _member_type);
        }

        @Override
        protected void onPostExecute(ArrayList<TAPPER_LIST> result) {
            //dismiss progress dialog.
            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraSellingActivity.this);
                    // Stored under the block id from GlobalVariables, not under the GP id that was
                    // downloaded.
                    localDBHelper.insertTapperList(result, GlobalVariables.Block_ID);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "टेपर सूची  अद्यतन [SAVED]", Toast.LENGTH_SHORT).show();
                    }
                    // The list is re-read with the activity's current GP id and member type, not
                    // the values this task was created with, so a change made during the download
                    // decides what is shown.
                    TapperListNameList = localDBHelper.getTapperList(_varGramPanchayatID, _varPG_Non_PG_Mmbr);
                    loadTAPPERSData();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), _varGramPanchayatID + " - प्रखंड आईडी के लिए टेपर डाउनलोड करने के लिए कोई रिकॉर्ड नहीं मिला", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
                alert.setTitle("सर्वर पहुँच से बाहर");
                alert.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alert.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }

        }

    }

    /**
     * Same pattern for the PGs of one village. The stored list and the list read back both use the
     * task's own village id.
     */
    public class SyncPGRecords extends AsyncTask<Void, String, ArrayList<PG>> {
        String _vill_id;
        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraSellingActivity.this).create();

        public SyncPGRecords(String villid) {
            this._vill_id = villid;
        }

        @Override
        protected void onPreExecute() {
            //Display progress message here.
            progressDialog.show();
            progressDialog.setMessage("Downloading data PG List.");
        }

        @Override
        protected void onProgressUpdate(String... params) {
            // you can update the Ui here.
        }

        @Override
        protected ArrayList<PG> doInBackground(Void... params) {
            return WebServiceHelper.loadPGList(_vill_id);

        }

        @Override
        protected void onPostExecute(ArrayList<PG> result) {
            //dismiss progress dialog.
            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraSellingActivity.this);
                    // The spinner is rebuilt only after this insert, so it shows the table
                    // contents for the village and reselects _varPGID if that id is present.
                    localDBHelper.insertPGData(result, _vill_id);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "PG list Downloaded.", Toast.LENGTH_SHORT).show();
                    }
                    PGNameList = localDBHelper.getPGList(_vill_id);
                    loadPGSpinnerData();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No record found to download for Village ID:" + _vill_id, Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
                alert.setTitle("SERVER UNREACHABLE");
                alert.setMessage("Server is busy or down. Please try later.");
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }

        }

    }

    /**
     * Same pattern for the villages of one GP, using the GP id the task was created with from
     * start to finish, even if another GP is picked before the task completes.
     */
    public class SyncVillageRecords extends AsyncTask<Void, String, ArrayList<VILLAGE>> {
        String _gp_id;
        private final AlertDialog progressDialog = new AlertDialog.Builder(NeeraSellingActivity.this).create();

        public SyncVillageRecords(String _gpid) {
            this._gp_id = _gpid;
        }

        @Override
        protected void onPreExecute() {
            //Display progress message here.
            progressDialog.show();
            progressDialog.setMessage("Downloading data Village List.");
        }

        @Override
        protected void onProgressUpdate(String... params) {
            // you can update the Ui here.
        }

        @Override
        protected ArrayList<VILLAGE> doInBackground(Void... params) {
            return WebServiceHelper.loadVillageList(_gp_id);

        }

        @Override
        protected void onPostExecute(ArrayList<VILLAGE> result) {
            //dismiss progress dialog.
            if (result != null) {
                if (result.size() > 0) {
                    // Stored under the task's own Gram Panchayat id.
                    DataBaseHelper localDBHelper = new DataBaseHelper(NeeraSellingActivity.this);
                    localDBHelper.insertVILLAGEData(result, _gp_id);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Village list Downloaded.", Toast.LENGTH_SHORT).show();
                    }
                    // Rebuilds the village spinner from this GP's stored villages and reselects
                    // _varVillageID if that code is present.
                    VILLAGENameList = localDBHelper.getVillageList(_gp_id);
                    loadVillageSpinnerData();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No record found to download for GramPanchayat ID:" + _gp_id, Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                AlertDialog.Builder alert = new AlertDialog.Builder(NeeraSellingActivity.this);
                alert.setTitle("SERVER UNREACHABLE");
                alert.setMessage("Server is busy or down. Please try later.");
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }

        }

    }
}
