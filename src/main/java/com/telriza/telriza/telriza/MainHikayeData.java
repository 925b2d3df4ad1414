/*
 * Holds the values for one entry in private String fields, each with a plain getter and setter.
 * Every field starts null, and no method here checks, trims or converts a value. Flags such as
 * begendimi, gorulme and arkmi are plain strings, so their meaning rests on the code that fills
 * and reads them.
 */
package com.telriza.telriza.telriza;

public class MainHikayeData {

     private String hikKisiid;
     private String hikisim;
     private String time;
     private String hikid;
     private String begendimi;
     private String gorulme;
     private String arkmi;

     public String getHikKisiid() {
          return hikKisiid;
     }

     public void setHikKisiid(String hikKisiid) {
          this.hikKisiid = hikKisiid;
     }

     public String getHikisim() {
          return hikisim;
     }

     public void setHikisim(String hikisim) {
          this.hikisim = hikisim;
     }

     public String getTime() {
          return time;
     }

     public void setTime(String time) {
          this.time = time;
     }

     public String getHikid() {
          return hikid;
     }

     public void setHikid(String hikid) {
          this.hikid = hikid;
     }

     public String getBegendimi() {
          return begendimi;
     }

     public void setBegendimi(String begendimi) {
          this.begendimi = begendimi;
     }


     public String getGorulme() {
          return gorulme;
     }

     public void setGorulme(String gorulme) {
          this.gorulme = gorulme;
     }

     public String getArkmi() {
          return arkmi;
     }

     public void setArkmi(String arkmi) {
          this.arkmi = arkmi;
     }

}
