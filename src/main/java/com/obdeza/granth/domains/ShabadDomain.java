/*
 * Holds one shabad's data as strings: an id, a default name, an English title, a language, two
 * icon-path fields, a content path, an HI name and description, a book id, an autonum id, and
 * bookmark text. Two fields start as empty strings, and all the others start as null. The class is
 * Serializable for Java serialization.
 */
package com.obdeza.granth.domains;

import java.io.Serializable;

public class ShabadDomain implements Serializable {
    private String sShabadId;

    public String getsShabadId() {
        return sShabadId;
    }

    public void setsShabadId(String sShabadId) {
        this.sShabadId = sShabadId;
    }

    private String sShabadDefaultName;

    public String getsShabadDefaultName() {
        return sShabadDefaultName;
    }

    public void setsShabadDefaultName(String sShabadDefaultName) {
        this.sShabadDefaultName = sShabadDefaultName;
    }

    public String getsShabadEngtitle() {
        return sShabadEngtitle;
    }

    public void setsShabadEngtitle(String sShabadEngtitle) {
        this.sShabadEngtitle = sShabadEngtitle;
    }

    public String getsShabadlang() {
        return sShabadlang;
    }

    public void setsShabadlang(String sShabadlang) {
        this.sShabadlang = sShabadlang;
    }

    private String sShabadEngtitle;
    private String sShabadlang;

    public String getsShabadIconPath() {
        return sShabadIconPath;
    }

    public void setsShabadIconPath(String sShabadIconPath) {
        this.sShabadIconPath = sShabadIconPath;
    }

    public String getsShabadPath() {
        return sShabadPath;
    }

    public void setsShabadPath(String sShabadPath) {
        this.sShabadPath = sShabadPath;
    }

    public String getsShabadHI() {
        return sShabadHI;
    }

    public void setsShabadHI(String sShabadHI) {
        this.sShabadHI = sShabadHI;
    }

    /**
     * Reads sShabadIconpath, whose name differs from sShabadIconPath only in letter case. The two
     * pairs of accessors never touch each other's field.
     */
    public String getsShabadIconpath() {
        return sShabadIconpath;
    }

    public void setsShabadIconpath(String sShabadIconpath) {
        this.sShabadIconpath = sShabadIconpath;
    }

    private String sShabadHI;
    private String sShabadPath;
    private String sShabadIconPath;
    /**
     * Stored apart from sShabadIconPath, so a value set through one setter is not visible through
     * the other getter.
     */
    private String sShabadIconpath;

    public String getsShabadDescHI() {
        return sShabadDescHI;
    }

    public void setsShabadDescHI(String sShabadDescHI) {
        this.sShabadDescHI = sShabadDescHI;
    }

    /**
     * Starts as an empty string, so getsShabadDescHI returns "" rather than null until it is set.
     */
    private String sShabadDescHI="";

    public String getShabadBookid() {
        return ShabadBookid;
    }

    /**
     * The parameter name differs in case from the field, so the assignment needs no this
     * qualifier.
     */
    public void setShabadBookid(String shabadBookid) {
        ShabadBookid = shabadBookid;
    }

    private String ShabadBookid;

    public String getAutonumId() {
        return autonumId;
    }

    public void setAutonumId(String autonumId) {
        this.autonumId = autonumId;
    }

    private String autonumId;

    /**
     * Public and also exposed through accessors, so it can be changed without going through the
     * setter. It starts as "", so reads never see null unless null is assigned.
     */
    public String bookmarktext="";

    public String getBookmarktext() {
        return bookmarktext;
    }

    public void setBookmarktext(String bookmarktext) {
        this.bookmarktext = bookmarktext;
    }
}
