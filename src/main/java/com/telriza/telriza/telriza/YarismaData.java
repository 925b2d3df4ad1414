/*
 * Holds one record's fields, including text, layout, media, counters and flags, all stored as
 * Strings. Each field has one getter and one setter that only read or assign it, with no
 * validation, defaults or conversion. Flags and counts kept as Strings must be compared or parsed
 * by the caller.
 */
package com.telriza.telriza.telriza;

public class YarismaData {

    /**
     * All fields are package-private, so code in the same package can read or write them directly
     * and skip the accessors. Each starts as null until it is set.
     */
    String siir;
    String baslik;
    String baslikgravity;
    String siirgravity;
    String siiryolu;
    String kisiisim;
    String kisifoto;
    String okuma;
    String yorum;
    String tip;
    String kalp;
    String tuy;
    String saat;
    String begendimMi;
    String hangisiir;
    String gorulduMu;

    /**
     * No constructor is declared, so only the implicit no-argument one exists, and every field has
     * to be filled through setters or direct access.
     */
    String font;
    String renk;
    String onecikma;
    String favori;
    String hediyeaktifmi;
    String hediyeid;
    String dinliyorMu;
    String dinleme;
    String kayitYolu;
    String dinledimi;
    String premium;
    String takipdurum;
    String firstLabel;
    String secondLabel;
    String thirdLabel;
    String pstar;
    String isStared;
    String rank;
    String videoCheck;
    String videoizleniyorMu;
    String feelState;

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

    /**
     * The accessor names start with a lower-case k after get and set, so callers must spell them
     * exactly this way.
     */
    public String getkisifoto() {
        return kisifoto;
    }

    public void setkisifoto(String k) {
        this.kisifoto = k;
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

    public void setKalp(String k) {
        this.kalp = k;
    }


    public String getTip() {
        return tip;
    }

    public void setTip(String t) {
        this.tip = t;
    }

    /**
     * The getter capitalises Yolu but the matching setter below does not, so the two names differ
     * in case.
     */
    public String getSiirYolu() {
        return siiryolu;
    }

    public void setSiiryolu(String s) {
        this.siiryolu = s;
    }

    public String getHangisiir() {
        return hangisiir;
    }

    public void setHangisiir(String s) {
        this.hangisiir = s;
    }



    /**
     * Gravity values are kept as raw Strings. Turning them into a Gravity constant is left to
     * whoever applies them.
     */
    public String getBaslikgravity() {
        return baslikgravity;
    }

    public void setBaslikgravity(String value) {
        baslikgravity= value;
    }
    public String getSiirgravity() {
        return siirgravity;
    }
    public void setSiirgravity(String value) {
        siirgravity= value;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String value) {
        saat= value;
    }

    public String getTuy() {
        return tuy;
    }

    public void setTuy(String value) {
        tuy= value;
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

    /**
     * Font and colour are likewise plain Strings with no parsing or checks here.
     */
    public String getFont() {
        return font;
    }

    public void setFont(String value) {
        font= value;
    }

    public String getRenk() {
        return renk;
    }

    public void setRenk(String value) {
        renk= value;
    }

    public String getOnecikma() {
        return onecikma;
    }
    public void setOnecikma(String value) {
        onecikma= value;
    }

    public String getFavori() {
        return favori;
    }
    public void setFavori(String value) {
        favori= value;
    }

    public String getHediyeaktifmi() {
        return hediyeaktifmi;
    }
    public void setHediyeaktifmi(String value) {
        hediyeaktifmi= value;
    }
    public String getHediyeid() {
        return hediyeid;
    }
    public void setHediyeid(String value) {
        hediyeid= value;
    }
    public String getDinliyorMu() {
        return dinliyorMu;
    }
    public void setDinliyorMu(String value) {
        dinliyorMu= value;
    }
    public String getDinleme() {
        return dinleme;
    }
    public void setDinleme(String value) {
        dinleme= value;
    }
    public String getKayitYolu() {
        return kayitYolu;
    }
    public void setKayitYolu(String value) {
        kayitYolu= value;
    }
    public String getDinledimi() {
        return dinledimi;
    }
    public void setDinledimi(String value) {
        dinledimi= value;
    }
    public String getPremium() {
        return premium;
    }
    public void setPremium(String value) {
        premium= value;
    }

    public String getTakipdurum() {
        return takipdurum;
    }
    public void setTakipdurum(String value) {
        takipdurum= value;
    }


    public String getFirstLabel() {
        return firstLabel;
    }
    public void setFirstLabel(String value) {
        firstLabel= value;
    }

    public String getSecondLabel() {
        return secondLabel;
    }
    public void setSecondLabel(String value) {
        secondLabel= value;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }
    public void setThirdLabel(String value) {
        thirdLabel= value;
    }
    public String getPstar() {
        return pstar;
    }

    public void setPstar(String value) {
        pstar= value;
    }


    /**
     * Returns exactly what was last set, or null if nothing was.
     */
    public String getIsStared() {
        return isStared;
    }

    public void setIsStared(String value) {
        isStared= value;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String value) {
        rank= value;
    }

    public String getVideoCheck() {
        return videoCheck;
    }

    public void setVideoCheck(String value) {
        videoCheck= value;
    }

    public String getVideoizleniyorMu() {
        return videoizleniyorMu;
    }

    public void setVideoizleniyorMu(String value) {
        videoizleniyorMu= value;
    }

    public String getFeelState() {
        return feelState;
    }

    public void setFeelState(String value) {
        // Like every setter here, it assigns the value as given, so null or an empty string is
        // stored unchanged.
        feelState= value;
    }
}
