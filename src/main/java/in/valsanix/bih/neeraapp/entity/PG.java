/*
 * Holds a PG as three strings (an ID, a name and a formation date), built empty or from a ksoap2
 * SoapObject. The KvmSerializable methods are stubs that report zero properties and return null.
 */
package in.valsanix.bih.neeraapp.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PG implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<PG> PG_CLASS = PG.class;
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
	
	private String PGID;
	private String PGName;
	private String FORMATION_DATE;

	public PG(){
		PGID="";
		PGName="";
		FORMATION_DATE="";
	}
	/**
	 * Copies "PG_ID", "PG_NAME" and "FORMATION_DATE" into the three fields by toString(). It does
	 * not call this(), but each field is assigned here, so none keeps a default.
	 */
	public PG(SoapObject mo) {
		PGID = mo.getProperty("PG_ID").toString();
		PGName = mo.getProperty("PG_NAME").toString();
		FORMATION_DATE=mo.getProperty("FORMATION_DATE").toString();
	}

	public String getFORMATION_DATE() {
		return FORMATION_DATE;
	}

	public void setFORMATION_DATE(String FORMATION_DATE) {
		this.FORMATION_DATE = FORMATION_DATE;
	}

	public String getPGID() {
		return PGID;
	}
	public void setPGID(String PGID) {
		this.PGID = PGID;
	}
	public String getPGName() {
		return PGName;
	}
	public void setPGName(String PGName) {
		this.PGName = PGName;
	}
}
