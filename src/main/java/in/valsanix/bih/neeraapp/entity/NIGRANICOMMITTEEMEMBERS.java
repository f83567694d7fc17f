/*
 * Holds one nigrani committee member as seven strings: a name, an activation flag, a gender, a
 * mobile number, a mobile number for OTP, an IMIS number and an OTP to verify. Values are set and
 * read through plain getters and setters. The KvmSerializable methods report zero properties and
 * return null, so nothing moves through that interface.
 */
package in.valsanix.bih.neeraapp.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class NIGRANICOMMITTEEMEMBERS implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	
	public static Class<NIGRANICOMMITTEEMEMBERS> NIGRANICOMMITTEEMEMBERS_CLASS = NIGRANICOMMITTEEMEMBERS.class;
	
	@Override
	public Object getProperty(int arg0) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {

	}
	
	private String NigraniMbrName;
	private String ISActivated;
	private String Gender;
	private String MobileNo;
	private String MobileNoForOTP;

	public String getMobileNoForOTP() {
		return MobileNoForOTP;
	}

	public void setMobileNoForOTP(String mobileNoForOTP) {
		MobileNoForOTP = mobileNoForOTP;
	}

	private String IMISNum;


	private String OTPToVerify;

	/**
	 * Every field starts as an empty string, so a getter returns "" for anything not yet set.
	 */
	public NIGRANICOMMITTEEMEMBERS(){
		NigraniMbrName="";
		ISActivated="";
		Gender="";
		MobileNo="";
		MobileNoForOTP="";
		OTPToVerify="";
		IMISNum="";
	}
	
	/**
	 * Only delegates to the no-argument constructor. No property is read from the SoapObject, so
	 * the result equals a new empty instance.
	 */
	public NIGRANICOMMITTEEMEMBERS(SoapObject mo) {
		this();
	}

	public String getIMISNum() {
		return IMISNum;
	}

	public void setIMISNum(String IMISNum) {
		this.IMISNum = IMISNum;
	}

	public String getOTPToVerify() {
		return OTPToVerify;
	}

	public void setOTPToVerify(String OTPToVerify) {
		this.OTPToVerify = OTPToVerify;
	}

	public String getNigraniMbrName() {
		return NigraniMbrName;
	}
	public void setNigraniMbrName(String nigraniMbrName) {
		this.NigraniMbrName = nigraniMbrName;
	}
	public String getMobileNo() {
		return MobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.MobileNo = mobileNo;
	}
	public String getGender() {
		return Gender;
	}
	public void setGender(String gender) {
		this.Gender = gender;
	}

	public String getISActivated() {
		return ISActivated;
	}

	public void setISActivated(String ISActivated) {
		this.ISActivated = ISActivated;
	}
}
