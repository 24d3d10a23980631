/*
 * Walks the storage-permission screen through Dexter. Grant starts DexterActivity, which the test
 * builds itself and answers by calling onRequestPermissionsResult with the chosen results.
 * Granting both leads to the first password screen. Refusing shows a dialog whose positive button
 * opens settings for a result and whose negative button finishes the activity.
 */
package com.soltara.calculatorvault.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.FirstSetPasswordFragment;
import com.soltara.calculatorvault.fragment.PermissionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void grantingBothOpensTheFirstPasswordScreen() {
        MainActivity activity = askThroughDexter(PackageManager.PERMISSION_GRANTED);
        assertTrue(top(activity) instanceof FirstSetPasswordFragment);
    }

    @Test
    public void refusalShowsTheDialogWhoseSettingsAskAgainAndCancelFinishes() {
        MainActivity activity = askThroughDexter(PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionFragment.REQUEST_PERMISSION_SETTINGS,
                shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Returning from settings makes the app ask through Dexter again, and that second request
        // is refused too.
        activity.onActivityResult(PermissionFragment.REQUEST_PERMISSION_SETTINGS, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        answerDexter(activity, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Taps grant on the permission screen and answers the system prompt that Dexter's activity raises. */
    private static MainActivity askThroughDexter(int answer) {
        // A plain first launch with no start string lands on the permission screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof PermissionFragment);
        activity.findViewById(R.id.grant_btn).performClick();
        answerDexter(activity, answer);
        return activity;
    }

    private static void answerDexter(MainActivity activity, int answer) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Grants in the shadow application too, so later permission checks agree with a
            // granted answer; a refusal leaves them denied.
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        }
        // Answers both permissions the same way, in STORAGE's order.
        dexter.onRequestPermissionsResult(42, STORAGE, new int[]{answer, answer});
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the queue of activities started for a result, so the next
        // getNextStartedActivityForResult the caller reads is one started after this answer.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the system prompt's own request is not part of what is checked
        }
    }
}
