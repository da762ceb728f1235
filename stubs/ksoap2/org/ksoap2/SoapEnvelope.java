// Replacement for kSOAP2's SoapEnvelope, which no registry here serves: only what KSoap uses, the
// SOAP 1.1 version and the envelope's namespace.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
