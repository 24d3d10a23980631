package com.soltara.calculatorvault.manager;

import com.soltara.calculatorvault.listener.AdCloseListener;

/**
 * Lazily created single instance holding the current AdCloseListener. getInstance is
 * unsynchronized, so first calls from two threads can each create one.
 */
public final class SessionManager {
    public AdCloseListener settings;
    private static SessionManager instance = null;

    public static SessionManager getInstance() {
        if(instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private void setSettings(AdCloseListener adCloseListener) {
        this.settings = adCloseListener;
    }

    private AdCloseListener getSettings() {
        return settings;
    }

    private SessionManager() {
    }
}
