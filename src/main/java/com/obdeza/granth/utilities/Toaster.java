/*
 * Shows short toasts. The first two overloads use MyApplication.get() as the context, so callers
 * need none; the third uses the given context.
 */
package com.obdeza.granth.utilities;

import android.content.Context;
import android.widget.Toast;

import com.obdeza.granth.MyApplication;

public class Toaster {



    public static void showMessage(String message) {
        Toast.makeText(MyApplication.get(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * messageId must be a string resource id, which Toast resolves to text.
     */
    public static void showMessage(int messageId) {
        Toast.makeText(MyApplication.get(), messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
