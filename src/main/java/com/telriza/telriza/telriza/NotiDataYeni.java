/*
 * Holds ten public String fields. Each field has a matching getter and setter. Callers can read or
 * write each field either directly or through its accessor, with the same effect.
 */
package com.telriza.telriza.telriza;

/**
 * There is no declared constructor, so the implicit no-argument one leaves every field null until
 * it is set. Any caller that compares a field with equals must set that field first.
 */
public class NotiDataYeni {

    /**
     * Every field is a String, including hediyemi and aktifmi. A comparison on any of them has to
     * be made against string values, not booleans or numbers.
     */
    public String isim;
    public String baslik;
    public String yazi;
    public String comment;
    public String saat;
    public String kisiid;
    public String hangisiir;
    public String hediyemi;
    public String hediye;
    public String aktifmi;

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getYazi() {
        return yazi;
    }

    public void setYazi(String yazi) {
        this.yazi = yazi;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }

    public String getKisiid() {
        return kisiid;
    }

    public void setKisiid(String kisiid) {
        this.kisiid = kisiid;
    }

    public String getHangisiir() {
        return hangisiir;
    }

    public void setHangisiir(String hangisiir) {
        this.hangisiir = hangisiir;
    }

    public String getHediyemi() {
        return hediyemi;
    }

    public void setHediyemi(String hediyemi) {
        this.hediyemi = hediyemi;
    }

    public String getHediye() {
        return hediye;
    }

    public void setHediye(String hediye) {
        this.hediye = hediye;
    }

    public String getAktifmi() {
        return aktifmi;
    }

    public void setAktifmi(String aktifmi) {
        this.aktifmi = aktifmi;
    }


}
