/*
 * Holds one poem's title, id and selection marker as plain strings, with matching getters and
 * setters and no checks.
 */
package com.telriza.telriza.telriza;

public class SiirSecData {


/**
 * Package-private, so classes in this package can also set these directly.
 */
String baslik,secildimi,hangisiir;

    public String getHangisiir() {
        return hangisiir;
    }

    public void setHangisiir(String hangisiir) {
        this. hangisiir = hangisiir;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getSecildimi() {
        return secildimi;
    }

    public void setSecildimi(String secildimi) {
        this.secildimi = secildimi;
    }

}
