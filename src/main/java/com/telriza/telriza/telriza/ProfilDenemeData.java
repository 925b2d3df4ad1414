/*
 * A plain value holder with 47 String fields, each with one getter and one setter that store and
 * return the value unchanged. It declares its own copies of every ProfilData field instead of
 * extending that class, so a field added to one class does not appear in the other. Nothing is
 * validated or defaulted, so any field not set reads as null.
 */
package com.telriza.telriza.telriza;

public class ProfilDenemeData {
    /**
     * Package-private, so same-package code may assign these fields directly and skip the setters;
     * kisisimForProfil is separate from kisiisim, with its own accessors, and the two never sync.
     */
    String baslik, siir, kisiisim, kisisimForProfil,kisifoto, okuma, yorum,kalp,tip,siiryolu,hangisiir,baslikgravity,siirgravity,siirsoz;
    /**
     * saat is the only private field, so it can be reached only through getSaat and setSaat.
     */
    private String saat;
    String begendimMi,gorulduMu;
    String font, renk;
    String onecikma,profilMi;
    /**
     * Counts and states alike are stored as text, so callers must parse before any arithmetic; as
     * Strings, "10" sorts before "9" and "007" does not equal "7".
     */
    String takipsayi, takipcisayi,begenisayi,cumle,leveltuy,kisilevelisim,kayityokmu,takipdurumm;
    /**
     * favori is declared in this group, but its accessors sit much earlier, right after those for
     * onecikma.
     */
    String fotoyenile, dinliyorMu,dinleme, kayitYolu,dinledimi,favori;
    String firstLabel,secondLabel,thirdLabel,videoCheck,videoizleniyorMu, wallpaper;
    String labeluser,labeluserid,repoemsayi;
    String isSuperLike,superLikeCount, feelState;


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
     * getSiirYolu pairs with setSiiryolu, which differ in capitalisation, so JavaBeans
     * introspection reports siirYolu as read-only and siiryolu as write-only.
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

    public String getFavori() {
        return favori;
    }

    public void setFavori(String favori) {
        this.favori = favori;
    }

    public String getProfilMi() {
        return profilMi;
    }

    public void setProfilMi(String profilMi) {
        this.profilMi = profilMi;
    }

    public String getTakipsayi() {
        return takipsayi;
    }

    public void setTakipsayi(String takipsayi) {
        this.takipsayi = takipsayi;
    }

    public String getTakipcisayi() {
        return takipcisayi;
    }

    public void setTakipcisayi(String takipcisayi) {
        this.takipcisayi = takipcisayi;
    }

    public String getBegenisayi() {
        return begenisayi;
    }

    public void setBegenisayi(String begenisayi) {this.begenisayi = begenisayi;}

    public String getCumle() {
        return cumle;
    }

    public void setCumle(String cumle) {
        this.cumle = cumle;
    }

    public String getLeveltuy() {
        return leveltuy;
    }

    public void setLeveltuy(String leveltuy) {
        this.leveltuy = leveltuy;
    }

    /**
     * Reads kisisimForProfil, not kisiisim; each is set through its own setter.
     */
    public String getKisisimForProfil() {
        return kisisimForProfil;
    }

    public void setKisisimForProfil(String kisisimForProfil) {
        this.kisisimForProfil = kisisimForProfil;
    }

    public String getKisilevelisim() {
        return kisilevelisim;
    }

    public void setKisilevelisim(String kisilevelisim) {
        this.kisilevelisim = kisilevelisim;
    }

    public String getKayityokmu() {
        return kayityokmu;
    }

    public void setKayityokmu(String kayityokmu) {
        this.kayityokmu = kayityokmu;
    }

    public String getFotoyenile() {
        return fotoyenile;
    }

    public void setFotoyenile(String fotoyenile) {
        this.fotoyenile = fotoyenile;
    }

    public String getTakipdurumm() {
        return takipdurumm;
    }

    public void setTakipdurumm(String takipdurumm) {
        this.takipdurumm = takipdurumm;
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

    public String getRepoemsayi() {
        return repoemsayi;
    }
    public void setRepoemsayi(String repoemsayi) {
        this.repoemsayi = repoemsayi;
    }

    /**
     * Returns and takes a String, not a boolean, so callers test it by text comparison.
     */
    public String getIsSuperLike() {
        return isSuperLike;
    }

    public void setIsSuperLike(String isSuperLike) {
        this.isSuperLike = isSuperLike;
    }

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
     * siirsoz is declared with the first group of fields, but its accessors come last in the
     * class.
     */
    public String getSiirsoz() {
        return siirsoz;
    }

    public void setSiirsoz(String siirsoz) {
        this.siirsoz = siirsoz;
    }

}
