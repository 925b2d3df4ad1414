/*
 * Holds the same five String fields as OneCommentForChat plus begendimi and begenisayi, each with
 * a getter and setter. The no-argument constructor leaves all seven null.
 */
package com.telriza.telriza.telriza;

public class OneCommentForChatB {

	public String isim;
	public String comment;
	public String saat;
	public String kisiid;
	public String yorumid;
	public String begendimi;
	/**
	 * begenisayi is stored as a String, so a caller that needs a number must parse it. Parsing
	 * fails on null or on non-numeric text.
	 */
	public String begenisayi;

	public OneCommentForChatB() {

	}

	public String getIsim() {
		return isim;
	}

	public void setIsim(String isim) {
		this.isim = isim;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getSaat() {
		return saat;
	}

	public void setSaat(String saat) {
		this.saat = saat;
	}

	public String getKisiid() {
		return kisiid;
	}

	public void setKisiid(String kisiid) {
		this.kisiid = kisiid;
	}

	public String getYorumid() {
		return yorumid;
	}

	public void setYorumid(String yorumid) {
		this.yorumid = yorumid;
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


}
