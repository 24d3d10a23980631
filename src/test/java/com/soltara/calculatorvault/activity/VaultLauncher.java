package com.soltara.calculatorvault.activity;

import android.Manifest;
import android.os.Looper;

import com.soltara.calculatorvault.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity as a user with storage permission would, with or without a stored password. */
final class VaultLauncher {
    static MainActivity start(String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (password != null) {
            AppPreferences.setPassword(password, RuntimeEnvironment.getApplication());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
