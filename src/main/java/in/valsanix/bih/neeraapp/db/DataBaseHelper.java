/*
 * Keeps the app's local SQLite file and every read and write against it. On first run
 * createDataBase copies a prebuilt database from the assets into the databases directory; on later
 * runs it opens that file through SQLiteOpenHelper. Query methods read the logged-in user row,
 * nested geography lists (district, block, panchayat, village, PG), tapper and committee member
 * lists, and record counts by upload state. Insert methods replace the single UserDetail row or
 * update-or-insert master rows passed in by the caller. Most methods open a handle, run one
 * statement, close it, then open and close once more, so callers must run createDataBase first so
 * the tables exist.
 */
package in.valsanix.bih.neeraapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import in.valsanix.bih.neeraapp.entity.Block;
import in.valsanix.bih.neeraapp.entity.District;
import in.valsanix.bih.neeraapp.entity.GRAMPANCHAYAT;
import in.valsanix.bih.neeraapp.entity.NIGRANICOMMITTEEMEMBERS;
import in.valsanix.bih.neeraapp.entity.PG;
import in.valsanix.bih.neeraapp.entity.TAPPER_LIST;
import in.valsanix.bih.neeraapp.entity.UserInfo;
import in.valsanix.bih.neeraapp.entity.VILLAGE;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so every instance shares it; each constructor call overwrites it before any file
     * path is built from it.
     */
    private static String DB_PATH = "/data/data/in.valsanix.bih.neeraapp/databases/";

    /**
     * The same name serves as the asset file that is copied, the file name under DB_PATH and the
     * name the helper opens.
     */
    private static String DB_NAME = "neeraappln.db";
    /**
     * Filled by createDataBase with a writable handle or by openDataBase with a read-only one;
     * close() releases whichever was stored last.
     */
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    public DataBaseHelper(Context context) {
        // Version 2 is the schema version the helper compares with the one stored in the file: a
        // lower stored version runs onUpgrade, and a stored 0 (a file the helper just created)
        // runs onCreate.
        super(context, DB_NAME, null, 2);
        // SDK_INT is an int, so the comparison with 4.2 holds from level 5 upward; those levels
        // take the app's dataDir, and lower levels build the path from the package name.
        if (android.os.Build.VERSION.SDK_INT >= 4.2) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.myContext = context;
    }

    /**
     * When the file exists, opening it writable lets the helper run onUpgrade if its stored
     * version is below 2. Otherwise the asset copy replaces an empty file. A failed copy surfaces
     * as an Error, not as the declared IOException.
     */
    public void createDataBase() throws IOException {
        if (checkDataBase()) {
            Log.d("DataBase", "exist");
            myDataBase = this.getWritableDatabase();
            AlterTable(myDataBase);
        } else {
            Log.d("DataBase", "exist");
            // Opening through the helper first creates the databases directory and an empty file,
            // so the FileOutputStream in copyDataBase has a folder to write into.
            this.getReadableDatabase();
            try {
                this.copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Resolves the file through Context.getDatabasePath rather than through DB_PATH, so this check
     * does not depend on the constructor's branch.
     */
    private boolean checkDataBase() {

        File dbFile = myContext.getDatabasePath(DB_NAME);

        return dbFile.exists();

    }

    public boolean databaseExist() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    // Overwrites the database file with the copy bundled in the assets.
    private void copyDataBase() throws IOException {
        // The output stream is opened before the helper's handle is opened and closed, and
        // FileOutputStream truncates the existing file to zero length at that point.
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        // Opening and closing through the helper leaves no helper connection holding the file
        // while the bytes are rewritten underneath it.
        SQLiteDatabase db = this.getReadableDatabase();
        db.close();

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks; read returns -1 at the end of the asset, which ends the
        // loop. For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Opens by absolute path in read-only mode, outside the helper's version check; the handle
     * stays in myDataBase until close() is called.
     */
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Closes the handle kept in myDataBase as well as the helper's own cached connection, so both
     * kinds of open are released by one call.
     */
    @Override
    public synchronized void close() {

        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    /**
     * The helper calls this only when the file it opened has version 0, which happens in
     * createDataBase's second branch just before the asset copy overwrites that file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        AlterTable(db);
        Log.d("DBHelper:onCreate", "Data can be upgraded");
    }

    /**
     * Since SQLiteOpenHelper routes a higher stored version to onDowngrade, the first branch is
     * reached only when this method is called directly; opened by the helper, a file stored at
     * version 1 takes the second branch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion >= newVersion) {
            Log.d("New Version", "DBHelper-Data NOT upgraded--" + newVersion);
        } else {
            Log.d("New Version", "DBHelper-Data YES upgraded--" + newVersion);
            AlterTable(db);
        }

        // With version 2 passed to super, a file stored at version 1 is the only case the helper
        // routes here on its own.
        if (oldVersion == 1) {
            Log.d("New Version", "Data can be upgraded");
        }

        Log.d("Sample Data", "onUpgrade\toldVersion: " + oldVersion);
        Log.d("Sample Data", "onUpgrade\tnewVersion: " + newVersion);
        Log.d("Sample Data", "onUpgrade\t: " + newVersion);
    }


    /**
     * IF EXISTS makes each drop a no-op when the table is absent, so the five statements can run
     * on any state of the file.
     */
    public void ClearAllTable(SQLiteDatabase db) {

        db.execSQL("DROP TABLE IF EXISTS UserDetail");
        db.execSQL("DROP TABLE IF EXISTS CIRCLES");
        db.execSQL("DROP TABLE IF EXISTS DIVISIONS");
        db.execSQL("DROP TABLE IF EXISTS SUBDIVISIONS");
        db.execSQL("DROP TABLE IF EXISTS SECTION");

    }


    public void AlterTable(SQLiteDatabase db) {

    }

    /**
     * Matches the trimmed user id and the password exactly as given. It returns null when no row
     * matches, when userId is null (trim throws inside the try), or on any database error. If
     * several rows match, the loop leaves the values of the last one.
     */
    public UserInfo getUserDetails(String userId, String password) {
        try {
            UserInfo userInfo = null;

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db.rawQuery("Select * from UserDetail WHERE UserId=? and UserPassword=?",
                    new String[]{userId.trim(), password});
            crsSelect.getCount();

            while (crsSelect.moveToNext()) {
                userInfo = new UserInfo();

                // SQLite column names are case-insensitive, so the WHERE clause's UserId and this
                // UserID name the same column.
                userInfo.set_UserID(crsSelect.getString(crsSelect.getColumnIndex("UserID")));
                userInfo.set_UserName(crsSelect.getString(crsSelect.getColumnIndex("UserName")));
                // Userrole is written only by insertOtherUserDetails; a row saved by
                // insertUserDetails gives a null role here.
                userInfo.set_Role(crsSelect.getString(crsSelect.getColumnIndex("Userrole")));
                userInfo.set_BlockCode(crsSelect.getString(crsSelect.getColumnIndex("BlockCode")));
                userInfo.set_BlockName(crsSelect.getString(crsSelect.getColumnIndex("BlockName")));
                userInfo.set_isAuthenticated(true);
            }

            crsSelect.close();
            db.close();
            // After the first handle is closed, a second one is opened and closed at once; most
            // methods below end with this same pair.
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();

            sQLiteDatabase.close();

            return userInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a cursor over every UserDetail row, or null on error; the caller owns the cursor and
     * must close it.
     */
    public Cursor getUserID() {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db.rawQuery("Select * from UserDetail",
                    new String[]{});

            // getCount runs the query and fills the cursor's first window while the database is
            // still open.
            crsSelect.getCount();

            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();

            sQLiteDatabase.close();


            return crsSelect;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same pattern as getUserID but filtered on the trimmed id; a null UserId makes trim throw, so
     * the result is null.
     */
    public Cursor getUserDetails(String UserId) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db.rawQuery("Select * from UserDetail WHERE UserID=?",
                    new String[]{UserId.trim()});

            crsSelect.getCount();

            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();

            sQLiteDatabase.close();
            return crsSelect;
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Counts by loading every row into a cursor; a failure also returns 0, so a missing table and
     * an empty table give the same answer.
     */
    public long getUserCount() {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            long numOfEntry = 0;
            Cursor cursor = db.rawQuery("Select * from UserDetail",
                    null);
            numOfEntry = cursor.getCount();
            cursor.close();

            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();

            sQLiteDatabase.close();
            return numOfEntry;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Replaces whatever user was stored, so UserDetail never holds more than one row after this
     * call. It returns the new row id, -1 when insert fails, or 0 when an exception is thrown
     * before the insert.
     */
    public long insertUserDetails(String _empName, String _empCode, String districtCode,
                                  String blockCode, String gramPanchayatCode, String villageCode,
                                  String districtName, String blockName, String gramPanchayatName,
                                  String villageName, String password, String designation) {

        long rowId = 0;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            // Runs before the insert, so repeated logins never pile up rows and getUserDetails
            // sees only the latest user.
            db.execSQL("Delete from UserDetail");

            ContentValues values = new ContentValues();
            // The employee code fills both UserID and MobileNumber; getUserDetails later matches
            // the id entered at login against UserID.
            values.put("UserID", _empCode);
            values.put("MobileNumber", _empCode);
            values.put("UserName", _empName);
            values.put("UserPassword", password);
            values.put("DistrictCode", districtCode);
            values.put("BlockCode", blockCode);
            values.put("PanchayatCode", gramPanchayatCode);
            values.put("VOCode", villageCode);
            values.put("DistrictName", districtName);
            values.put("BlockName", blockName);
            values.put("PanchayatName", gramPanchayatName);
            values.put("VOName", villageName);

            values.put("Designation", designation);
            // Inserting Row
            rowId = db.insert("UserDetail", null, values);

            db.close();
            SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
            sQLiteDatabase.close();
        } catch (Exception ex) {
        }
        return rowId;
    }

    /**
     * Same single-row replace as insertUserDetails, but only district-level geography is stored
     * and the role goes into Userrole, the column that getUserDetails reads into set_Role.
     */
    public long insertOtherUserDetails(String _empName, String _empCode, String districtCode,
                                       String districtName, String userRole, String password,
                                       String designation) {
        long rowId = 0;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("Delete from UserDetail");


            ContentValues values = new ContentValues();

            values.put("UserID", _empCode);
            values.put("MobileNumber", _empCode);
            values.put("UserName", _empName);
            values.put("UserPassword", password);
            values.put("DistrictCode", districtCode);
            values.put("DistrictName", districtName);
            // This is the only insert that fills Userrole, so only users saved here get a non-null
            // role at login.
            values.put("Userrole", userRole);
            values.put("Designation", designation);
            // Inserting Row
            rowId = db.insert("UserDetail", null, values);
            db.close();

            SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
            sQLiteDatabase.close();
        } catch (Exception ex) {
        }
        return rowId;
    }

    /**
     * Uses the default locale; hh is a 12-hour clock and a marks AM or PM, so 14:30 prints as
     * 02:30 PM, and MMM gives the month as a short name.
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("dd-MMM-yyyy hh:mm a").format(System.currentTimeMillis());
    }

    /**
     * Counts PendingUploads rows that have no latitude. It has no try block, so a missing table
     * throws to the caller.
     */
    public long GetNullInsertedRows() {

        SQLiteDatabase db = this.getReadableDatabase();
        long count = 0;
        // Both tests are needed: LATITUDE = '' does not match NULL, since a comparison with NULL
        // gives NULL.
        Cursor cursor = db
                .rawQuery(
                        "Select * from PendingUploads WHERE LATITUDE =''  OR LATITUDE IS NULL",
                        null);
        count = cursor.getCount();
        cursor.close();
        db.close();
        SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
        sQLiteDatabase.close();
        return count;
    }

    /**
     * db.delete returns the number of rows removed, so an unknown ID returns 0; -1 appears only
     * when an exception is caught.
     */
    public long deleteRecords(String rowID, String tableName) {
        long rowId = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            rowId = db.delete(tableName, "ID=?",
                    new String[]{rowID});

            db.close();
            SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
            sQLiteDatabase.close();
        } catch (Exception ex) {
        }
        return rowId;
    }

    public long deleteRecords(String tableName) {
        long rowId = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // A null where clause deletes every row and returns how many there were; the table
            // itself stays in place.
            rowId = db.delete(tableName, null,
                    null);

            db.close();
            SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
            sQLiteDatabase.close();
        } catch (Exception ex) {
        }
        return rowId;
    }


    /**
     * Returns every MV_DISTRICT row sorted by name; on any error it prints the trace and returns
     * the list built so far, usually empty.
     */
    public ArrayList<District> getDistrictList() {
        ArrayList<District> districtArrayList = new ArrayList<District>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db
                    .rawQuery(
                            "SELECT DISTRICT_ID,DISTRICT_NAME"
                                    + " from " + "MV_DISTRICT" + " ORDER BY DISTRICT_NAME",
                            new String[]{});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                District data = new District();

                data.set_DistCode(crsSelect.getString(crsSelect
                        .getColumnIndex("DISTRICT_ID")));
                data.set_DistName(crsSelect.getString(crsSelect
                        .getColumnIndex("DISTRICT_NAME")));

                districtArrayList.add(data);
            }

            crsSelect.close();
            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return districtArrayList;
    }

    public ArrayList<District> getDistrictList(String date) {
        ArrayList<District> districtArrayList = new ArrayList<District>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db
                    .rawQuery(
                            "SELECT DISTRICT_ID,DISTRICT_NAME"
                                    + " from " + "MV_DISTRICT" + " ORDER BY DISTRICT_NAME",
                            new String[]{});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                District data = new District();

                data.set_DistCode(crsSelect.getString(crsSelect
                        .getColumnIndex("DISTRICT_ID")));
                data.set_DistName(crsSelect.getString(crsSelect
                        .getColumnIndex("DISTRICT_NAME")));

                districtArrayList.add(data);
            }

            crsSelect.close();
            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return districtArrayList;
    }

    /**
     * Returns the blocks of one district sorted by name; the district id is bound as a parameter,
     * so quotes in it cannot change the SQL.
     */
    public ArrayList<Block> getBlockList(String districtid, String date) {

        ArrayList<Block> blockArrayList = new ArrayList<Block>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db
                    .rawQuery(
                            "SELECT BLOCK_ID,BLOCK_NAME"
                                    + " from " + "M_BLOCK" + " WHERE DISTRICT_ID=?  ORDER BY BLOCK_NAME",
                            new String[]{districtid});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                Block data = new Block();

                data.setBlockCode(crsSelect.getString(crsSelect
                        .getColumnIndex("BLOCK_ID")));
                data.setBlockName(crsSelect.getString(crsSelect
                        .getColumnIndex("BLOCK_NAME")));

                blockArrayList.add(data);
            }

            crsSelect.close();
            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blockArrayList;
    }

    /**
     * Returns the panchayats of one block sorted by name, in the same way the block list is built
     * for a district.
     */
    public ArrayList<GRAMPANCHAYAT> getGramPanchayatList(String blockid) {

        ArrayList<GRAMPANCHAYAT> gramArrayList = new ArrayList<GRAMPANCHAYAT>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db
                    .rawQuery(
                            "SELECT PANCHAYAT_ID,PANCHAYAT_NAME"
                                    + " from " + "M_PANCHAYAT" + " WHERE BLOCK_ID=?  ORDER BY PANCHAYAT_NAME",
                            new String[]{blockid});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                GRAMPANCHAYAT data = new GRAMPANCHAYAT();

                data.setGramPanchayat_ID(crsSelect.getString(crsSelect
                        .getColumnIndex("PANCHAYAT_ID")));
                data.setGramPanchayat_NAME(crsSelect.getString(crsSelect
                        .getColumnIndex("PANCHAYAT_NAME")));

                gramArrayList.add(data);
            }

            crsSelect.close();
            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gramArrayList;
    }

    /**
     * Filters on both panchayat and member type; a null in either argument binds NULL, and
     * PANCHAYAT_ID=NULL matches no row, so the list comes back empty.
     */
    public ArrayList<TAPPER_LIST> getTapperList(String PanchayatId, String memberType) {

        ArrayList<TAPPER_LIST> tapperArrayList = new ArrayList<TAPPER_LIST>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db
                    .rawQuery("SELECT *"
                                    + " from " + "TAPPERS_LIST" + " WHERE PANCHAYAT_ID=? AND MEMBER_TYPE=?  ORDER BY MEMBER_NAME",
                            new String[]{PanchayatId, memberType});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                TAPPER_LIST data = new TAPPER_LIST();
                // Only the row id and name are read from the SELECT *; the item's other fields
                // keep whatever TAPPER_LIST starts with.
                data.setMEMBER_ROW_ID(crsSelect.getString(crsSelect.getColumnIndex("MEMBER_ROW_ID")));
                data.setMEMBER_NAME(crsSelect.getString(crsSelect.getColumnIndex("MEMBER_NAME")));

                tapperArrayList.add(data);
            }

            crsSelect.close();
            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tapperArrayList;
    }

    /**
     * Counts Daily_Work_Log rows except the 'EmptyRec' placeholders and returns the count as text,
     * for example 3 rows gives "3".
     */
    public String getRecords() {
        String recCount = "";
        SQLiteDatabase db = this.getReadableDatabase();
        long numOfEntry = 0;
        // NOT LIKE without wildcards acts as a case-insensitive not-equal for ASCII; rows whose
        // name is NULL are also left out, since NULL NOT LIKE yields NULL.
        Cursor c = db.rawQuery(
                "SELECT * FROM " + "Daily_Work_Log" + " WHERE SWACHHAGRAHI_NAME NOT LIKE 'EmptyRec'",
                null);
        numOfEntry = c.getCount();
        recCount = String.valueOf(numOfEntry);

        c.close();
        db.close();
        SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
        sQLiteDatabase.close();
        return recCount;
    }

    /**
     * Builds a query only for the six table names it knows, each paired with the column that holds
     * the 'EmptyRec' placeholder; any other name leaves checkExistSql empty. It has no try block.
     */
    public String getRecordsOthers(String TableName, String KeyColumnName) {
        String recCount = "";
        SQLiteDatabase db = this.getReadableDatabase();
        long numOfEntry = 0;

        String checkExistSql = "";
        // equalsIgnoreCase lets callers pass the table name in any letter case; the SQL then
        // always uses the spelling written here.
        if (TableName.equalsIgnoreCase("NeeraCollection")) {
            checkExistSql = "SELECT * FROM " + "NeeraCollection" + " WHERE Total_Amount NOT LIKE 'EmptyRec' ";
        } else if (TableName.equalsIgnoreCase("NeeraSelling")) {
            checkExistSql = "SELECT * FROM " + "NeeraSelling" + " WHERE Total_Amount NOT LIKE 'EmptyRec' ";
        } else if (TableName.equalsIgnoreCase("NEERA_COL_CENTER")) {
            checkExistSql = "SELECT * FROM " + "NEERA_COL_CENTER" + " WHERE KENDRA_INCHARGE_NAME NOT LIKE 'EmptyRec' ";
        } else if (TableName.equalsIgnoreCase("FIXED_NEERA_SELL_CENTER")) {
            checkExistSql = "SELECT * FROM " + "FIXED_NEERA_SELL_CENTER" + " WHERE NEERA_VIKRETA_NAME NOT LIKE 'EmptyRec' ";
        } else if (TableName.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER")) {
            checkExistSql = "SELECT * FROM " + "UNFIXED_NEERA_SELL_CENTER" + " WHERE NEERA_VIKRETA_NAME NOT LIKE 'EmptyRec' ";
        } else if (TableName.equalsIgnoreCase("NEERA_PRODUCT_SELL")) {
            checkExistSql = "SELECT * FROM " + "NEERA_PRODUCT_SELL" + " WHERE NEERA_PRODUCT NOT LIKE 'EmptyRec' ";
        }

        Cursor c = db.rawQuery(
                checkExistSql,
                null);
        numOfEntry = c.getCount();
        recCount = String.valueOf(numOfEntry);

        c.close();
        db.close();
        SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
        sQLiteDatabase.close();
        return recCount;
    }

    /**
     * tableName is pasted into the SQL text, so it must be a real table with an IsUploaded column.
     * The count comes back as a decimal string.
     */
    public String getUploadedRecords(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(" SELECT * FROM " + tableName + " WHERE IsUploaded='y'",
                null);
        int uploadedRecCount = cursor.getCount();
        cursor.close();
        db.close();
        SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
        sQLiteDatabase.close();
        return uploadedRecCount + "";
    }

    /**
     * Returns 0 when no 'EmptyRec' row exists; otherwise it returns the ID of the last such row
     * the cursor yields.
     */
    public long getEmptyRowExistOrNot() {
        long empRowId = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db.rawQuery("Select * from NEERA_PRODUCT_SELL where NEERA_PRODUCT='EmptyRec'",
                    new String[]{});

            // The count is stored first and the loop then overwrites it: one placeholder row with
            // ID 7 gives 1, then 7. If the ID does not parse, the catch returns whatever was
            // stored before the parse.
            empRowId = crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                empRowId = Long.parseLong(crsSelect.getString(crsSelect.getColumnIndex("ID")));
            }

            crsSelect.close();

            db.close();

            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();

        } catch (Exception ex) {

        }
        return empRowId;
    }

    /**
     * Counts rows still waiting for upload (IsUploaded='n') and returns the count as text; like
     * getUploadedRecords, tableName goes into the SQL unchanged.
     */
    public String getPendingRecords(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        // For this one table a row must also have NameofSHG filled in to count as pending; for
        // every other table IsUploaded alone decides.
        if (tableName.equalsIgnoreCase("Poultry_House_Hold_Production")) {
            cursor = db.rawQuery(" SELECT * FROM " + tableName + " WHERE NameofSHG IS NOT NULL AND IsUploaded='n'",
                    null);
        } else {
            cursor = db.rawQuery(" SELECT * FROM " + tableName + " WHERE IsUploaded='n'",
                    null);
        }

        int uploadedRecCount = cursor.getCount();
        cursor.close();
        db.close();
        SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
        sQLiteDatabase.close();
        return uploadedRecCount + "";
    }

    /**
     * Stores each panchayat under the given block. No transaction wraps the loop, so each row is
     * saved as soon as its statement runs, and an exception keeps the rows already written.
     */
    public void insertGRAMPANCHAYATData(ArrayList<GRAMPANCHAYAT> gramPanchayatList, String blockId, String serverSyncTime) {
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();

            // Every row takes the passed blockId, so a panchayat that already exists is moved to
            // this block by the update.
            for (GRAMPANCHAYAT data : gramPanchayatList) {
                ContentValues values = new ContentValues();
                values.put("PANCHAYAT_ID", data.getGramPanchayat_ID());
                values.put("PANCHAYAT_NAME", data.getGramPanchayat_NAME());
                values.put("BLOCK_ID", blockId);

                long updCount = 0;

                // update the existing row, insert it when none matched
                updCount = db.update("M_PANCHAYAT", values, "PANCHAYAT_ID=? ", new String[]{data.getGramPanchayat_ID()});
                // update returns the number of rows changed and insert returns the new row id or
                // -1, so a value above 0 after either step means the row was saved.
                if (updCount <= 0) {
                    updCount = db.insert("M_PANCHAYAT", null, values);
                }
                if (updCount > 0) {
                    Log.e("Inserted", String.valueOf(data.getGramPanchayat_NAME()));

                }


                Log.e("PAN INS", data.getGramPanchayat_NAME() + "  BID " + blockId + " c " + updCount);


            }

            // db is always set by this point, since getWritableDatabase either returns a handle or
            // throws into the catch.
            if (db != null) {
                db.close();

                SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
                sQLiteDatabase.close();
            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    /**
     * Same update-then-insert as insertGRAMPANCHAYATData, linking each village to the panchayat
     * code passed as GeographyCode.
     */
    public void insertVILLAGEData(ArrayList<VILLAGE> villageList, String GeographyCode) {

        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            for (VILLAGE data : villageList) {
                ContentValues values = new ContentValues();
                values.put("VILLAGE_ID", data.getVillage_Code());
                values.put("VILLAGE_NAME", data.getVillage_Name());
                values.put("PANCHAYAT_ID", GeographyCode);

                long updCount = 0;

                // VILLAGE_ID is the match key, so loading the same list twice updates the rows
                // again and adds no duplicates.
                updCount = db.update("M_VILLAGE", values, "VILLAGE_ID=? ", new String[]{data.getVillage_Code()});
                if (updCount <= 0) {
                    updCount = db.insert("M_VILLAGE", null, values);
                }
                if (updCount > 0) {
                    Log.e("Inserted", String.valueOf(data.getVillage_Name()));

                }
            }

            if (db != null) {
                db.close();

                SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
                sQLiteDatabase.close();
            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    public ArrayList<VILLAGE> getVillageList(String panchayatid) {

        ArrayList<VILLAGE> villageArrayList = new ArrayList<VILLAGE>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db
                    .rawQuery(
                            "SELECT VILLAGE_ID,VILLAGE_NAME"
                                    + " from " + "M_VILLAGE" + " WHERE PANCHAYAT_ID=?  ORDER BY VILLAGE_NAME",
                            new String[]{panchayatid});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                VILLAGE data = new VILLAGE();

                data.setVillage_Code(crsSelect.getString(crsSelect
                        .getColumnIndex("VILLAGE_ID")));
                data.setVillage_Name(crsSelect.getString(crsSelect
                        .getColumnIndex("VILLAGE_NAME")));

                villageArrayList.add(data);
            }

            crsSelect.close();
            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return villageArrayList;
    }

    /**
     * Same update-then-insert, keyed on PG_ID, with each PG linked to the passed village code
     * along with its formation date.
     */
    public void insertPGData(ArrayList<PG> pgList, String GeographyCode) {

        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            for (PG data : pgList) {
                ContentValues values = new ContentValues();
                values.put("PG_ID", data.getPGID());
                values.put("PG_NAME", data.getPGName());
                values.put("FORMATION_DATE", data.getFORMATION_DATE());
                values.put("VILLAGE_ID", GeographyCode);

                long updCount = 0;

                updCount = db.update("PGTbl", values, "PG_ID=? ", new String[]{data.getPGID()});
                if (updCount <= 0) {
                    updCount = db.insert("PGTbl", null, values);
                }
                if (updCount > 0) {
                    // A null PG name makes toString throw here; the catch then ends the loop and
                    // keeps the rows already saved.
                    Log.e("Inserted PG", data.getPGName().toString());

                }
            }

            if (db != null) {
                db.close();

                SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
                sQLiteDatabase.close();
            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    /**
     * Returns the PGs of one village sorted by name; only the id and name are read, so
     * FORMATION_DATE stays unset on the returned items.
     */
    public ArrayList<PG> getPGList(String villageId) {

        ArrayList<PG> pgArrayList = new ArrayList<PG>();
        try {

            SQLiteDatabase db = this.getReadableDatabase();

            Cursor crsSelect = db
                    .rawQuery(
                            "SELECT PG_ID,PG_NAME"
                                    + " from " + "PGTbl" + " WHERE VILLAGE_ID=?  ORDER BY PG_NAME",
                            new String[]{villageId});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                PG data = new PG();

                data.setPGID(crsSelect.getString(crsSelect
                        .getColumnIndex("PG_ID")));
                data.setPGName(crsSelect.getString(crsSelect
                        .getColumnIndex("PG_NAME")));

                pgArrayList.add(data);
            }

            crsSelect.close();
            db.close();
            SQLiteDatabase sQLiteDatabase = this.getReadableDatabase();
            sQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pgArrayList;
    }


    /**
     * Keyed on MEMBER_ROW_ID; the panchayat and member type stored for each row come from the item
     * itself.
     */
    public void insertTapperList(ArrayList<TAPPER_LIST> tapperList, String PanchayatId) {

        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            for (TAPPER_LIST data : tapperList) {
                ContentValues values = new ContentValues();
                values.put("MEMBER_ROW_ID", data.getMEMBER_ROW_ID());
                values.put("MEMBER_NAME", data.getMEMBER_NAME());
                // getTapperList later filters on these two columns, so items without them never
                // show up in its results.
                values.put("PANCHAYAT_ID", data.getPANCHAYAT_ID());
                values.put("MEMBER_TYPE", data.getMEMBER_TYPE());

                long updCount = 0;

                // Same update-or-insert rule as the other master lists: a matching MEMBER_ROW_ID
                // is overwritten, otherwise a new row is added.
                updCount = db.update("TAPPERS_LIST", values, "MEMBER_ROW_ID=? ", new String[]{data.getMEMBER_ROW_ID()});
                if (updCount <= 0) {
                    updCount = db.insert("TAPPERS_LIST", null, values);
                }
                if (updCount > 0) {
                    Log.e("Inserted", data.getMEMBER_NAME().toString());
                }
            }

            if (db != null) {
                db.close();

                SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
                sQLiteDatabase.close();
            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    /**
     * Reads every stored committee member with no filter and copies the three arguments onto each
     * item, so each one carries the mobile number, IMIS number and OTP for the upload.
     */
    public ArrayList<NIGRANICOMMITTEEMEMBERS> getUploadNigraniCommitteList(String mobileNum, String iMIS, String OTP) {

        ArrayList<NIGRANICOMMITTEEMEMBERS> tapperArrayList = new ArrayList<NIGRANICOMMITTEEMEMBERS>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crsSelect = db
                    .rawQuery("SELECT *"
                                    + " from " + "Nigrani_Committee_Members"
                            , new String[]{});

            crsSelect.getCount();

            while (crsSelect.moveToNext()) {

                NIGRANICOMMITTEEMEMBERS data = new NIGRANICOMMITTEEMEMBERS();
                data.setNigraniMbrName(crsSelect.getString(crsSelect.getColumnIndex("NAME")));
                data.setISActivated(crsSelect.getString(crsSelect.getColumnIndex("ACTIVATED_NEW_MEMBER_ADDEDD")));
                data.setGender(crsSelect.getString(crsSelect.getColumnIndex("GENDER")));
                data.setMobileNo(crsSelect.getString(crsSelect.getColumnIndex("MOBILE_NUMBER")));
                // These values come from the arguments, not from the table, so every item in the
                // list gets the same three values.
                data.setMobileNoForOTP(mobileNum);
                data.setOTPToVerify(OTP);
                data.setIMISNum(iMIS);
                tapperArrayList.add(data);
            }

            crsSelect.close();
            // Unlike most methods, this one closes only the first handle and does not open and
            // close a second one.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tapperArrayList;
    }
}
