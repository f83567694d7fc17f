package in.valsanix.bih.neeraapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the same "neeraappln.db" as DataBaseHelper, at the same version. The tables come from the
 * asset that DataBaseHelper.createDataBase copies, so onCreate and onUpgrade have nothing to do.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    /** The six kinds of record the user captures on this phone. */
    private static final String[] CAPTURED_TABLES = {"NeeraCollection", "NeeraSelling", "NEERA_COL_CENTER",
            "FIXED_NEERA_SELL_CENTER", "UNFIXED_NEERA_SELL_CENTER", "NEERA_PRODUCT_SELL"};

    public SQLiteHelper(Context context) {
        super(context, "neeraappln.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes one uploaded row; returns the number of rows deleted. */
    public long deletePendingUpload(String id, String tableName) {
        SQLiteDatabase db = getWritableDatabase();
        long count = db.delete(tableName, "ID=?", new String[]{id});
        db.close();
        return count;
    }

    /** Deletes every captured record, uploaded or not; the user and the master lists stay. */
    public void deleteCapturedInfo() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : CAPTURED_TABLES) {
            db.delete(table, null, null);
        }
        db.close();
    }
}
