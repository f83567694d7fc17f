/*
 * Shows a list of locally stored records of one of six kinds and lets the user open or delete a
 * row; the kind comes from the shared GlobalVariables.Details_For string. onCreate and onResume
 * call loadInsuranceLIST, which clears the backing list, fills it through setBatchCreationData
 * from the matching SQLite table and binds a fresh adapter. Each kind's columns are mapped into
 * the same five fields of GoatDistributionProperty, so one adapter layout serves all six kinds. A
 * tap starts the matching edit activity with the row's ID, and a long press asks for confirmation
 * before deleting from the table that getTableName picks. The six Details_For strings are matched
 * in four methods and must be spelled the same way in each.
 */
package in.valsanix.bih.neeraapp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import in.valsanix.bih.neeraapp.R;
import in.valsanix.bih.neeraapp.db.DataBaseHelper;
import in.valsanix.bih.neeraapp.entity.GoatDistributionProperty;
import in.valsanix.bih.neeraapp.entity.GoateryDistributionListAdapter;
import in.valsanix.bih.neeraapp.util.GlobalVariables;

import java.util.ArrayList;

public class GOAT_DISTRIBUTION_LIST extends Activity
{
    public static String UserPhoto;
    DataBaseHelper localDBHelper;
    GoateryDistributionListAdapter adapter;

    long i;
    TextView lblmsg;
    /**
     * Reference to this activity, assigned in onCreate before the first load; it is what the
     * adapter receives, so a load before that assignment would hand the adapter null.
     */
    public GOAT_DISTRIBUTION_LIST GostDistributionListView = null;
    /**
     * Backing list shared with the adapter; a row's position in the ListView is its index here,
     * which onItemClick and onItemLongClick rely on to find the record ID.
     */
    public ArrayList<GoatDistributionProperty> GoatDistributionViewValuesArr = new ArrayList<GoatDistributionProperty>();

    DataBaseHelper helper;

    String firstTime = "0";
    /**
     * ID of the row last tapped or long-pressed; the delete dialog's Yes handler reads it later,
     * so it must be set before the dialog is shown.
     */
    String _ID = "";
    private static String imei;
    TelephonyManager tm;
    ConnectivityManager cm;

    String _varRecType = "n";
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_list);

        lblmsg = (TextView) findViewById(R.id.txtlbl);
        GostDistributionListView = this;
        list = (ListView) findViewById(R.id.listBatchCreation);

        // The heading text follows Details_For; a value matching none of the six leaves the
        // layout's own text in place.
        if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION"))
        {
            lblmsg.setText("नीरा संग्रह");
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA SELLING"))
        {
            lblmsg.setText("नीरा बिक्री");
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION CENTER"))
        {
            lblmsg.setText("नीरा संग्रहण केंद्र");
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("FIXED NEERA SELL CENTER"))
        {
            lblmsg.setText("स्थायी नीरा विक्रय केंद्र ");
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER"))
        {
            lblmsg.setText("अस्थायी नीरा विक्रय केंद्र ");
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA_PRODUCT_SELL"))
        {
            lblmsg.setText("नीरा उत्पादों का विक्रय");
        }

        // Fills the list at creation; onResume runs right after onCreate and loads again, so the
        // first display queries the table twice.
        loadInsuranceLIST("n");
        localDBHelper = new DataBaseHelper(GOAT_DISTRIBUTION_LIST.this);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading here shows changes made in the edit activity started by onItemClick once the
        // user comes back to this screen.
        loadInsuranceLIST("n");
    }

    public void loadInsuranceLIST(String recType)
    {
        // Clearing first keeps a reload from appending the same rows a second time.
        GoatDistributionViewValuesArr.clear();
        Resources res = getResources();

        // Fills GoatDistributionViewValuesArr in place from the table that matches the current
        // list kind.
        setBatchCreationData(GlobalVariables.Details_For);

        // A new adapter is built on each load over the same list object, with this activity passed
        // as its context.
        adapter = new GoateryDistributionListAdapter(GostDistributionListView, GoatDistributionViewValuesArr, res);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the MemberCode of the UserDetail row whose PGCode matches; with several matches the
     * last row read wins, and with none it returns "0".
     */
    public String get_varCreatedBY(String pg_code)
    {
        String _varMemberCode = "0";
        DataBaseHelper DBHelper = new DataBaseHelper(GOAT_DISTRIBUTION_LIST.this);
        SQLiteDatabase db;
        Cursor cursor;

        db = DBHelper.getReadableDatabase();
        // pg_code is bound through the ? placeholder rather than joined into the SQL text.
        cursor = db.rawQuery("SELECT * FROM UserDetail where PGCode=?",
                new String[]{pg_code});

        if (cursor.getCount() > 0)
        {
            while (cursor.moveToNext())
            {
                _varMemberCode = cursor.getString(cursor.getColumnIndex("MemberCode"));
            }
        }
        db.close();
        cursor.close();
        return _varMemberCode;
    }

    /**
     * Runs one query chosen by ListFor and turns each row into a GoatDistributionProperty whose
     * five generic fields carry different columns per kind. For example, collections fill them
     * with ID, date, quality, quantity and total amount, and fixed sell centers with ID, seller
     * name, capacity, address and mobile number. A ListFor matching no branch leaves cursor null,
     * adds nothing and only closes the database.
     */
    public void setBatchCreationData(String ListFor)
    {
        String userLoginId = GlobalVariables.USERID;
        GoatDistributionProperty p;
        SQLiteDatabase db;
        Cursor cursor = null;
        DataBaseHelper DBHelper;

        DBHelper = new DataBaseHelper(GOAT_DISTRIBUTION_LIST.this);
        db = DBHelper.getReadableDatabase();

        if (ListFor.equalsIgnoreCase("NEERA COLLECTION"))
        {
            // NOT LIKE with no wildcard drops rows whose key column equals 'EmptyRec' (ignoring
            // ASCII case in SQLite) and also rows where it is NULL, since NOT LIKE on NULL is not
            // true; the newest IDs come first.
            cursor = db.rawQuery("SELECT * FROM NeeraCollection WHERE  Total_Amount" +
                    " NOT LIKE 'EmptyRec' ORDER BY id DESC", null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    p = new GoatDistributionProperty();
                    p.setID(cursor.getString(cursor.getColumnIndex("ID")));
                    p.setVillageName(cursor.getString(cursor.getColumnIndex("CollectionDate")));
                    p.setSHGName(cursor.getString(cursor.getColumnIndex("Quality")));
                    p.setMemberName(cursor.getString(cursor.getColumnIndex("Quantity")));
                    p.setSupplierName(cursor.getString(cursor.getColumnIndex("Total_Amount")));
                    GoatDistributionViewValuesArr.add(p);
                }
            }
        }
        else if (ListFor.equalsIgnoreCase("NEERA SELLING"))
        {
            // Selling rows are filtered on Total_Amount as collections are, and show the selling
            // date, fresh neera, Compfed and total amount.
            cursor = db.rawQuery("SELECT * FROM NeeraSelling WHERE  Total_Amount" +
                    " NOT LIKE 'EmptyRec' ORDER BY ID DESC", null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    p = new GoatDistributionProperty();
                    p.setID(cursor.getString(cursor.getColumnIndex("ID")));
                    p.setVillageName(cursor.getString(cursor.getColumnIndex("SellingDate")));
                    p.setSHGName(cursor.getString(cursor.getColumnIndex("Fresh_Neera")));
                    p.setMemberName(cursor.getString(cursor.getColumnIndex("Compfed")));
                    p.setSupplierName(cursor.getString(cursor.getColumnIndex("Total_Amount")));
                    GoatDistributionViewValuesArr.add(p);
                }
            }
        }
        else if (ListFor.equalsIgnoreCase("NEERA COLLECTION CENTER"))
        {
            // For collection centers the filtered column is the in-charge name, which also fills
            // the first display field.
            cursor = db.rawQuery("SELECT * FROM NEERA_COL_CENTER WHERE  KENDRA_INCHARGE_NAME" +
                    " NOT LIKE 'EmptyRec' ORDER BY ID DESC", null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    p = new GoatDistributionProperty();
                    p.setID(cursor.getString(cursor.getColumnIndex("ID")));
                    p.setVillageName(cursor.getString(cursor.getColumnIndex("KENDRA_INCHARGE_NAME")));
                    p.setSHGName(cursor.getString(cursor.getColumnIndex("NEERA_COLLECTION_CAPACITY")));
                    p.setMemberName(cursor.getString(cursor.getColumnIndex("NUMBER_OF_SELLER_CENTER")));
                    p.setSupplierName(cursor.getString(cursor.getColumnIndex("MOBILE_NUMBER")));
                    GoatDistributionViewValuesArr.add(p);
                }
            }
        }
        else if (ListFor.equalsIgnoreCase("FIXED NEERA SELL CENTER"))
        {
            // Fixed sell centers are filtered on the seller name and show capacity, address and
            // mobile number beside it.
            cursor = db.rawQuery("SELECT * FROM FIXED_NEERA_SELL_CENTER WHERE  NEERA_VIKRETA_NAME" +
                    " NOT LIKE 'EmptyRec' ORDER BY ID DESC", null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    p = new GoatDistributionProperty();
                    p.setID(cursor.getString(cursor.getColumnIndex("ID")));
                    p.setVillageName(cursor.getString(cursor.getColumnIndex("NEERA_VIKRETA_NAME")));
                    p.setSHGName(cursor.getString(cursor.getColumnIndex("NEERA_COLLECTION_CAPACITY")));
                    p.setMemberName(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                    p.setSupplierName(cursor.getString(cursor.getColumnIndex("MOBILE_NUMBER")));
                    GoatDistributionViewValuesArr.add(p);
                }
            }
        }
        else if (ListFor.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER"))
        {
            // Unfixed sell centers use the same filter but show the PG name where fixed centers
            // show an address.
            cursor = db.rawQuery("SELECT * FROM UNFIXED_NEERA_SELL_CENTER WHERE  NEERA_VIKRETA_NAME" +
                    " NOT LIKE 'EmptyRec' ORDER BY ID DESC", null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    p = new GoatDistributionProperty();
                    p.setID(cursor.getString(cursor.getColumnIndex("ID")));
                    p.setVillageName(cursor.getString(cursor.getColumnIndex("NEERA_VIKRETA_NAME")));
                    p.setSHGName(cursor.getString(cursor.getColumnIndex("NEERA_COLLECTION_CAPACITY")));
                    // The member-name slot gets the PG name looked up from PG_ID and VILLAGE_ID,
                    // which costs one extra query per row while this cursor stays open.
                    p.setMemberName(getPG_NAME(cursor.getString(cursor.getColumnIndex("PG_ID")), cursor.getString(cursor.getColumnIndex("VILLAGE_ID"))));
                    p.setSupplierName(cursor.getString(cursor.getColumnIndex("MOBILE_NUMBER")));
                    GoatDistributionViewValuesArr.add(p);
                }
            }
        }
        else if (ListFor.equalsIgnoreCase("NEERA_PRODUCT_SELL"))
        {
            cursor = db.rawQuery("SELECT * FROM NEERA_PRODUCT_SELL WHERE  NEERA_PRODUCT" +
                    " NOT LIKE 'EmptyRec' ORDER BY ID DESC", null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    p = new GoatDistributionProperty();
                    p.setID(cursor.getString(cursor.getColumnIndex("ID")));
                    p.setVillageName(cursor.getString(cursor.getColumnIndex("VIKRI_DATE")));
                    p.setSHGName(cursor.getString(cursor.getColumnIndex("NEERA_PRODUCT")));
                    // Product sales put the sale date, the product, the looked-up PG name and the
                    // KUL_MULYA column into the four display slots.
                    p.setMemberName(getPG_NAME(cursor.getString(cursor.getColumnIndex("PG_ID")), cursor.getString(cursor.getColumnIndex("VILLAGE_ID"))));
                    p.setSupplierName(cursor.getString(cursor.getColumnIndex("KUL_MULYA")));
                    GoatDistributionViewValuesArr.add(p);
                }
            }
        }
        // cursor is null here only when ListFor matched none of the six branches.
        if (cursor != null)
        {
            cursor.close();
        }
        db.close();
    }

    /**
     * Returns the PG_NAME of the PGTbl row that matches both ids. If several rows match, the last
     * one read wins; if none does, it returns an empty string.
     */
    private String getPG_NAME(String _PGID, String _VILLAGEID)
    {
        String pg_name = "";
        DataBaseHelper DBHelper;
        SQLiteDatabase db;
        Cursor cursor;

        DBHelper = new DataBaseHelper(GOAT_DISTRIBUTION_LIST.this);
        db = DBHelper.getReadableDatabase();

        // String.valueOf keeps a null id matching the text "null" instead of failing the bind
        cursor = db.rawQuery("SELECT * FROM PGTbl WHERE  PG_ID = ? AND VILLAGE_ID=? ",
                new String[]{String.valueOf(_PGID), String.valueOf(_VILLAGEID)});

        if (cursor.getCount() > 0)
        {
            while (cursor.moveToNext())
            {
                pg_name = cursor.getString(cursor.getColumnIndex("PG_NAME"));
            }
        }
        db.close();
        cursor.close();
        return pg_name;
    }

    /**
     * Ends the activity, returning to the screen that started it.
     */
    public void OnClick_GoHome(View v)
    {
        finish();
    }

    /**
     * mPosition indexes the backing list. The chosen row's ID goes to the edit form for the
     * current kind, with EDIT set to "edit". A Details_For matching none of the six starts
     * nothing.
     */
    public void onItemClick(int mPosition)
    {

        _ID = GoatDistributionViewValuesArr.get(mPosition).getID();

        if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION"))
        {
            Intent intent = new Intent(getApplicationContext(), NeeraCollectionActivity.class);
            intent.putExtra("ID", _ID);
            intent.putExtra("EDIT", "edit");
            startActivity(intent);
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA SELLING"))
        {
            Intent intent = new Intent(getApplicationContext(), NeeraSellingActivity.class);
            intent.putExtra("ID", _ID);
            intent.putExtra("EDIT", "edit");
            startActivity(intent);
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION CENTER"))
        {
            Intent intent = new Intent(getApplicationContext(), NeearCollCenterActivity.class);
            intent.putExtra("ID", _ID);
            intent.putExtra("EDIT", "edit");
            startActivity(intent);
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("FIXED NEERA SELL CENTER"))
        {
            Intent intent = new Intent(getApplicationContext(), NeearFixedSellingCenterActivity.class);
            intent.putExtra("ID", _ID);
            intent.putExtra("EDIT", "edit");
            startActivity(intent);
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER"))
        {
            Intent intent = new Intent(getApplicationContext(), NeearUnFixedSellingCenterActivity.class);
            intent.putExtra("ID", _ID);
            intent.putExtra("EDIT", "edit");
            startActivity(intent);
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA_PRODUCT_SELL"))
        {
            Intent intent = new Intent(getApplicationContext(), NeearProductSellActivity.class);
            intent.putExtra("ID", _ID);
            intent.putExtra("EDIT", "edit");
            startActivity(intent);
        }
    }

    /**
     * Maps Details_For to the same tables that setBatchCreationData queries, so the delete hits
     * the table the row was read from. An unknown value yields an empty string, which is passed to
     * deleteRecords unchanged.
     */
    public String getTableName()
    {
        String tbl_name = "";

        if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION"))
        {
            tbl_name = "NeeraCollection";
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA SELLING"))
        {
            tbl_name = "NeeraSelling";
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION CENTER"))
        {
            tbl_name = "NEERA_COL_CENTER";
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("FIXED NEERA SELL CENTER"))
        {
            tbl_name = "FIXED_NEERA_SELL_CENTER";
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER"))
        {
            tbl_name = "UNFIXED_NEERA_SELL_CENTER";
        }
        else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA_PRODUCT_SELL"))
        {
            tbl_name = "NEERA_PRODUCT_SELL";
        }

        return tbl_name;

    }

    /**
     * Only builds and shows a confirmation dialog; the deletion itself runs later in the Yes
     * handler, after this method has returned.
     */
    public void onItemLongClick(int mPosition)
    {
        _ID = GoatDistributionViewValuesArr.get(mPosition).getID();

        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(GOAT_DISTRIBUTION_LIST.this);
        alertDialog2.setIcon(R.drawable.deleten);
        alertDialog2.setTitle("DELETE ?");
        alertDialog2.setMessage("Are you sure ? Want to delete this record.");

        alertDialog2.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // This local i hides the field of the same name; only the local holds the delete
                // result.
                long i = 0;
                DataBaseHelper LocalDB = new DataBaseHelper(getBaseContext());
                // deleteRecords gets the stored row ID and the current kind's table. A result
                // above zero counts as success, and the list is then reloaded so the removed row
                // disappears.
                i = LocalDB.deleteRecords(_ID, getTableName());
                if (i > 0)
                {
                    Toast.makeText(getBaseContext(), "Record deleted", Toast.LENGTH_SHORT).show();
                    loadInsuranceLIST("n");
                }
                else {
                    Toast.makeText(getBaseContext(), "Failed to delete record.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        alertDialog2.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        AlertDialog alert2 = alertDialog2.create();
        // The animation style is set through the created dialog's window attributes, between
        // create and show.
        alert2.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alert2.show();

        Toast.makeText(getBaseContext(), "Sorry! long click is not allowed.", Toast.LENGTH_SHORT).show();
    }

    public void onClickShowHowTO(View v)
    {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(GOAT_DISTRIBUTION_LIST.this);
        alertDialog2.setIcon(R.drawable.wifi);
        alertDialog2.setTitle("How To");
        // Html.fromHtml parses the message as HTML; this text has no tags, so it appears as plain
        // text.
        alertDialog2.setMessage(Html.fromHtml("To edit the record, click on the relevent row which are listed below."));
        alertDialog2.setPositiveButton("Close", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });


        AlertDialog alert2 = alertDialog2.create();
        alert2.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alert2.show();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
