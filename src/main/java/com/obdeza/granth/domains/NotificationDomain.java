/*
 * Holds four text values of a notification; the title and detail have getters and setters, the id
 * and date have setters only.
 */
package com.obdeza.granth.domains;

/**
 * One stored notification, as DBHelper.get_notification reads it.
 */
public class NotificationDomain {
    /**
     * All four values are kept as text, the date included.
     */
    private String nid;
    private String ndate;
    private String nTitle;
    private String nDetail;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setNdate(String ndate) {
        this.ndate = ndate;
    }

    public String getnTitle() {
        return nTitle;
    }

    public void setnTitle(String nTitle) {
        this.nTitle = nTitle;
    }

    public String getnDetail() {
        return nDetail;
    }

    public void setnDetail(String nDetail) {
        this.nDetail = nDetail;
    }
}
