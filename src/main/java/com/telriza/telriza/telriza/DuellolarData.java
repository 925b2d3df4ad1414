/*
 * Holds the values of one record as plain strings with getters and setters and no logic of its
 * own. Most values come in pairs, a base field and a matching field ending in "iki", each with its
 * own accessors; saat, siir_konusu, duelid and bittimi have no such pair. Values are stored and
 * returned as given, with no parsing or checks, so a caller that needs a number or flag must
 * convert the string itself.
 */
package com.telriza.telriza.telriza;

public class DuellolarData {

    /**
     * Every field starts null, and its getter returns null until its setter has run.
     */
    private String kisiid;
    private String kisiidiki;
    private String kisiisim;
    private String kisiisimiki;
    private String hangisiir;
    private String hangisiiriki;
    private String begeni;
    private String begeniiki;
    private String tuy;
    private String tuyiki;
    private String begendimi;
    private String begendimiiki;
    private String premium;
    private String premiumiki;
    /**
     * These four fields have no "iki" counterpart.
     */
    private String saat;
    private String siir_konusu;
    private String duelid;
    private String bittimi;
    private String kazandimi;
    private String kazandimiiki;





    /**
     * The no-argument constructor sets nothing; a record is filled one setter at a time.
     */
    public DuellolarData(){

    }





    /**
     * Getters return the stored string as is; strings are immutable, so callers cannot change the
     * record through them.
     */
    public String getKisiid() {
        return kisiid;
    }

    /**
     * Setters accept any string, including null or empty, and overwrite the previous value.
     */
    public void setKisiid(String kisiid) {
        this.kisiid = kisiid;
    }

    public String getKisiidiki() {
        return kisiidiki;
    }

    public void setKisiidiki(String kisiidiki) {
        this.kisiidiki = kisiidiki;
    }

    public String getKisiisim() {
        return kisiisim;
    }

    public void setKisiisim(String kisiisim) {
        this.kisiisim = kisiisim;
    }

    public String getKisiisimiki() {
        return kisiisimiki;
    }

    public void setKisiisimiki(String kisiisimiki) {
        this.kisiisimiki = kisiisimiki;
    }

    public String getHangisiir() {
        return hangisiir;
    }

    public void setHangisiir(String hangisiir) {
        this.hangisiir = hangisiir;
    }

    public String getHangisiiriki() {
        return hangisiiriki;
    }

    public void setHangisiiriki(String hangisiiriki) {
        this.hangisiiriki = hangisiiriki;
    }

    public String getBegeni() {
        return begeni;
    }

    public void setBegeni(String begeni) {
        this.begeni = begeni;
    }

    public String getBegeniiki() {
        return begeniiki;
    }

    public void setBegeniiki(String begeniiki) {
        this.begeniiki = begeniiki;
    }

    public String getTuy() {
        return tuy;
    }

    public void setTuy(String tuy) {
        this.tuy = tuy;
    }

    public String getTuyiki() {
        return tuyiki;
    }

    public void setTuyiki(String tuyiki) {
        this.tuyiki = tuyiki;
    }

    public String getBegendimi() {
        return begendimi;
    }

    public void setBegendimi(String begendimi) {
        this.begendimi = begendimi;
    }

    public String getBegendimiiki() {
        return begendimiiki;
    }

    public void setBegendimiiki(String begendimiiki) {
        this.begendimiiki = begendimiiki;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getPremiumiki() {
        return premiumiki;
    }

    public void setPremiumiki(String premiumiki) {
        this.premiumiki = premiumiki;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }

    /**
     * The accessors keep the field's underscore: getSiir_konusu and setSiir_konusu.
     */
    public String getSiir_konusu() {
        return siir_konusu;
    }

    public void setSiir_konusu(String siir_konusu) {
        this.siir_konusu = siir_konusu;
    }

    public String getDuelid() {
        return duelid;
    }

    public void setDuelid(String duelid) {
        this.duelid = duelid;
    }

    public String getBittimi() {
        return bittimi;
    }

    public void setBittimi(String bittimi) {
        this.bittimi = bittimi;
    }

    public String getKazandimi() {
        return kazandimi;
    }

    public void setKazandimi(String kazandimi) {
        this.kazandimi = kazandimi;
    }

    public String getKazandimiiki() {
        return kazandimiiki;
    }

    /**
     * Like every setter here, this one does not touch the other half of its pair: setting
     * kazandimiiki leaves kazandimi as it was.
     */
    public void setKazandimiiki(String kazandimiiki) {
        this.kazandimiiki = kazandimiiki;
    }
}
