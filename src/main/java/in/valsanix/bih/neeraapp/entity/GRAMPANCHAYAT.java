/*
 * Carries one gram panchayat's id and name. It is either built empty and filled through the
 * setters, or read from the PANCHAYAT_ID and PANCHAYAT_NAME properties of a SOAP reply object.
 */
package in.valsanix.bih.neeraapp.entity;

import org.ksoap2.serialization.SoapObject;

/**
 * Gram panchayat of a block, from the service's getGramPanchayatList or from M_PANCHAYAT.
 */
public class GRAMPANCHAYAT {
	public static Class<GRAMPANCHAYAT> GRAMPANCHAYAT_CLASS = GRAMPANCHAYAT.class;

	private String GramPanchayat_ID = "";
	private String GramPanchayat_NAME = "";

	public GRAMPANCHAYAT() {
	}

	/**
	 * Each property value is turned into text with toString; the fields keep "" only when the
	 * no-argument constructor is used instead.
	 */
	public GRAMPANCHAYAT(SoapObject obj) {
		GramPanchayat_ID = obj.getProperty("PANCHAYAT_ID").toString();
		GramPanchayat_NAME = obj.getProperty("PANCHAYAT_NAME").toString();
	}

	public String getGramPanchayat_ID() {
		return GramPanchayat_ID;
	}

	public void setGramPanchayat_ID(String GramPanchayat_ID) {
		this.GramPanchayat_ID = GramPanchayat_ID;
	}

	public String getGramPanchayat_NAME() {
		return GramPanchayat_NAME;
	}

	public void setGramPanchayat_NAME(String GramPanchayat_NAME) {
		this.GramPanchayat_NAME = GramPanchayat_NAME;
	}
}
