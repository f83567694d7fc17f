/*
 * Carries one tapper's row id, name, gram panchayat id and member type, all as text. They are
 * filled either from the four SOAP properties of the same names or left as "" by the plain
 * constructor.
 */
package in.valsanix.bih.neeraapp.entity;

import org.ksoap2.serialization.SoapObject;

/**
 * Tapper (neera producer) of a gram panchayat, PG or NONPG, from the service's getTapperList or
 * from TAPPERS_LIST.
 */
public class TAPPER_LIST {
	public static Class<TAPPER_LIST> TAPPER_LIST_CLASS = TAPPER_LIST.class;

	private String MEMBER_ROW_ID = "";
	private String MEMBER_NAME = "";
	private String PANCHAYAT_ID = "";
	private String MEMBER_TYPE = "";

	public TAPPER_LIST() {
	}

	/**
	 * PANCHAYAT_ID and MEMBER_TYPE have no setters, so this constructor is the only way to give
	 * them a value other than "".
	 */
	public TAPPER_LIST(SoapObject obj) {
		MEMBER_ROW_ID = obj.getProperty("MEMBER_ROW_ID").toString();
		MEMBER_NAME = obj.getProperty("MEMBER_NAME").toString();
		PANCHAYAT_ID = obj.getProperty("PANCHAYAT_ID").toString();
		MEMBER_TYPE = obj.getProperty("MEMBER_TYPE").toString();
	}

	public String getMEMBER_ROW_ID() {
		return MEMBER_ROW_ID;
	}

	public void setMEMBER_ROW_ID(String MEMBER_ROW_ID) {
		this.MEMBER_ROW_ID = MEMBER_ROW_ID;
	}

	public String getMEMBER_NAME() {
		return MEMBER_NAME;
	}

	public void setMEMBER_NAME(String MEMBER_NAME) {
		this.MEMBER_NAME = MEMBER_NAME;
	}

	public String getPANCHAYAT_ID() {
		return PANCHAYAT_ID;
	}

	public String getMEMBER_TYPE() {
		return MEMBER_TYPE;
	}
}
