/*
 * A single callback, with no arguments, for the cancel event.
 */
package com.soltara.calculatorvault.listener;

public interface DialogListener {
    void onDialogCancelled();
}
