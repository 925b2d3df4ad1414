/*
 * Plain mutable holder for two strings, isim and kisiidforfoto, with getters and setters. Both are
 * null until set and package-private, so same-package code can also assign them directly.
 */
package com.telriza.telriza.telriza;

public class BegenilerData {

    String isim;
    String kisiidforfoto;

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }

    public String getKisiidforfoto() {
        return kisiidforfoto;
    }

    public void setKisiidforfoto(String kisiidforfoto) {
        this.kisiidforfoto = kisiidforfoto;
    }
}
