/*
 * Holds one album's data as string fields: an id, a default name, names for EN, PB and HI,
 * descriptions for the same three, an icon path and a content path. Every field carries a Gson
 * SerializedName equal to its own name, so the JSON keys are exactly these names. Every field also
 * carries Expose, so all of them are kept when Gson is set to skip fields that lack it. The class
 * is Serializable, so instances can be written with Java serialization.
 */
package com.obdeza.granth.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlbumDetail implements Serializable {
    /**
     * The annotation string, not the field name, sets the JSON key. A field can be renamed without
     * changing the key, as long as this string stays the same.
     */
    @SerializedName("sAlbumId")
    @Expose
    private String sAlbumId;
    @SerializedName("sAlbumDefaultName")
    @Expose
    private String sAlbumDefaultName;
    @SerializedName("sAlbumNameEN")
    @Expose
    private String sAlbumNameEN;
    @SerializedName("sAlbumIconPath")
    @Expose
    private String sAlbumIconPath;
    @SerializedName("sAlbumPath")
    @Expose
    private String sAlbumPath;

    /**
     * Each getter returns null when its key was missing from the JSON, because Gson leaves
     * unmatched fields at their default.
     */
    public String getsAlbumNamePB() {
        return sAlbumNamePB;
    }

    public void setsAlbumNamePB(String sAlbumNamePB) {
        this.sAlbumNamePB = sAlbumNamePB;
    }

    public String getsAlbumNameHI() {
        return sAlbumNameHI;
    }

    public void setsAlbumNameHI(String sAlbumNameHI) {
        this.sAlbumNameHI = sAlbumNameHI;
    }

    public String getsAlbumDescEN() {
        return sAlbumDescEN;
    }

    public void setsAlbumDescEN(String sAlbumDescEN) {
        this.sAlbumDescEN = sAlbumDescEN;
    }

    public String getsAlbumDescPB() {
        return sAlbumDescPB;
    }

    public void setsAlbumDescPB(String sAlbumDescPB) {
        this.sAlbumDescPB = sAlbumDescPB;
    }

    public String getsAlbumDescHI() {
        return sAlbumDescHI;
    }

    public void setsAlbumDescHI(String sAlbumDescHI) {
        this.sAlbumDescHI = sAlbumDescHI;
    }

    /**
     * Placed after the accessors that use them. Declaration order does not affect how Gson maps
     * these fields to keys.
     */
    @SerializedName("sAlbumNamePB")
    @Expose
    private String sAlbumNamePB;
    @SerializedName("sAlbumNameHI")
    @Expose
    private String sAlbumNameHI;

    @SerializedName("sAlbumDescEN")
    @Expose
    private String sAlbumDescEN;

    @SerializedName("sAlbumDescPB")
    @Expose
    private String sAlbumDescPB;

    @SerializedName("sAlbumDescHI")
    @Expose
    private String sAlbumDescHI;

    /**
     * No field has a default value, so an instance created with new returns null from every getter
     * until it is set.
     */
    public String getsAlbumId() {
        return sAlbumId;
    }

    public void setsAlbumId(String sAlbumId) {
        this.sAlbumId = sAlbumId;
    }

    public String getsAlbumDefaultName() {
        return sAlbumDefaultName;
    }

    public void setsAlbumDefaultName(String sAlbumDefaultName) {
        this.sAlbumDefaultName = sAlbumDefaultName;
    }

    public String getsAlbumNameEN() {
        return sAlbumNameEN;
    }

    public void setsAlbumNameEN(String sAlbumNameEN) {
        this.sAlbumNameEN = sAlbumNameEN;
    }

    public String getsAlbumIconPath() {
        return sAlbumIconPath;
    }

    public void setsAlbumIconPath(String sAlbumIconPath) {
        this.sAlbumIconPath = sAlbumIconPath;
    }

    public String getsAlbumPath() {
        return sAlbumPath;
    }

    public void setsAlbumPath(String sAlbumPath) {
        this.sAlbumPath = sAlbumPath;
    }
}
