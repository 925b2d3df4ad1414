/*
 * Plain holder of one poem's string values, each with a getter and a setter and no checks or
 * conversion. Fields are package-private, so code in the same package can also set them directly.
 * Every field stays null until it is set.
 */
package com.telriza.telriza.telriza;

public class SiirOkuData {

    String hangisiir;
    /**
     * Read by SiirOkuAdapter, which calls length on it, so it must be set before the entry is
     * displayed.
     */
    String baslik;
    /**
     * Shown as-is by SiirOkuAdapter as the row's count text.
     */
    String okuma;
    String siir;
    String siirg;
    String baslikg;
    String font;
    String renk;
    String fotovarmi;
    String begendimi;
    String begenisayi;
    String tuy;
    String okudumu;

    /**
     * Accessors return the stored reference unchanged and setters overwrite it, null included.
     */
    public String getHangisiir() {
        return hangisiir;
    }

    public void setHangisiir(String hangisiir) {
        this.hangisiir = hangisiir;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getOkuma() {
        return okuma;
    }

    public void setOkuma(String okuma) {
        this.okuma = okuma;
    }

    public String getSiir() {
        return siir;
    }

    public void setSiir(String siir) {
        this.siir = siir;
    }

    public String getSiirg() {
        return siirg;
    }

    public void setSiirg(String siirg) {
        this.siirg = siirg;
    }

    public String getBaslikg() {
        return baslikg;
    }

    public void setBaslikg(String baslikg) {
        this.baslikg = baslikg;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getRenk() {
        return renk;
    }

    public void setRenk(String renk) {
        this.renk = renk;
    }

    public String getFotovarmi() {
        return fotovarmi;
    }

    public void setFotovarmi(String fotovarmi) {
        this.fotovarmi = fotovarmi;
    }

    public String getBegendimi() {
        return begendimi;
    }

    public void setBegendimi(String begendimi) {
        this.begendimi = begendimi;
    }

    public String getBegenisayi() {
        return begenisayi;
    }

    public void setBegenisayi(String begenisayi) {
        this.begenisayi = begenisayi;
    }

    public String getTuy() {
        return tuy;
    }

    public void setTuy(String tuy) {
        this.tuy = tuy;
    }

    public String getOkudumu() {
        return okudumu;
    }

    public void setOkudumu(String okudumu) {
        this.okudumu = okudumu;
    }

}
