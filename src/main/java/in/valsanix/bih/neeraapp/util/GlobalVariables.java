package in.valsanix.bih.neeraapp.util;

import android.location.Location;

/**
 * Values shared by the screens for the logged-in session. LoginActivity fills the user's ones;
 * the strings start as "" so the screens can trim and compare them before a login.
 */
public class GlobalVariables {
    public static String USERID = "";
    public static String PWD = "";
    public static String District_ID = "";
    public static String District_Name = "";
    public static String Block_ID = "";
    public static String Block_Name = "";
    public static String Last_Visited = "";
    public static String Details_For = "";
    public static String Lat = "";
    public static String Lang = "";
    public static boolean isOffline = false;
    public static Location glocation = null;
}
