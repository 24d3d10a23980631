/*
 * Stand-in for com.bsoft.core's exit dialog with a native ad (the maker's own library, not
 * served). It shows a plain exit dialog, without an ad; its exit button calls ExitListener.onExit().
 */
package com.bsoft.core;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class NativeAdDialog {
    public Context context;
    private final ExitListener listener;

    public NativeAdDialog(Context context, String adId, ExitListener listener, boolean useFacebook,
                          boolean plusClickIcon, byte unused) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows the dialog and says that it was shown. */
    public boolean show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.lib_core_exit_message)
                .setPositiveButton(R.string.lib_core_exit, (dialog, which) -> listener.onExit())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    public static class Builder {
        public Context context;
        public String adId;
        public ExitListener listener;
        public boolean useFacebook;
        public boolean plusClickIcon;

        public Builder(Context context, String adId, ExitListener listener) {
            this.context = context;
            this.adId = adId;
            this.listener = listener;
        }
    }
}
