/*
 * Wraps a single string, siiryaz, with a plain getter and setter.
 */
package com.telriza.telriza.telriza;

public class SiirYazData {

    String siiryaz;

    public String getSiiryaz() {
        return siiryaz;
    }

    public void setSiiryaz(String siiryaz) {
        this.siiryaz = siiryaz;
    }

}
