/*
 * Plain holder for one photo-review entry: a person name, the key the photo adapters use to build
 * the photo URL, and a person photo string, each with a getter and setter.
 */
package com.telriza.telriza.telriza;

public class FotoKontrolData {
    String kisiisim, hangisiir, kisifoto;

    public String getKisiisim() {
        return kisiisim;
    }

    public void setKisiisim(String kisiisim) {
        this.kisiisim = kisiisim;
    }
    public String getkisifoto() {
        return kisifoto;
    }

    public void setkisifoto(String kisifoto) {
        this.kisifoto = kisifoto;
    }

    public String getHangisiir() {
        return hangisiir;
    }

    public void setHangisiir(String hangisiir) {
        this.hangisiir = hangisiir;
    }

}
