/*
 * Holds nine public String fields and one boolean for a single message entry, each with a getter
 * and setter. The no-argument constructor leaves the strings null and left false until set.
 */
package com.telriza.telriza.telriza;

public class OneCommentForChatGercekChat {

	public String isim;
	public String comment;
	public String saat;
	public String kisiid;
	public String fotomu;
	public String fotoid;
	public String kayityolu;
	public String dinliyorMu;
	public String mesajid;

	/**
	 * This is the only non-String field. Because it is a primitive boolean, it can never be null
	 * and reads false on a freshly built object. Its getter is named getLeft rather than isLeft,
	 * so code that looks for isLeft will not find it.
	 */
	public boolean left;

	public OneCommentForChatGercekChat() {

	}

	public boolean getLeft() {
		return left;
	}

	public void setLeft(boolean left) {
		this.left = left;
	}

	public String getMesajid() {
		return mesajid;
	}

	public void setMesajid(String mesajid) {
		this.mesajid = mesajid;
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

	public String getFotomu() {
		return fotomu;
	}

	public void setFotomu(String fotomu) {
		this.fotomu = fotomu;
	}

	public String getFotoid() {
		return fotoid;
	}

	public void setFotoid(String fotoid) {
		this.fotoid = fotoid;
	}

	public String getKayityolu() {
		return kayityolu;
	}

	public void setKayityolu(String kayityolu) {
		this.kayityolu = kayityolu;
	}

	public String getDinliyorMu() {
		return dinliyorMu;
	}

	public void setDinliyorMu(String dinliyorMu) {
		this.dinliyorMu = dinliyorMu;
	}


}
