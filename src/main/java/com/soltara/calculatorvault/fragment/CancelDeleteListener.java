/*
 * Handles the negative button of the photo delete dialog by closing it, leaving the file, database
 * and lists untouched.
 */
package com.soltara.calculatorvault.fragment;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final PhotoViewFragment fragment;

    CancelDeleteListener(final PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
