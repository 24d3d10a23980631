package com.soltara.calculatorvault.activity;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

import com.soltara.calculatorvault.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity as a user with storage permission would, with or without a stored password. */
final class VaultLauncher {
    static MainActivity start(String password) {
        return launch(password).get();
    }

    /** The app's static flags start as in a new process. */
    static ActivityController<MainActivity> launch(String password) {
        MainActivity.interstitialShown = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (password != null) {
            AppPreferences.setPassword(password, RuntimeEnvironment.getApplication());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The text of the last toast that ToastHelper showed. */
    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message)).getText().toString();
    }
}
