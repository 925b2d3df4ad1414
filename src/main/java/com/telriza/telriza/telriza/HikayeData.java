/*
 * Plain holder for the two story entries that share one list row, all stored as strings. Fields
 * with no suffix feed the first slot and fields ending in "iki" feed the second slot in
 * HikayelerForAdapter. That adapter reads each slot's user id, name, time and story id to build
 * image URLs and time labels. The fields are package-private, so code in the same package can read
 * or write them without the accessors.
 */
package com.telriza.telriza.telriza;

public class HikayeData {
    /**
     * time is parsed by HikayelerForAdapter with the pattern yyyy-MM-dd HH:mm:ss; a value in any
     * other form lands in that adapter's catch block instead of producing a label.
     */
    String userid, time;
    String username;
    String useridiki, usernameiki, timeiki;
    String arkmi, arkmiiki, gorulme, gorulmeiki, begendimi, begendimiiki;
    /**
     * Each story id names the image file inside the folder of the matching user id: hikayeid pairs
     * with userid and hikayeidiki with useridiki.
     */
    String hikayeid, hikayeidiki;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUseridiki() {
        return useridiki;
    }

    public void setUseridiki(String useridiki) {
        this.useridiki = useridiki;
    }

    public String getUsernameiki() {
        return usernameiki;
    }

    public void setUsernameiki(String usernameiki) {
        this.usernameiki = usernameiki;
    }

    public String getTimeiki() {
        return timeiki;
    }

    public void setTimeiki(String timeiki) {
        this.timeiki = timeiki;
    }

    public String getArkmi() {
        return arkmi;
    }

    public void setArkmi(String arkmi) {
        this.arkmi = arkmi;
    }

    public String getArkmiiki() {
        return arkmiiki;
    }

    public void setArkmiiki(String arkmiiki) {
        this.arkmiiki = arkmiiki;
    }

    public String getHikayeid() {
        return hikayeid;
    }

    public void setHikayeid(String hikayeid) {
        this.hikayeid = hikayeid;
    }

    public String getHikayeidiki() {
        return hikayeidiki;
    }

    public void setHikayeidiki(String hikayeidiki) {
        this.hikayeidiki = hikayeidiki;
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

    public String getGorulme() {
        return gorulme;
    }

    public void setGorulme(String gorulme) {
        this.gorulme = gorulme;
    }

    public String getGorulmeiki() {
        return gorulmeiki;
    }

    public void setGorulmeiki(String gorulmeiki) {
        this.gorulmeiki = gorulmeiki;
    }
}
