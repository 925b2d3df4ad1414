/*
 * Holds one book row for SiirKitaplariArrayAdapter as package-private string fields with getters
 * and setters. The adapter reads them to build image paths, pick the badge and heart, truncate the
 * description and compute the age text.
 */
package com.telriza.telriza.telriza;

public class SiirKitaplariData {

    /**
     * Package-private, so code in this package can read and set the fields directly as well as
     * through the accessors.
     */
    String kitapisim;
    String kitapid;
    /**
     * The adapter cuts this to 60 characters plus "..." when it is 60 or longer, so it must not be
     * null.
     */
    String aciklama;
    String kisiisim;
    /**
     * Used as both folder and file name of the profile thumbnail path.
     */
    String kisifoto;
    String okuma;
    String kalp;
    String yorum;
    String tip;
    String siirsayi;
    String kitapfoto;
    /**
     * Used as both folder and file name of the book image path.
     */
    String fotoid;
    /**
     * Matched by exact string against fixed badge codes. A value matching none of them leaves the
     * badge image unchanged.
     */
    String tuy;
    /**
     * Must follow "yyyy-MM-dd HH:mm:ss" to parse. When a day or more has passed, it is also shown
     * unchanged.
     */
    String saat;
    /**
     * Only "0" means the empty heart is shown.
     */
    String begendimMi;
    /**
     * Only "0" hides the premium mark.
     */
    String premium;
    String setGorulduMu;

    public String getKitapisim() {
        return kitapisim;
    }

    public void setKitapisim(String kitapisim) {
        this.kitapisim = kitapisim;
    }

    public String getKitapid() {
        return kitapid;
    }

    public void setKitapid(String kitapid) {
        this.kitapid = kitapid;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public String getKisiisim() {
        return kisiisim;
    }

    public void setKisiisim(String kisiisim) {
        this.kisiisim = kisiisim;
    }

    public String getKisifoto() {
        return kisifoto;
    }

    public void setKisifoto(String kisifoto) {
        this.kisifoto = kisifoto;
    }

    public String getOkuma() {
        return okuma;
    }

    public void setOkuma(String okuma) {
        this.okuma = okuma;
    }

    public String getYorum() {
        return yorum;
    }

    public void setYorum(String yorum) {
        this.yorum = yorum;
    }

    public String getKalp() {
        return kalp;
    }

    public void setKalp(String kalp) {
        this.kalp = kalp;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getSiirsayi() {
        return siirsayi;
    }

    public void setSiirsayi(String siirsayi) {
        this.siirsayi = siirsayi;
    }

    public String getKitapfoto() {
        return kitapfoto;
    }

    public void setKitapfoto(String kitapfoto) {
        this.kitapfoto = kitapfoto;
    }

    public String getTuy() {
        return tuy;
    }

    public void setTuy(String tuy) {
        this.tuy = tuy;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }

    public String getBegendimMi() {
        return begendimMi;
    }

    public void setBegendimMi(String begendimMi) {
        this.begendimMi = begendimMi;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getFotoid() {
        return fotoid;
    }

    public void setFotoid(String fotoid) {
        this.fotoid = fotoid;
    }

    public String getSetGorulduMu() {
        return setGorulduMu;
    }

    public void setSetGorulduMu(String setGorulduMu) {
        this.setGorulduMu = setGorulduMu;
    }
}
