/*
 * Holds one selectable row for the Tuyler list as strings: an id, whether it is checked ("0" means
 * not) and whether clicking is blocked ("1" means blocked).
 */
package com.telriza.telriza.telriza;

public class TuylerData {
    String tuyid;
    String checkMi;
    String clickEngelle;

    public String getTuy() {
        return tuyid;
    }

    public void setTuy(String text) {
        this.tuyid = text;
    }

    public String getCheckMi() {
        return checkMi;
    }

    public void setCheckMi(String checkMi) {
        this.checkMi = checkMi;
    }

    public String getClickEngelle() {
        return clickEngelle;
    }

    public void setClickEngelle(String clickEngelle) {
        this.clickEngelle = clickEngelle;
    }
}
