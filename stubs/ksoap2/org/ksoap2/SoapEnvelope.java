/*
 * Stand-in for the ksoap2 library (no registry serves it): a small SOAP 1.1 client with only the
 * members this app calls, written for it. See README.md, "stubs/".
 */
package org.ksoap2;

/** A SOAP envelope of one version; the body read back from the service is kept in bodyIn. */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** The first element of the answer's body: a SoapObject, or a SoapFault. */
    public Object bodyIn;

    /** Only SOAP 1.1 (VER11) is written. */
    public SoapEnvelope(int version) {
    }
}
