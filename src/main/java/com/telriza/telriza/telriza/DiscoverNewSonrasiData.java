/*
 * Holds one record as plain String fields, with a getter and a setter for each, on top of whatever
 * KayitlarDataY already carries. Nothing is computed or checked: a setter stores the reference it
 * is given, and the matching getter hands that same reference back. Callers fill an instance field
 * by field and read it later. Every field is null until its setter runs. Numeric or yes/no values
 * arrive and leave as text, so parsing is left to the code that reads them.
 */
package com.telriza.telriza.telriza;

/**
 * Extends KayitlarDataY, so an instance can be passed wherever that type is expected while also
 * carrying the extra fields declared below.
 */
public class DiscoverNewSonrasiData extends KayitlarDataY {

	/**
	 * The fields have no access modifier, so classes in the same package can read and write them
	 * directly without the accessors; such writes skip the setters but are still seen by the
	 * getters.
	 */
	String baslik;
	String siir;
	String kisiisim;
	String kisifoto;
	String okuma;
	String yorum;
	String kalp;
	String tip;
	String siiryolu;
	String hangisiir;
	String baslikgravity;
	String siirgravity;
	String saat;
	String tuy;
	String begendimMi;
	String gorulduMu;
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
	/**
	 * The three label fields are independent values; the class does not require them to be filled
	 * in order or together.
	 */
	String firstLabel;
	String secondLabel;
	String thirdLabel;
	String pstar;
	String isStared;
	String yarismaid;
	String isyarismasiir;
	String hikayeCheck;
	String hikayeGorulduMu;
	String videoCheck;
	String videoizleniyorMu;
	String wallpaper;
	String labeluser;
	String labeluserid;
	String isimnickiki;
	String repoemid;
	String repoemstate;
	String repoemsayi;
	/**
	 * Declared here, but its getter and setter sit at the end of the class after those for
	 * siirsoz, so accessor order does not mirror field order.
	 */
	String destekci;
	String rank;
	/**
	 * Even fields whose names read like flags or counts, such as isSuperLike and superLikeCount,
	 * are Strings; comparing them needs equals, since == on two Strings compares references.
	 */
	String isSuperLike;
	String superLikeCount;
	String feelState;
	String siirsoz;

	/**
	 * No getter copies or trims its value, and no setter rejects null or empty text; an empty
	 * string stays empty and null stays null.
	 */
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
	 * The accessor names do not share one casing: this pair uses a lowercase k, while the siiryolu
	 * pair below is getSiirYolu and setSiiryolu, so callers and any code matching on method names
	 * must use the exact spelling.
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

	public String getIsStared() {
		return isStared;
	}

	public void setIsStared(String isStared) {
		this.isStared = isStared;
	}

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
	 * These one-line accessors behave exactly like the multi-line ones above; only the layout
	 * differs.
	 */
	public String getLabeluser() {return labeluser;}
	public void setLabeluser(String labeluser) {this.labeluser = labeluser;}

	public String getLabeluserid() {return labeluserid;}
	public void setLabeluserid(String labeluserid) {this.labeluserid = labeluserid;}

	public String getIsimnickiki() {return isimnickiki;}
	public void setIsimnickiki(String isimnickiki) {this.isimnickiki = isimnickiki;}

	/**
	 * The three repoem fields are set and read independently; nothing here keeps them consistent,
	 * so a caller updating one must update the others itself.
	 */
	public String getRepoemid() {return repoemid;}
	public void setRepoemid(String repoemid) {this.repoemid = repoemid;}
	public String getRepoemstate() {return repoemstate;}
	public void setRepoemstate(String repoemstate) {this.repoemstate = repoemstate;}
	public String getRepoemsayi() {return repoemsayi;}
	public void setRepoemsayi(String repoemsayi) {this.repoemsayi = repoemsayi;}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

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
