package com.obdeza.granth.domains;

/**
 * The bookmark of one shabad: the selection offsets and the selected text. The text is "" when
 * the shabad has no bookmark.
 */
public class Domain_Bookmarkdata {
    private String startpoint = "0";
    private String endpoint = "0";
    private String textdata = "";

    public String getStartpoint() {
        return startpoint;
    }

    public void setStartpoint(String startpoint) {
        this.startpoint = startpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getTextdata() {
        return textdata;
    }

    public void setTextdata(String textdata) {
        this.textdata = textdata;
    }
}
