/*
 * A single callback with no arguments and no result.
 */
package com.soltara.calculatorvault.listener;

public interface AdCloseListener {
    void onAdClosed();
}
