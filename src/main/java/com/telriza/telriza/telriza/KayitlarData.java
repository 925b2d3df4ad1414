/*
 * Holds one record's string values as a mutable bean. Callers create it through the implicit
 * no-argument constructor, fill fields through the setters and read them back through the matching
 * getters. No method validates, converts or combines anything, so each getter returns the last
 * value its setter stored, or null if none was set. Because every field is a String, flags and
 * counts travel as text and any parsing is left to the caller.
 */
package com.telriza.telriza.telriza;

public class KayitlarData {

    /**
     * All fields are package-private, so code in the same package can read or write them directly
     * without the accessors. Each starts as null and keeps whatever is assigned, including null or
     * an empty string, with no check.
     */
    String videoCheck,videoizleniyorMu,wallpaper,hangisiir,begendimMi,gorulduMu,hediyeaktifmi,okuma, yorum, baslikgravity, siirgravity, saat, font, renk, kalp, tip, takipdurum, tuy,baslik,siir,kisiisim,kisifoto,siiryolu,onecikma,favori,hediyeid,dinliyorMu,dinleme,kayitYolu,dinledimi,premium,firstLabel,secondLabel,thirdLabel,labeluser,labeluserid;






    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getSiir() {
        return siir;
    }

    public void setSiir(String siir) {
        this.siir = siir;
    }

    public String getKisiisim() {
        return kisiisim;
    }

    public void setKisiisim(String kisiisim) {
        this.kisiisim = kisiisim;
    }

    /**
     * The lowercase k after get still fits JavaBeans naming, which maps both getkisifoto and
     * setkisifoto to a property called kisifoto. No getKisifoto method exists, so callers must use
     * this exact spelling.
     */
    public String getkisifoto() {
        return kisifoto;
    }

    public void setkisifoto(String kisifoto) {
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
    public void setYorum(String yorum) { this.yorum = yorum; }

    public String getKalp() {
        return kalp;
    }
    public void setKalp(String kalp) {
        this.kalp = kalp;

    }


    public String getTip() {
        return tip;
    }
    public void setTip(String tip) { this.tip = tip; }


    /**
     * The getter spells the name with a capital Y while setSiiryolu uses a lowercase y. Under
     * JavaBeans naming a reflection-based mapper therefore sees two separate properties: siirYolu,
     * which is read-only, and siiryolu, which is write-only.
     */
    public String getSiirYolu() {
        return siiryolu;
    }
    public void setSiiryolu(String siiryolu) { this.siiryolu = siiryolu; }


    public String getHangisiir() {
        return hangisiir;
    }
    public void setHangisiir(String hangisiir) {
        this.hangisiir = hangisiir;
    }

    public String getBaslikgravity() {
        return baslikgravity;
    }

    public void setBaslikgravity(String baslikgravity) {
        this.baslikgravity = baslikgravity;
    }

    public String getSiirgravity() {
        return siirgravity;
    }

    public void setSiirgravity(String siirgravity) {
        this.siirgravity = siirgravity;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }

    public String getTuy() {
        return tuy;
    }

    public void setTuy(String tuy) {
        this.tuy = tuy;
    }

    public String getBegendimMi() {
        return begendimMi;
    }

    public void setBegendimMi(String begendimMi) {
        this.begendimMi = begendimMi;
    }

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

    public String getFavori() {
        return favori;
    }
    public void setFavori(String favori) {
        this.favori = favori;

    }

    public String getHediyeaktifmi() {
        return hediyeaktifmi;
    }
    public void setHediyeaktifmi(String hediyeaktifmi) {
        this.hediyeaktifmi = hediyeaktifmi;

    }


    public String getHediyeid() {
        return hediyeid;
    }
    public void setHediyeid(String hediyeid) {
        this.hediyeid = hediyeid;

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


    /**
     * Held as a String rather than a boolean, so any test against a particular text is up to the
     * caller. A record whose setter was never called returns null, which must be handled before
     * calling methods such as equals on the result.
     */
    public String getPremium() {
        return premium;
    }
    public void setPremium(String premium) {
        this.premium = premium;

    }

    public String getTakipdurum() {
        return takipdurum;
    }
    public void setTakipdurum(String takipdurum) {
        this.takipdurum = takipdurum;

    }









    /**
     * firstLabel, secondLabel and thirdLabel are independent slots. Setting one never clears or
     * shifts the others, so a caller wanting to reset all three must call each setter.
     */
    public String getFirstLabel() {
        return firstLabel;
    }
    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;

    }




    public String getSecondLabel() {
        return secondLabel;
    }
    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;

    }



    public String getThirdLabel() {
        return thirdLabel;
    }
    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel = thirdLabel;

    }




    public String getVideoCheck() {
        return videoCheck;
    }
    public void setVideoCheck(String videoCheck) {
        this.videoCheck = videoCheck;

    }

    public String getVideoizleniyorMu() {
        return videoizleniyorMu;
    }
    public void setVideoizleniyorMu(String videoizleniyorMu) {
        this.videoizleniyorMu = videoizleniyorMu;

    }


    public String getWallpaper() {
        return wallpaper;
    }
    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;

    }






    /**
     * labeluser and labeluserid are set separately, so nothing here keeps them in step. A caller
     * that changes one must also set the other if the pair has to match.
     */
    public String getLabeluser() {
        return labeluser;
    }
    public void setLabeluser(String labeluser) {
        this.labeluser = labeluser;

    }

    public String getLabeluserid() {
        return labeluserid;
    }
    public void setLabeluserid(String labeluserid) {
        this.labeluserid = labeluserid;

    }




}
