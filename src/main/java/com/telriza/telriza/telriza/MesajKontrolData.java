package com.telriza.telriza.telriza;

/**
 * Plain holder for one message sent to the admins, with no checks. getId is the message id the
 * delete request sends, getUserid the sender an answer goes to, getComment the shown text (name
 * and message) and getTime the send time as the server wrote it.
 */
public class MesajKontrolData {
    String id, userid, comment, time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
