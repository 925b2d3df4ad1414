/*
 * Plain holder for one notification's strings: the constructor stores its six arguments in public
 * fields, which stay freely writable afterwards.
 */
package com.telriza.telriza.telriza;

public class NotiData {
    public String saat;
    public String isim;
    public String baslik;
    public String yazi;
    public String kisiid;

    public String comment;




    public NotiData(String isim,String baslik,String yazi, String comment,String saat, String kisiid){

        this.isim = isim;
        this.baslik = baslik;
        this.yazi = yazi;
        this.comment = comment;
        this.saat = saat;

        this.kisiid = kisiid;

    }
}
