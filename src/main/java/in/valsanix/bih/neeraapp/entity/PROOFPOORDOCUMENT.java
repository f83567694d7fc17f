/*
 * Holds a document entry as a DOCID and DOCNAME string pair, both starting empty, with plain
 * getters and setters. The KvmSerializable methods report zero properties and return null.
 */
package in.valsanix.bih.neeraapp.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PROOFPOORDOCUMENT implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The field name does not match the class, but its value is PROOFPOORDOCUMENT.class.
	 */
	public static Class<PROOFPOORDOCUMENT> COLOURS_CLASS = PROOFPOORDOCUMENT.class;
	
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
	
	private String DOCID = "";
	private String DOCNAME = "";

	public String getDOCID() {
		return DOCID;
	}
	public void setDOCID(String DOCID) {
		this.DOCID = DOCID;
	}
	public String getDOCNAME() {
		return DOCNAME;
	}
	public void setDOCNAME(String DOCNAME) {
		this.DOCNAME = DOCNAME;
	}
}
