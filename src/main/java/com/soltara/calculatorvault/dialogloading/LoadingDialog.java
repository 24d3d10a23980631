/*
 * Shows a progress dialog and closes it the next time the calling thread's message queue has no
 * more work.
 */
package com.soltara.calculatorvault.dialogloading;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

/**
 * Shows a progress dialog with a message until the main thread has finished the work in hand, such
 * as building and laying out the page it was shown for; callers keep no handle to close it.
 */
public final class LoadingDialog {
    public static ProgressDialog show(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
        // myQueue is the queue of the calling thread, so the caller must run on a thread with a
        // Looper.
        Looper.myQueue().addIdleHandler(() -> {
            dialog.dismiss();
            // Returning false removes the handler after its first run, so the dialog is dismissed
            // only once.
            return false;
        });
        return dialog;
    }
}
