/*
 * Holds seven public String fields that are filled only by the constructor, in parameter order.
 * There are no accessors, so callers read the fields directly. Swapping two arguments silently
 * stores them in the wrong fields.
 */
package com.telriza.telriza.telriza;

public class OneCommentForTopOn {

	public String rank;
	public String isim;
	public String siirSayi;
	public String gorulme;
	public String kisiid;
	public String aktifmi;
	public String hediyeid;

	public OneCommentForTopOn(String rank, String isim, String siirSayi, String gorulme, String kisiid, String aktifmi, String hediyeid)
	{

		this.rank = rank;
		this.isim = isim;
		this.siirSayi = siirSayi;
		this.gorulme = gorulme;
		this.kisiid = kisiid;
		this.aktifmi = aktifmi;
		this.hediyeid = hediyeid;

	}
}
