/*
 * Holds the strings for one profile row in package-private fields, with getters and setters that
 * store and return values unchanged and do no checks. The profile list adapter compares several
 * fields as exact strings, so these values decide layout, visibility and images, not just
 * displayed text.
 */
package com.telriza.telriza.telriza;

public class ProfillerData {

     /**
      * Package-private, so code in the same package can read these without getters, as the adapter
      * does with takipdurumm. The adapter calls equals on several fields, so a null in one of them
      * throws when its row is bound.
      */
     String kisisimForProfil;
     String kisilevelisim;
     String takipdurumm;
     /**
      * For ondemi, premium and hikayevarmi, "0" hides the matching marker in a row and any other
      * value shows it.
      */
     String ondemi;
     /**
      * Names both the folder and the file of the row's background and profile images, as in
      * kisifoto/kisifoto.jpg.
      */
     String kisifoto;
     String hikayevarmi;
     String hikayegoruldumu;
     String premium;
     /**
      * "0" means no gift image; other values are matched against fixed ids to pick a drawable.
      */
     String hediyeid;

     public String getTakipsayi() {
          return takipsayi;
     }

     public void setTakipsayi(String takipsayi) {
          this.takipsayi = takipsayi;
     }

     public String getTakipcisayi() {
          return takipcisayi;
     }

     public void setTakipcisayi(String takipcisayi) {
          this.takipcisayi = takipcisayi;
     }

     public String getBegenisayi() {
          return begenisayi;
     }

     public void setBegenisayi(String begenisayi) {
          this.begenisayi = begenisayi;
     }

     public String getCumle() {
          return cumle;
     }

     public void setCumle(String cumle) {
          this.cumle = cumle;
     }

     String takipcisayi;
     String takipsayi;
     /**
      * Also a sentinel: "kaldir" switches the row to the other layout and hides this count instead
      * of showing it.
      */
     String begenisayi;
     String cumle;
     String siirsayi;

     public String getLeveltuy() {
          return leveltuy;
     }

     public void setLeveltuy(String leveltuy) {
          this.leveltuy = leveltuy;
     }

     /**
      * "0" to "4" or one of a set of fixed ids picks the level image; other values leave the
      * layout's default.
      */
     String leveltuy;

     public String getKisisimForProfil() {
          return kisisimForProfil;
     }

     public void setKisisimForProfil(String kisisimForProfil) {
          this.kisisimForProfil = kisisimForProfil;
     }

     public String getKisilevelisim() {
          return kisilevelisim;
     }

     public void setKisilevelisim(String kisilevelisim) {
          this.kisilevelisim = kisilevelisim;
     }

     public String getTakipdurumm() {
          return takipdurumm;
     }


     public void setTakipdurumm(String takipdurumm) {
          this.takipdurumm = takipdurumm;
     }

     public String getOndemi() {
          return ondemi;
     }

     public void setOndemi(String ondemi) {
          this.ondemi = ondemi;
     }

     public String getSiirsayi() {
          return siirsayi;
     }

     public void setSiirsayi(String siirsayi) {
          this.siirsayi = siirsayi;
     }

     public String getKisifoto() {
          return kisifoto;
     }

     public void setKisifoto(String kisifoto) {
          this.kisifoto = kisifoto;
     }

     public String getHikayevarmi() {
          return hikayevarmi;
     }

     public void setHikayevarmi(String hikayevarmi) {
          this.hikayevarmi = hikayevarmi;
     }

     public String getHikayegoruldumu() {
          return hikayegoruldumu;
     }

     public void setHikayegoruldumu(String hikayegoruldumu) {
          this.hikayegoruldumu = hikayegoruldumu;
     }

     public String getPremium() {
          return premium;
     }

     public void setPremium(String premium) {
          this.premium = premium;
     }

     public String getHediyeid() {
          return hediyeid;
     }

     public void setHediyeid(String hediyeid) {
          this.hediyeid = hediyeid;
     }
}
