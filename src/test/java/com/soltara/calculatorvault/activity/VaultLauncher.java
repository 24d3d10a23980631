package com.soltara.calculatorvault.activity;

import android.Manifest;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

import com.soltara.calculatorvault.adapter.HiddenFileAdapter;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.PhotoVault;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity as a user with storage permission would, with or without a stored password. */
final class VaultLauncher {
    static MainActivity start(String password) {
        return launch(password).get();
    }

    /**
     * Starts as a new process on a new device would: the app's statics at their first values, no
     * vault on storage, and background tasks run in turn so that idling the main looper finishes them.
     */
    static ActivityController<MainActivity> launch(String password) {
        MainActivity.interstitialShown = false;
        MainActivity.adClosed = false;
        HiddenFileAdapter.selectionMode = false;
        PhotoVault.clearCache();
        try {
            Field instance = VaultDatabaseHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((VaultDatabaseHelper) instance.get(null)).close();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The device's storage stays where the vault's paths were first read from.
        File storage = new File(PhotoVault.vaultDir).getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        PhotoVault.deleteRecursive(storage);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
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
