/*
 * Holds a mother unit as an ID and name pair, built empty or from a ksoap2 SoapObject. Its
 * KvmSerializable methods report zero properties and return null.
 */
package in.valsanix.bih.neeraapp.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MOTHERUNIT implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<MOTHERUNIT> MOTHERUNIT_CLASS = MOTHERUNIT.class;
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
	private String MOTHERUNIT_ID;
	private String MOTHERUNIT_NAME;

	public MOTHERUNIT(){
		MOTHERUNIT_ID="";
		MOTHERUNIT_NAME="";
	}

	/**
	 * Reads "MotherCode" into the ID and "MotherName" into the name. It does not call this(); both
	 * fields are set from the object instead.
	 */
	public MOTHERUNIT(SoapObject mo) {
		MOTHERUNIT_ID = mo.getProperty("MotherCode").toString();
		MOTHERUNIT_NAME = mo.getProperty("MotherName").toString();
	}
	public String getMOTHERUNIT_ID() {
		return MOTHERUNIT_ID;
	}
	/**
	 * The parameter name differs from the field, but the value is stored in MOTHERUNIT_ID.
	 */
	public void setMOTHERUNIT_ID(String SELCTION_FOR_ID) {
		this.MOTHERUNIT_ID = SELCTION_FOR_ID;
	}
	public String getMOTHERUNIT_NAME() {
		return MOTHERUNIT_NAME;
	}
	public void setMOTHERUNIT_NAME(String SELCTION_FOR_NAME) {
		this.MOTHERUNIT_NAME = SELCTION_FOR_NAME;
	}
}
