/*
 * Stand-in for com.bsoft.core's exit callback (the maker's own library, not served).
 */
package com.bsoft.core;

public interface ExitListener {
    void onExit();
}
