/*
 * Plain holder for one list row: a display name, a user id used for the thumbnail path and for
 * opening a profile, and a string the adapter shows followed by " video".
 */
package com.telriza.telriza.telriza;

public class DestekcilerData {
    String isim;
    String kisiidforfoto;
    String destekciler;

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

    public String getDestekciler() {
        return destekciler;
    }

    public void setDestekciler(String destekciler) {
        this.destekciler = destekciler;
    }


}
