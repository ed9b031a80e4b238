// Stand-in for the ksoap2 library (not available from any registry): a small replacement
// of SoapPrimitive, a leaf element's text.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
