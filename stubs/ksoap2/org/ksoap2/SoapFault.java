/*
 * Stand-in for the ksoap2 library (no registry serves it). See README.md, "stubs/".
 */
package org.ksoap2;

import java.io.IOException;

/** A soap:Fault answer; its message is the fault string the service sent. */
public class SoapFault extends IOException {

    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
