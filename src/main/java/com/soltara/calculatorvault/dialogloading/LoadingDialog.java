package com.soltara.calculatorvault.dialogloading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a progress dialog with a message.
 */
public final class LoadingDialog {
    public static ProgressDialog show(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }
}
