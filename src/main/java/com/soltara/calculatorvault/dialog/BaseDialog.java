/*
 * Gives every dialog a default onClick that ignores clicks. A subclass overrides it and registers
 * itself as a view's listener.
 */
package com.soltara.calculatorvault.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Base of the app's dialogs: a DialogFragment that takes the clicks of its views.
 */
public class BaseDialog extends DialogFragment implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
