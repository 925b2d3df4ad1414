/*
 * Plain holder of three strings; the id accessors are spelled with a dotted capital İ, so callers
 * must use getİd and setİd exactly.
 */
package com.telriza.telriza.telriza;

public class DiscoverData {
    String baslik;
    String id;
    String siirSayi;
    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }
    public String getSiirSayi() {
        return siirSayi;
    }

    public void setSiirSayi(String siirSayi) {
        this.siirSayi = siirSayi;
    }
    public String getİd() {
        return id;
    }

    public void setİd(String id) {
        this.id = id;
    }


}
