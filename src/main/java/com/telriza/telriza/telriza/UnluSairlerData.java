/*
 * Holds one record of the UnluSairler list as strings: an id, a name and a count; the adapter
 * joins the id into a photo address and shows the name and count.
 */
package com.telriza.telriza.telriza;

public class UnluSairlerData {

    String id;
    String sairisim;
    String siirsayi;

    public String getİd() {
        return id;
    }

    public void setİd(String id) {
        this.id = id;
    }

    public String getSiirsayi() {
        return siirsayi;
    }

    public void setSiirsayi(String siirsayi) {
        this.siirsayi = siirsayi;
    }

    public String getSairisim() {
        return sairisim;
    }

    public void setSairisim(String sairisim) {
        this.sairisim = sairisim;
    }
}
