/*
 * Holds one book's data: string fields for the id, default name, English title, language, icon
 * path, content path, and the HI name and description, plus an integer count named totalshabad.
 * Unlike AlbumDetail it has no JSON annotations, and it is Serializable for Java serialization.
 */
package com.obdeza.granth.domains;

import java.io.Serializable;

public class BookDetails implements Serializable {
    /**
     * Every string field starts as null, so callers must set each value they later read.
     */
    private String sBookId;
    private String sBookDefaultName;
    private String sBookEngtitle;
    private String sBooklang;
    private String sBookIconPath;
    private String sBookPath;
    private String sBookHI;
    private String sBookDescHI;

    public String getsBookId() {
        return sBookId;
    }

    public String getsBookDefaultName() {
        return sBookDefaultName;
    }

    public void setsBookDefaultName(String sBookDefaultName) {
        this.sBookDefaultName = sBookDefaultName;
    }

    /**
     * Package-private rather than private, so other classes in this package can read or change it
     * without the accessors. It stays 0 until setTotalshabad is called.
     */
    int totalshabad = 0;

    public String getsBooklang() {
        return sBooklang;
    }

    public String getsBookEngtitle() {
        return sBookEngtitle;
    }

    public String getsBookIconPath() {
        return sBookIconPath;
    }

    public String getsBookPath() {
        return sBookPath;
    }

    public String getsBookHI() {
        return sBookHI;
    }

    public String getsBookDescHI() {
        return sBookDescHI;
    }

    public void setsBookId(String sBookId) {
        this.sBookId = sBookId;
    }

    public void setsBookEngtitle(String sBookEngtitle) {
        this.sBookEngtitle = sBookEngtitle;
    }

    public void setsBooklang(String sBooklang) {
        this.sBooklang = sBooklang;
    }

    public void setsBookIconPath(String sBookIconPath) {
        this.sBookIconPath = sBookIconPath;
    }

    public void setsBookPath(String sBookPath) {
        this.sBookPath = sBookPath;
    }

    public void setsBookHI(String sBookHI) {
        this.sBookHI = sBookHI;
    }

    public void setsBookDescHI(String sBookDescHI) {
        this.sBookDescHI = sBookDescHI;
    }

    /**
     * Returns 0 for a book whose count was never set, which looks the same as a book with zero
     * entries.
     */
    public int getTotalshabad() {
        return totalshabad;
    }

    public void setTotalshabad(int totalshabad) {
        this.totalshabad = totalshabad;
    }
}
