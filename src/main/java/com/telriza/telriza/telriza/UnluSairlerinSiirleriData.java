/*
 * Holds one poem row as String fields with getter and setter pairs and no checks or conversion.
 * The adapter reads the text, title, poet name and id, counts, like flag and photo id for display.
 * Fields start as null, so every field the adapter reads must be set before the row is shown.
 */
package com.telriza.telriza.telriza;

public class UnluSairlerinSiirleriData {

    String siirid;
    String baslik;
    /**
     * Any length is accepted here. The adapter shortens long texts only when it shows them.
     */
    String siir;
    String kisiisim;
    String kisiid;
    String okuma;
    String yorum;
    String kalp;
    /**
     * The adapter treats "0" as not liked and any other non-null value as liked.
     */
    String begendimMi;
    String gorulduMu;
    /**
     * Becomes the image file name with ".jpg" appended.
     */
    String fotoid;

    public String getSiirid() {
        return siirid;
    }

    public void setSiirid(String sid) {
        this.siirid = sid;
    }


    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String b) {
        this.baslik = b;
    }


    public String getSiir() {
        return siir;
    }

    public void setSiir(String s) {
        this.siir = s;
    }

    public String getKisiisim() {
        return kisiisim;
    }

    public void setKisiisim(String k) {
        this.kisiisim = k;
    }


    public String getKisiid() {
        return kisiid;
    }

    public void setKisiid(String k) {
        this.kisiid = k;
    }

    public String getOkuma() {
        return okuma;
    }

    public void setOkuma(String o) {
        this.okuma = o;
    }

    public String getYorum() {
        return yorum;
    }

    public void setYorum(String y) {
        this.yorum = y;
    }

    public String getKalp() {
        return kalp;
    }

    public void setKalp(String value) {
        kalp= value;
    }
    public String getBegendimMi() {
        return begendimMi;
    }

    public void setBegendimMi(String value) {
        begendimMi= value;
    }
    public String getGorulduMu() {
        return gorulduMu;
    }

    public void setGorulduMu(String value) {
        gorulduMu= value;
    }
    public String getFotoid() {
        return fotoid;
    }

    public void setFotoid(String value) {
        fotoid= value;
    }

}
