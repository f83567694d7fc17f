/*
 * Holds a selection option as an ID and name string pair with plain getters and setters. Both
 * fields start empty through their initializers. The KvmSerializable methods are stubs that report
 * zero properties and return null.
 */
package in.valsanix.bih.neeraapp.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SELECTIONFOR implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Despite its name, this field holds SELECTIONFOR.class, not the MOTHERUNIT type.
	 */
	public static Class<SELECTIONFOR> MOTHERUNIT_CLASS = SELECTIONFOR.class;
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
	private String SELCTION_FOR_ID = "";
	private String SELCTION_FOR_NAME = "";

	public String getSELCTION_FOR_ID() {
		return SELCTION_FOR_ID;
	}
	public void setSELCTION_FOR_ID(String SELCTION_FOR_ID) {
		this.SELCTION_FOR_ID = SELCTION_FOR_ID;
	}
	public String getSELCTION_FOR_NAME() {
		return SELCTION_FOR_NAME;
	}
	public void setSELCTION_FOR_NAME(String SELCTION_FOR_NAME) {
		this.SELCTION_FOR_NAME = SELCTION_FOR_NAME;
	}
}
