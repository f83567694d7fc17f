/*
 * Holds one SHG record, with its PG and village, as six strings; the record is built empty or from
 * a ksoap2 SoapObject and changed through setters. The KvmSerializable methods report zero
 * properties and return null, so the fields are reached only through the getters and setters.
 */
package in.valsanix.bih.neeraapp.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SHG implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<SHG> SHG_CLASS = SHG.class;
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
	
	private String SHGID;
	private String SHGName;
	private String PGID;
	private String PGName;
	private String VILLAGECode;
	private String VILLAGEName;

	public SHG(){
		SHGID="";
		SHGName="";
		PGID="";
		PGName="";
		VILLAGECode="";
		VILLAGEName="";
	}
	
	/**
	 * Calls this() first, then reads "SHGId", "SHGName", "PGId" and "PGName". VILLAGECode and
	 * VILLAGEName are not read, so the earlier this() call is what leaves them as empty strings
	 * rather than null until their setters are called.
	 */
	public SHG(SoapObject mo) {
		this();
		SHGID = mo.getProperty("SHGId").toString();
		SHGName = mo.getProperty("SHGName").toString();
		PGID = mo.getProperty("PGId").toString();
		PGName = mo.getProperty("PGName").toString();
	}
	public String getVILLAGEName() {
		return VILLAGEName;
	}
	public void setVILLAGEName(String VILLAGEName) {
		this.VILLAGEName = VILLAGEName;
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
	public String getSHGID() {
		return SHGID;
	}
	public void setSHGID(String SHGID) {
		this.SHGID = SHGID;
	}
	public String getSHGName() {
		return SHGName;
	}
	public void setSHGName(String SHGName) {
		this.SHGName = SHGName;
	}
	public String getVILLAGECode() {
		return VILLAGECode;
	}
	public void setVILLAGECode(String VILLAGECode) {
		this.VILLAGECode = VILLAGECode;
	}
}
