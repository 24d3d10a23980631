/*
 * Creates one shared SessionManager on the first getInstance call and keeps it in a static field,
 * so every caller sees the same AdCloseListener reference.
 */
package com.soltara.calculatorvault.manager;

import com.soltara.calculatorvault.listener.AdCloseListener;

public final class SessionManager {
    public AdCloseListener adCloseListener;
    private static SessionManager instance = null;

    public static SessionManager getInstance() {
        if(instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private void setAdCloseListener(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    private AdCloseListener getAdCloseListener() {
        return adCloseListener;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private SessionManager() {
    }
}
