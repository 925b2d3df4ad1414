/*
 * Holds the data for one conversation row, which KonusmalarArrayAdapter reads when it binds that
 * row. Each field is a public String with a matching getter and setter, so code can fill it either
 * way. Flags such as mesajsayi, cevrimicidisi, premium and tuy are compared as text, so the
 * producer must store the exact literals the adapter checks, such as "0". Every field starts null,
 * and the adapter calls equals or length on most of them, so they must be set before the row is
 * shown.
 */
package com.telriza.telriza.telriza;

public class KonusmalarData {

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }

    public String getKonusmaid() {
        return konusmaid;
    }

    public void setKonusmaid(String konusmaid) {
        this.konusmaid = konusmaid;
    }

    public String getMesaj() {
        return mesaj;
    }

    public void setMesaj(String mesaj) {
        this.mesaj = mesaj;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }

    public String isim;
    public String konusmaid;
    public String mesaj;
    public String tuy;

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

    public String getMesajsayi() {
        return mesajsayi;
    }

    public void setMesajsayi(String mesajsayi) {
        this.mesajsayi = mesajsayi;
    }

    /**
     * The adapter reads this field directly rather than through getKisiid to build the thumbnail
     * path, so setting either way has the same effect.
     */
    public String kisiid;
    public String saat;
    public String mesajsayi;
    public String cevrimicidisi;

    public String getCevrimicidisi() {
        return cevrimicidisi;
    }

    public void setCevrimicidisi(String cevrimicidisi) {
        this.cevrimicidisi = cevrimicidisi;
    }

    public String getSongorulme() {
        return songorulme;
    }

    public void setSongorulme(String songorulme) {
        this.songorulme = songorulme;
    }

    public String songorulme;

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String premium;
}
