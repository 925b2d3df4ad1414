package com.telriza.telriza.telriza;

/**
 * Holder for one book row of TelrizaBooks, named after the server's JSON keys. Every field is a
 * raw String: user_id goes into the writer's photo path, user_book_url is the store id the row
 * opens, seen_count is shown as it arrives. Nothing here parses or checks values.
 */
public class TelrizaBooksData {

    public String id;
    public String user_id;
    public String user_name;
    public String user_book_name;
    public String user_book_url;
    public String seen_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_book_name() {
        return user_book_name;
    }

    public void setUser_book_name(String user_book_name) {
        this.user_book_name = user_book_name;
    }

    public String getUser_book_url() {
        return user_book_url;
    }

    public void setUser_book_url(String user_book_url) {
        this.user_book_url = user_book_url;
    }

    public String getSeen_count() {
        return seen_count;
    }

    public void setSeen_count(String seen_count) {
        this.seen_count = seen_count;
    }
}
