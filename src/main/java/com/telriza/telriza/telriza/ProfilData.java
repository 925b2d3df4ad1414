/*
 * A plain value holder of 22 String fields, each with one getter and one setter that store and
 * return the value with no checks, conversion or defaults, so any field not set reads as null.
 */
package com.telriza.telriza.telriza;

public class ProfilData {
    /**
     * Package-private, so code in this package can read and write these fields directly and bypass
     * the setters.
     */
    String baslik, siir, kisiisim, kisifoto, okuma, yorum,kalp,tip,siiryolu,hangisiir,baslikgravity,siirgravity;
    /**
     * saat is the only private field here, reachable only through getSaat and setSaat.
     */
    private String saat;
    String begendimMi,gorulduMu;
    String font, renk;
    String onecikma;
    /**
     * Every field is a String, so callers compare and sort by text; for example "1" and "01" are
     * different values, and "10" sorts before "9".
     */
    String dinliyorMu,dinleme, kayitYolu,dinledimi;


    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {this.baslik = baslik;}

    public String getSiir() {return siir;}

    public void setSiir(String siir) {this.siir = siir;}

    public String getKisiisim() {return kisiisim;}

    public void setKisiisim(String kisiisim) {this.kisiisim = kisiisim;}

    /**
     * These accessors are spelled getkisifoto and setkisifoto with a lowercase k; callers must use
     * that exact spelling.
     */
    public String getkisifoto() {return kisifoto;}

    public void setkisifoto(String kisifoto) {this.kisifoto = kisifoto;}

    public String getOkuma() {
        return okuma;
    }

    public void setOkuma(String okuma) {
        this.okuma = okuma;
    }

    public String getYorum() {return yorum;}

    public void setYorum(String yorum) {this.yorum = yorum;}

    public String getKalp() {return kalp;}

    public void setKalp(String kalp) {this.kalp = kalp;}

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {this.tip = tip;}

    /**
     * The getter is getSiirYolu while the setter is setSiiryolu, so JavaBeans introspection
     * reports two one-sided properties, siirYolu and siiryolu, instead of one.
     */
    public String getSiirYolu() {
        return siiryolu;
    }

    public void setSiiryolu(String siiryolu) {this.siiryolu = siiryolu;}

    public String getHangisiir() {
        return hangisiir;
    }

    public void setHangisiir(String hangisiir) {this.hangisiir = hangisiir;}

    public String getBaslikgravity() {return baslikgravity;}

    public void setBaslikgravity(String baslikgravity) {this.baslikgravity = baslikgravity;}

    public String getSiirgravity() {return siirgravity;}

    public void setSiirgravity(String siirgravity) {this.siirgravity = siirgravity;}

    public String getSaat() {
        return saat;
    }
    public void setSaat(String saat) {this.saat = saat;}

    public String getBegendimMi() {
        return begendimMi;
    }

    public void setBegendimMi(String begendimMi) {this.begendimMi = begendimMi;}

    public String getGorulduMu() {
        return gorulduMu;
    }

    public void setGorulduMu(String gorulduMu) {
        this.gorulduMu = gorulduMu;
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

    public String getOnecikma() {
        return onecikma;
    }

    public void setOnecikma(String onecikma) {
        this.onecikma = onecikma;
    }

    public String getDinliyorMu() {
        return dinliyorMu;
    }

    public void setDinliyorMu(String dinliyorMu) {
        this.dinliyorMu = dinliyorMu;
    }

    public String getDinleme() {
        return dinleme;
    }

    public void setDinleme(String dinleme) {
        this.dinleme = dinleme;
    }

    public String getKayitYolu() {
        return kayitYolu;
    }

    public void setKayitYolu(String kayitYolu) {
        this.kayitYolu = kayitYolu;
    }

    public String getDinledimi() {
        return dinledimi;
    }

    public void setDinledimi(String dinledimi) {
        this.dinledimi = dinledimi;
    }
}
