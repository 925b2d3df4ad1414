/*
 * Holds five public String fields for one entry, each with a getter and setter. An explicit empty
 * no-argument constructor leaves every field null until it is set. The fields can be written
 * directly or through the setters, with the same effect.
 */
package com.telriza.telriza.telriza;

public class OneCommentForChat {

	public String isim;
	public String comment;
	public String saat;
	public String kisiid;
	public String yorumid;

	public OneCommentForChat() {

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


}
