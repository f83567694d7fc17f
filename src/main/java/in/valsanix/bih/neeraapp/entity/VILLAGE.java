/*
 * Carries one village's code and name as text. They are read from a SOAP reply's VILLAGE_ID and
 * VILLAGE_NAME properties, or start as "" and are set through the setters.
 */
package in.valsanix.bih.neeraapp.entity;

import org.ksoap2.serialization.SoapObject;

/**
 * Village of a gram panchayat, from the service's getVillageList or from M_VILLAGE.
 */
public class VILLAGE {
	public static Class<VILLAGE> VILLAGE_CLASS = VILLAGE.class;

	private String Village_Code = "";
	private String Village_Name = "";

	public VILLAGE() {
	}

	/**
	 * The property names differ from the field names: VILLAGE_ID fills Village_Code and
	 * VILLAGE_NAME fills Village_Name.
	 */
	public VILLAGE(SoapObject obj) {
		Village_Code = obj.getProperty("VILLAGE_ID").toString();
		Village_Name = obj.getProperty("VILLAGE_NAME").toString();
	}

	public String getVillage_Code() {
		return Village_Code;
	}

	public void setVillage_Code(String Village_Code) {
		this.Village_Code = Village_Code;
	}

	public String getVillage_Name() {
		return Village_Name;
	}

	public void setVillage_Name(String Village_Name) {
		this.Village_Name = Village_Name;
	}
}
