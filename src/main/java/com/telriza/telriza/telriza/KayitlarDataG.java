package com.telriza.telriza.telriza;

/**
 * Holder for one diary video row of TelrizaGunlukleri. All fields are raw Strings: id goes into
 * the row's image path, baslik is the shown title and url is the link opened on a tap. Nothing
 * here checks values.
 */
public class KayitlarDataG {

    public String id;
    public String baslik;
    public String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
