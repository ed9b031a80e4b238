// Stand-in for the ksoap2 library (not available from any registry): a small replacement
// holding only the members the app's code uses.
package org.ksoap2;

/** The SOAP version constant and the version an envelope was made for. */
public class SoapEnvelope {
    public static final int VER11 = 110;

    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
