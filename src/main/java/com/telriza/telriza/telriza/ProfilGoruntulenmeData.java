package com.telriza.telriza.telriza;

/**
 * Holder for one "who viewed my profile" row. Every field is a raw String. id is the view record
 * the reveal request sends, isim and yazi are the shown name and text, saat the time as the server
 * wrote it, kisiid the viewer's user id (empty for a hidden viewer) and gizlilik "1" for a hidden
 * viewer, "0" otherwise. Nothing here parses or checks values.
 */
public class ProfilGoruntulenmeData {

    public String id;
    public String isim;
    public String yazi;
    public String kisiid;
    public String gizlilik;
    public String saat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }

    public String getYazi() {
        return yazi;
    }

    public void setYazi(String yazi) {
        this.yazi = yazi;
    }

    public String getKisiid() {
        return kisiid;
    }

    public void setKisiid(String kisiid) {
        this.kisiid = kisiid;
    }

    public String getGizlilik() {
        return gizlilik;
    }

    public void setGizlilik(String gizlilik) {
        this.gizlilik = gizlilik;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }
}
