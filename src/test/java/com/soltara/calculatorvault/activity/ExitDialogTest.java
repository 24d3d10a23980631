/*
 * Checks back handling on the home screen of a MainActivity started with a password. The first
 * back press only closes an open floating action menu. The second shows an alert whose positive
 * button finishes the activity.
 */
package com.soltara.calculatorvault.activity;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.mellifluous.lock.photos.R;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    @Test
    public void backOnHomeClosesTheFabMenuThenShowsTheExitDialogWhoseExitFinishes() {
        MainActivity activity = VaultLauncher.start("12");
        FloatingActionMenu menu = activity.findViewById(R.id.fabMenu);
        menu.open(false);
        // A second of looper time lets any posted menu work finish before the state is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(menu.isOpened());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(menu.isOpened());
        // There is no dialog yet, because closing the menu used up the first press.
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
