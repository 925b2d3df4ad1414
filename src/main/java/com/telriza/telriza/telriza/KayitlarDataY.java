/*
 * Carries one record's string values as a mutable bean in the same style as KayitlarData,
 * repeating its fields and adding more. It neither extends nor refers to that class, so the two
 * copies of each shared field are separate, and changing one class's members leaves the other
 * untouched. Callers build it with the implicit no-argument constructor, fill it through setters
 * and read it through getters that return the stored reference unchanged, or null when unset.
 * Every value is a String, including those with count or state in their names.
 */
package com.telriza.telriza.telriza;

public class KayitlarDataY {

    /**
     * Fields are package-private and start null, so same-package code can bypass the accessors. No
     * setter rejects null, empty or malformed text.
     */
    String siirsoz,isSuperLike,feelState, superLikeCount, pstar,destekci,isStared,repoemid,repoemstate,repoemsayi,yarismaid,isyarismasiir,videoCheck,videoizleniyorMu, wallpaper, hangisiir, begendimMi, gorulduMu, hediyeaktifmi, okuma, yorum, baslikgravity, siirgravity, saat, font, renk, kalp, tip, takipdurum, tuy, baslik, siir, kisiisim, kisifoto, siiryolu, onecikma, favori, hediyeid, dinliyorMu, dinleme, kayitYolu, dinledimi, premium, firstLabel, secondLabel, thirdLabel, labeluser, labeluserid, isimnickiki, hikayeCheck, hikayeGorulduMu;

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
     * This is the same lowercase-k accessor pair as in KayitlarData, so JavaBeans naming yields a
     * property named kisifoto. No getKisifoto method exists.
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


    /**
     * The getter uses a capital Y but setSiiryolu uses a lowercase y. Under JavaBeans naming the
     * getter therefore reads property siirYolu and the setter writes property siiryolu, and
     * reflection-based mapping treats them as different names.
     */
    public String getSiirYolu() {
        return siiryolu;
    }

    public void setSiiryolu(String siiryolu) {
        this.siiryolu = siiryolu;
    }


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


    public String getPstar() {
        return pstar;
    }

    public void setPstar(String pstar) {
        this.pstar = pstar;

    }

    /**
     * A getIs prefix on a String field gives the JavaBeans property isStared rather than stared,
     * because the is-prefix shortcut applies only to boolean getters. The same holds for
     * getIsyarismasiir and getIsSuperLike.
     */
    public String getIsStared() {
        return isStared;
    }

    public void setIsStared(String isStared) {
        this.isStared = isStared;

    }



    /**
     * yarismaid and isyarismasiir are set independently. Nothing here ties one to the other, so
     * the caller must keep them consistent itself.
     */
    public String getYarismaid() {
        return yarismaid;
    }

    public void setYarismaid(String yarismaid) {
        this.yarismaid = yarismaid;

    }


    public String getIsyarismasiir() {
        return isyarismasiir;
    }

    public void setIsyarismasiir(String isyarismasiir) {
        this.isyarismasiir = isyarismasiir;

    }


    /**
     * hikayeCheck and hikayeGorulduMu have separate setters, so setting one leaves the other at
     * whatever it held, which is null by default.
     */
    public String getHikayeCheck() {
        return hikayeCheck;
    }
    public void setHikayeCheck(String hikayeCheck) {
        this.hikayeCheck = hikayeCheck;

    }

    public String getHikayeGorulduMu() {
        return hikayeGorulduMu;
    }
    public void setHikayeGorulduMu(String hikayeGorulduMu) {
        this.hikayeGorulduMu = hikayeGorulduMu;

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
     * labeluser and labeluserid are stored apart, so updating one does not touch the other.
     * Callers that need them to match must set both.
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


    public String getIsimnickiki() {
        return isimnickiki;
    }
    public void setIsimnickiki(String isimnickiki) {
        this.isimnickiki = isimnickiki;

    }



    /**
     * repoemid, repoemstate and repoemsayi are three unlinked slots as far as this class goes.
     * repoemsayi is text, so a caller incrementing it must parse it first; for example, "4"
     * concatenated with 1 gives "41" rather than 5.
     */
    public String getRepoemid() {
        return repoemid;
    }
    public void setRepoemid(String repoemid) {
        this.repoemid = repoemid;

    }


    public String getRepoemstate() {
        return repoemstate;
    }
    public void setRepoemstate(String repoemstate) {
        this.repoemstate = repoemstate;

    }


    public String getRepoemsayi() {
        return repoemsayi;
    }
    public void setRepoemsayi(String repoemsayi) {
        this.repoemsayi = repoemsayi;

    }


    /**
     * This flag is kept apart from superLikeCount, so changing it leaves the count unchanged.
     * Callers must update both when they have to agree.
     */
    public String getIsSuperLike() {
        return isSuperLike;
    }
    public void setIsSuperLike(String isSuperLike) {
        this.isSuperLike = isSuperLike;

    }


    /**
     * The count is stored as a String, so any arithmetic needs parsing first. Integer.parseInt
     * throws NumberFormatException for null, an empty string or non-digit text, so an unset record
     * needs a default before it is parsed.
     */
    public String getSuperLikeCount() {
        return superLikeCount;
    }
    public void setSuperLikeCount(String superLikeCount) {
        this.superLikeCount = superLikeCount;

    }



    public String getFeelState() {
        return feelState;
    }
    public void setFeelState(String feelState) {
        this.feelState = feelState;

    }

    /**
     * Returns the stored reference itself, so two calls with no setter call between them give the
     * same String instance.
     */
    public String getSiirsoz() {
        return siirsoz;
    }
    public void setSiirsoz(String siirsoz) {
        this.siirsoz = siirsoz;

    }

    public String getDestekci() {
        return destekci;
    }
    public void setDestekci(String destekci) {
        this.destekci = destekci;

    }
}
