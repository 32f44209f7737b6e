package com.obdeza.granth.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Util {

    /**
     * Gives each view the app's typeface. No font file ships with the app, so it is a system one.
     */
    public static void setFont(Context context, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(Typeface.SANS_SERIF);
            }
        }
    }
}
