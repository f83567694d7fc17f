/*
 * Holds a login result: an authentication flag plus user id, name, role, and district and block
 * codes and names. It is filled either from a SOAP reply, by reading each property's text, or
 * field by field through the setters. Every field starts as false or "", so an unset one never
 * reads as null.
 */
package in.valsanix.bih.neeraapp.entity;

import org.ksoap2.serialization.SoapObject;

/**
 * The logged-in user: the service's Authenticate answer, or the stored UserDetail row.
 */
public class UserInfo {
	public static Class<UserInfo> USER_CLASS = UserInfo.class;

	/**
	 * Starts false, so an instance built empty counts as not logged in until
	 * set_isAuthenticated(true) is called.
	 */
	private boolean _isAuthenticated = false;
	private String _UserID = "";
	private String _UserName = "";
	private String _Role = "";
	private String _DistrictCode = "";
	private String _DistrictName = "";
	private String _BlockCode = "";
	private String _BlockName = "";

	public UserInfo() {
	}

	/**
	 * The role is read from the property named Userrole. District code and name have no setters,
	 * so only this constructor can fill them.
	 */
	public UserInfo(SoapObject obj) {
		// Boolean.parseBoolean gives true only for the text "true" in any letter case; any other
		// text, for example "1" or "yes", leaves the user unauthenticated.
		_isAuthenticated = Boolean.parseBoolean(obj.getProperty("IsAuthenticated").toString());
		_UserID = obj.getProperty("UserID").toString();
		_UserName = obj.getProperty("UserName").toString();
		_Role = obj.getProperty("Userrole").toString();
		_DistrictCode = obj.getProperty("DistrictCode").toString();
		_DistrictName = obj.getProperty("DistrictName").toString();
		_BlockCode = obj.getProperty("BlockCode").toString();
		_BlockName = obj.getProperty("BlockName").toString();
	}

	public boolean isAuthenticated() {
		return _isAuthenticated;
	}

	public void set_isAuthenticated(boolean _isAuthenticated) {
		this._isAuthenticated = _isAuthenticated;
	}

	public String get_UserID() {
		return _UserID;
	}

	public void set_UserID(String _UserID) {
		this._UserID = _UserID;
	}

	public String get_UserName() {
		return _UserName;
	}

	public void set_UserName(String _UserName) {
		this._UserName = _UserName;
	}

	public String get_Role() {
		return _Role;
	}

	public void set_Role(String _Role) {
		this._Role = _Role;
	}

	public String get_DistrictCode() {
		return _DistrictCode;
	}

	public String get_DistrictName() {
		return _DistrictName;
	}

	public String get_BlockCode() {
		return _BlockCode;
	}

	public void set_BlockCode(String _BlockCode) {
		this._BlockCode = _BlockCode;
	}

	public String get_BlockName() {
		return _BlockName;
	}

	public void set_BlockName(String _BlockName) {
		this._BlockName = _BlockName;
	}
}
