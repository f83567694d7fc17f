/*
 * Holds one member record as strings: SHG, PG, member, husband and village fields. It is filled
 * either field by field through setters or in one step from a ksoap2 SoapObject. The
 * KvmSerializable methods are empty: they report zero properties and return null, so the object
 * exposes nothing through that interface, and its data moves only through the getters and setters.
 * It also implements java.io.Serializable, so the whole object can be passed where Java
 * serialization is used.
 */
package in.valsanix.bih.neeraapp.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MEMBERS implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<MEMBERS> MEMBERS_CLASS = MEMBERS.class;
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
	private String MEMBER_ID;
	private String MEMBER_Name;
	private String HUSBAND_Name;
	private String Village_Nme;
	private String Village_Id;
	/**
	 * Starts all nine fields as empty strings, so the getter of any unset field returns "" rather
	 * than null.
	 */
	public MEMBERS(){
		SHGID="";
		SHGName="";
		PGID="";
		PGName="";
		MEMBER_ID="";
		MEMBER_Name="";
		HUSBAND_Name="";
		Village_Nme="";
		Village_Id="";
	}
	/**
	 * Calls this() first so that every field starts empty, then copies eight named properties by
	 * toString(). Village_Nme has no property read here, so it stays "" until setVillage_Nme is
	 * called.
	 */
	public MEMBERS(SoapObject mo) {
		this();
		SHGID = mo.getProperty("SHGId").toString();
		SHGName = mo.getProperty("SHGName").toString();
		PGID = mo.getProperty("PGId").toString();
		PGName = mo.getProperty("PGName").toString();
		MEMBER_ID = mo.getProperty("MEMBERId").toString();
		MEMBER_Name = mo.getProperty("MEMBERName").toString();
		HUSBAND_Name = mo.getProperty("HusbandName").toString();
		Village_Id= mo.getProperty("VILLAGEId").toString();
	}
	public String getVillage_Id() {
		return Village_Id;
	}
	public void setVillage_Id(String village_Id) {
		Village_Id = village_Id;
	}
	public String getVillage_Nme() {
		return Village_Nme;
	}
	public void setVillage_Nme(String village_Nme) {
		Village_Nme = village_Nme;
	}
	public String getHUSBAND_Name() {
		return HUSBAND_Name;
	}
	public void setHUSBAND_Name(String HUSBAND_Name) {
		this.HUSBAND_Name = HUSBAND_Name;
	}
	public String getSHGID() {
		return SHGID;
	}
	public void setSHGID(String SHGID) {
		this.SHGID = SHGID;
	}
	public String getPGName() {
		return PGName;
	}
	public void setPGName(String PGName) {
		this.PGName = PGName;
	}
	public String getPGID() {
		return PGID;
	}
	public void setPGID(String PGID) {
		this.PGID = PGID;
	}
	public String getSHGName() {
		return SHGName;
	}
	public void setSHGName(String sHGName) {
		SHGName = sHGName;
	}
	public String getMEMBER_ID() {
		return MEMBER_ID;
	}
	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}
	public String getMEMBER_Name() {
		return MEMBER_Name;
	}
	public void setMEMBER_Name(String mEMBER_Name) {
		MEMBER_Name = mEMBER_Name;
	}
}
