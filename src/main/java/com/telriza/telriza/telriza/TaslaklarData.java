/*
 * Holds one draft's fields as strings, filled from the fetch response and read back when opening
 * the editor or deleting.
 */
package com.telriza.telriza.telriza;

public class TaslaklarData {
    /**
     * The gravity values are kept as strings exactly as received and passed on as intent extras.
     * hangisiir is both the id sent when deleting and the value sent to the editor as gelenFotoid.
     */
    String baslik,siir,tip,baslikgravity,siirgravity,hangisiir;

    /**
     * Like every accessor here, it returns the field as set, or null if it was never set.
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

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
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
}
