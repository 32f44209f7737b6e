/*
 * Constants shared by the app: string keys, language codes, a splash time of 2_000 (2000), and
 * three text sizes stepping by 4 from 14 to 22.
 */
package com.obdeza.granth.utilities;

public interface GlobalVariable {
    public static final String LOCALESTRING = "localeString";
    public static final String HINDI="hi";
    public static final String ENGLISH="en";
    public static final String PUNJABI="pb";
    public static final int SPLASH_TIME = 2_000;
    public static final String BOOKTITLE = "bookTitle";

    public static final int SMALL_TEXT = 14;
    public static final int MEDIUM_TEXT = 18;
    public static final int LARGE_TEXT = 22;

}
