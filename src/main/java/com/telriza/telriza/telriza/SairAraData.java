/*
 * Holds one row for SairAraArrayAdapter: a display name, a sentence, a badge code and the person
 * id used in the thumbnail path. The fields are public and also exposed through getters and
 * setters.
 */
package com.telriza.telriza.telriza;

public class SairAraData {

    public String isim;
    public String cumle;
    /**
     * Compared by exact string against fixed badge codes in the adapter. It must not be null when
     * a row is bound.
     */
    public String tuy;
    public String kisiid;

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }

    public String getCumle() {
        return cumle;
    }

    public void setCumle(String cumle) {
        this.cumle = cumle;
    }

    public String getTuy() {
        return tuy;
    }

    public void setTuy(String tuy) {
        this.tuy = tuy;
    }

    public String getKisiid() {
        return kisiid;
    }

    public void setKisiid(String kisiid) {
        this.kisiid = kisiid;
    }
}
