/*
 * Callers share the instance from getInstance and pair showProgressDialog with
 * dismissProgressDialog.
 */
package com.obdeza.granth.utilities;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the app: a new one replaces the one still showing.
 */
public class ProgressDialogUtil {
    private static final ProgressDialogUtil instance = new ProgressDialogUtil();
    private ProgressDialog dialog;

    public static ProgressDialogUtil getInstance() {
        return instance;
    }

    public void showProgressDialog(Context context) {
        // Dismissing first keeps an earlier dialog from staying on screen after its reference is
        // overwritten.
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
    }

    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the user has already cancelled it, so a later dismiss does nothing.
        dialog = null;
    }
}
