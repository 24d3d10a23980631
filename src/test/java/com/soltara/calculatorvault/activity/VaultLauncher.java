/*
 * Puts MainActivity in the state a freshly installed app would be in, for tests that share one
 * JVM. launch resets the app's statics and its database singleton, and wipes and re-points
 * external storage. It makes AsyncTasks run inline and grants storage permissions. It stores the
 * password if one is given, then sets up the activity and drains the main looper. The other
 * helpers drive the UI and idle the main looper after each step, so callers can assert at once.
 */
package com.soltara.calculatorvault.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

import com.soltara.calculatorvault.adapter.HiddenFileAdapter;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.PhotoVault;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity as a user with storage permission would, with or without a stored password,
 * and holds the taps and looks that the activity tests share.
 */
final class VaultLauncher {
    static MainActivity start(String password) {
        return launch(password).get();
    }

    /**
     * Starts as a new process on a new device would: the app's statics at their first values, no
     * vault on storage, and background tasks run in turn so that idling the main looper finishes them.
     */
    static ActivityController<MainActivity> launch(String password) {
        // Statics outlive each test in the shared JVM, so they are reset here, before the activity
        // reads them.
        MainActivity.lockShown = false;
        MainActivity.adClosed = false;
        HiddenFileAdapter.selectionMode = false;
        PhotoVault.clearCache();
        try {
            // The database helper is a singleton held in a private static field named instance; it
            // is reached by reflection.
            Field instance = VaultDatabaseHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((VaultDatabaseHelper) instance.get(null)).close();
            }
            // Closing the old helper and clearing the field makes the next access open a new
            // database for this test's application.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving a stale
            // database in use.
            throw new AssertionError(e);
        }
        // The device's storage stays where the vault's paths were first read from.
        File storage = new File(PhotoVault.vaultDir).getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Wiping storage means no vault or files survive from an earlier test.
        PhotoVault.deleteRecursive(storage);
        // Background tasks run on the thread that starts them, so their results are posted by the
        // time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers the test's MediaStoreProvider under the media store authority, so media
        // queries and inserts have somewhere to go.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (password != null) {
            // The password must be stored before setup, because the activity picks its first
            // screen while it is created.
            AppPreferences.setPassword(password, RuntimeEnvironment.getApplication());
        }
        // setup runs create, start, post-create, resume and visible, as a launch would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs fragment transactions and the results of the inline tasks, so the first
        // screen is in place on return.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The text of the last toast that ToastHelper showed. */
    static String lastToast() {
        // ToastHelper's toasts use a custom view, so the text is read from its text_message view
        // rather than from the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message)).getText().toString();
    }

    /** The screen on top of MainActivity's root. */
    static Fragment top(MainActivity activity) {
        // The current screen is the fragment held in the R.id.root container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.root);
    }

    /** Types 1, 2 and = on the calculator lock, the password the tests store. */
    static void pressOneTwoEquals(Activity activity) {
        activity.findViewById(R.id.one_button).performClick();
        activity.findViewById(R.id.two_button).performClick();
        activity.findViewById(R.id.equals_button).performClick();
        // Idling lets the lock's check and the switch to the next screen finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view as a finger does: down then up, so a view that is not clickable does nothing. */
    static void touch(View view) {
        // Down and up share one timestamp at point (1, 1). They go through the view's own touch
        // handling, which ignores them when the view is not clickable.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling lets the click, which the view posts on the up event, actually run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(View screen, int id) {
        // Finds the list in the given screen and lays it out, so its rows exist.
        return layout(screen.findViewById(id));
    }

    static RecyclerView layout(RecyclerView list) {
        // Robolectric does no real layout, so the list is measured and laid out at 1000 by 2000
        // pixels. Without this it creates no view holders and lookups by position give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Taps the row at that position, or the view with that id inside it, and lets its delays pass. */
    static void tap(RecyclerView list, int position, int id) {
        // The row must be among those laid out; a position past the visible rows gives no holder
        // and the test fails here.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // 500 ms of clock time pass, so handlers posted with a delay by the click also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Presses a button of the dialog on top. */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses an item of the list dialog on top. */
    static void chooseItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a name into the name dialog on top and presses OK. */
    static void typeName(String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtFolerName)).setText(name);
        // OK is the dialog's positive button, pressed through the shared helper so the looper is
        // idled too.
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
