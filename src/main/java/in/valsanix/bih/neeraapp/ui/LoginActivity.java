/*
 * Both login paths, the online LoginTask and the offline lookup, end in openHome. openHome either
 * shows an error dialog or fills GlobalVariables with the session and moves to the home screen. A
 * successful online login is written to the local database before openHome runs, and that stored
 * row is what a later offline login is matched against.
 */
package in.valsanix.bih.neeraapp.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.neeraapp.R;
import in.valsanix.bih.neeraapp.db.DataBaseHelper;
import in.valsanix.bih.neeraapp.db.WebServiceHelper;
import in.valsanix.bih.neeraapp.entity.UserInfo;
import in.valsanix.bih.neeraapp.util.GlobalVariables;
import in.valsanix.bih.neeraapp.util.Utiilties;

import java.io.IOException;

/**
 * Launcher screen. Creates the local database from its asset, then logs the user in through the
 * service when online, or against the user stored on this phone when offline.
 */
public class LoginActivity extends AppCompatActivity {

    EditText txtUserId, txtPassword;
    DataBaseHelper localDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        localDBHelper = new DataBaseHelper(this);
        try {
            // Must run before any lookup, because the offline login and openHome both read the
            // local tables. A failure here is only printed, and the screen still opens.
            localDBHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        txtUserId = findViewById(R.id.txtUserId);
        txtPassword = findViewById(R.id.txtPassword);
    }

    public void onClick_Login(View view) {
        // Only the user id is trimmed. The password is used exactly as typed, so leading or
        // trailing spaces are part of it.
        String userId = txtUserId.getText().toString().trim();
        String password = txtPassword.getText().toString();
        if (userId.length() <= 0) {
            Toast.makeText(this, "कृपया यूजर आईडी दर्ज करें", Toast.LENGTH_SHORT).show();
            txtUserId.requestFocus();
        } else if (password.length() <= 0) {
            Toast.makeText(this, "कृपया पासवर्ड दर्ज करें", Toast.LENGTH_SHORT).show();
            txtPassword.requestFocus();
        } else if (Utiilties.isOnline(this)) {
            // Online: the network call runs off the main thread in LoginTask, whose onPostExecute
            // ends in openHome.
            new LoginTask(userId, password).execute();
        } else {
            // Offline: the stored user is matched by id and password on the main thread, and the
            // typed password is passed on for the session.
            openHome(localDBHelper.getUserDetails(userId, password), password);
        }
    }

    /**
     * Opens the home screen for an authenticated user, with the session values read back from
     * the stored UserDetail row; anyone else stays here with a message.
     */
    private void openHome(UserInfo user, String password) {
        // Both login paths land here, so a null user and an unauthenticated answer get the same
        // message and the screen stays open.
        if (user == null || !user.isAuthenticated()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("लॉगिन");
            builder.setMessage("यूजर आईडी या पासवर्ड गलत है");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            return;
        }
        GlobalVariables.USERID = user.get_UserID();
        GlobalVariables.PWD = password;
        GlobalVariables.Last_Visited = localDBHelper.getCurrentDate();
        // District and block are read back from the stored row rather than taken from user, so an
        // offline login gets them too. If no row is found, the earlier GlobalVariables values are
        // left as they were.
        Cursor rs = localDBHelper.getUserDetails(GlobalVariables.USERID);
        if (rs.moveToNext()) {
            GlobalVariables.District_ID = rs.getString(rs.getColumnIndex("DistrictCode"));
            GlobalVariables.District_Name = rs.getString(rs.getColumnIndex("DistrictName"));
            GlobalVariables.Block_ID = rs.getString(rs.getColumnIndex("BlockCode"));
            GlobalVariables.Block_Name = rs.getString(rs.getColumnIndex("BlockName"));
        }
        rs.close();
        // finish removes the login screen, so Back from the home screen does not return here.
        startActivity(new Intent(this, UserHomeActivity.class));
        finish();
    }

    private class LoginTask extends AsyncTask<Void, Void, UserInfo> {
        private final ProgressDialog dialog = new ProgressDialog(LoginActivity.this);
        String _uid, _pwd;

        LoginTask(String uid, String pwd) {
            this._uid = uid;
            this._pwd = pwd;
        }

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("लॉगिन हो रहा है...");
            dialog.show();
        }

        @Override
        protected UserInfo doInBackground(Void... voids) {
            return WebServiceHelper.Login(_uid, _pwd);
        }

        @Override
        protected void onPostExecute(UserInfo user) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Only an authenticated answer is stored, together with the typed password; the four
            // "" arguments leave those stored fields empty.
            if (user != null && user.isAuthenticated()) {
                localDBHelper.insertUserDetails(user.get_UserName(), user.get_UserID(), user.get_DistrictCode(),
                        user.get_BlockCode(), "", "", user.get_DistrictName(), user.get_BlockName(), "", "",
                        _pwd, user.get_Role());
            }
            // Called even when user is null, so a failed or refused login still reaches the error
            // dialog.
            openHome(user, _pwd);
        }
    }
}
