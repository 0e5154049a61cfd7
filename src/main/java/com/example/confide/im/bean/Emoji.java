package com.example.confide.im.bean;

/**
 * An emoji picked in the panel: its unicode text and the text put into the input.
 */
public class Emoji {
    private String unicode;
    private String filter;

    public String getUnicode() {
        return unicode;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
