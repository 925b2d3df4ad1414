/*
 * Holds one int and nine String fields for a single entry, each with a getter and setter. The
 * no-argument constructor leaves id at 0 and every string null until set.
 */
package com.telriza.telriza.telriza;

public class OneCommentForGeneralChat {

	/**
	 * Because id is a primitive int, an object whose id was never set is indistinguishable from
	 * one set to 0.
	 */
	public int id;
	public String isim;
	public String comment;
	public String saat;
	public String kisiid;
	public String fotomu;
	public String fotoid;
	public String mesajid;
	public String kayityolu;
	public String dinliyormu;

	public OneCommentForGeneralChat() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getMesajid() {
		return mesajid;
	}

	public void setMesajid(String mesajid) {
		this.mesajid = mesajid;
	}

	public String getKayityolu() {
		return kayityolu;
	}

	public void setKayityolu(String kayityolu) {
		this.kayityolu = kayityolu;
	}

	public String getDinliyormu() {
		return dinliyormu;
	}

	public void setDinliyormu(String dinliyormu) {
		this.dinliyormu = dinliyormu;
	}


}
