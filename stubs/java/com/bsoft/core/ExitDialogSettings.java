/*
 * Stand-in for com.bsoft.core's exit-dialog settings (the maker's own library, not served): the
 * exit dialog is never skipped.
 */
package com.bsoft.core;

import android.content.Context;

public final class ExitDialogSettings {
    public static boolean shouldSkip(Context context) {
        return false;
    }
}
