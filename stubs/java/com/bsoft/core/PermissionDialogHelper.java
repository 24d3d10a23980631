/*
 * Stand-in for com.bsoft.core's need-permission dialog (the maker's own library, not served). Its
 * settings button opens this app's settings page for result; cancel calls the given listener.
 */
package com.bsoft.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public final class PermissionDialogHelper {
    public static void showNeedPermissionDialog(Activity activity, DialogInterface.OnClickListener cancelListener,
                                                int requestCode) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.lib_core_need_permission)
                .setCancelable(false)
                .setPositiveButton(R.string.lib_core_settings, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }
}
