/*
 * Holds one record's values as plain strings with getters and setters, and does no parsing or
 * checking. Every field starts as null until its setter runs.
 */
package com.telriza.telriza.telriza;

public class SohbetlerData {
    /**
     * The fields are package-private, so code in this package can read or write them without going
     * through the accessors. Every value, including ones that look numeric or like flags, is
     * stored as a String exactly as it was set.
     */
    String kisiid,isim,sohbetid,odaismi,sonmesaj,sonmesajuserid,sonmesajusername,mesajsayi,onlinesayi,kalp,begendimMi,isAdmin,setPhoto;
    /**
     * These three follow the same rule: null until set, and kept verbatim.
     */
    String gizlilik,takip,takipdurum;
    /**
     * Each getter returns its field unchanged, so a value that was never set comes back as null,
     * not as an empty string.
     */
    public String getKisiid() {
        return kisiid;
    }

    public void setKisiid(String kisiid) {
        this.kisiid = kisiid;
    }

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }

    public String getSohbetid() {
        return sohbetid;
    }

    public void setSohbetid(String sohbetid) {
        this.sohbetid = sohbetid;
    }

    public String getOdaismi() {
        return odaismi;
    }

    public void setOdaismi(String odaismi) {
        this.odaismi = odaismi;
    }

    public String getSonmesaj() {
        return sonmesaj;
    }

    public void setSonmesaj(String sonmesaj) {
        this.sonmesaj = sonmesaj;
    }

    public String getSonmesajuserid() {
        return sonmesajuserid;
    }

    public void setSonmesajuserid(String sonmesajuserid) {
        this.sonmesajuserid = sonmesajuserid;
    }

    public String getSonmesajusername() {
        return sonmesajusername;
    }

    public void setSonmesajusername(String sonmesajusername) {
        this.sonmesajusername = sonmesajusername;
    }

    public String getMesajsayi() {
        return mesajsayi;
    }

    public void setMesajsayi(String mesajsayi) {
        this.mesajsayi = mesajsayi;
    }

    public String getOnlinesayi() {
        return onlinesayi;
    }

    public void setOnlinesayi(String onlinesayi) {
        this.onlinesayi = onlinesayi;
    }

    public String getKalp() {
        return kalp;
    }

    public void setKalp(String kalp) {
        this.kalp = kalp;
    }

    public String getBegendimMi() {
        return begendimMi;
    }

    public void setBegendimMi(String begendimMi) {
        this.begendimMi = begendimMi;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getSetPhoto() {
        return setPhoto;
    }

    public void setSetPhoto(String setPhoto) {
        this.setPhoto = setPhoto;
    }

    public String getGizlilik() {
        return gizlilik;
    }

    public void setGizlilik(String gizlilik) {
        this.gizlilik = gizlilik;
    }

    public String getTakip() {
        return takip;
    }

    public void setTakip(String takip) {
        this.takip = takip;
    }

    public String getTakipdurum() {
        return takipdurum;
    }

    public void setTakipdurum(String takipdurum) {
        this.takipdurum = takipdurum;
    }
}
