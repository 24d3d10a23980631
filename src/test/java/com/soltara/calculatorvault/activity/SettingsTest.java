/*
 * Exercises the settings screen, which is opened from the toolbar menu after starting with the
 * stored password "12". It covers the version label, the feedback mail intent and back navigation
 * to home. It also covers the change-password form: its refusal rules, its success path and its
 * show-password boxes. fill types the three fields and presses the button, so each case is one row
 * of entries.
 */
package com.soltara.calculatorvault.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.ChangePasswordFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.fragment.SettingFragment;
import com.soltara.calculatorvault.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void showsTheVersionSendsFeedbackAndBackReturnsHome() {
        MainActivity activity = openSettings();
        // The version label is compared to a fixed string, so it must change whenever the app's
        // version name does.
        assertEquals("1.0.3", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());

        activity.findViewById(R.id.feedback_btn).performClick();
        // Feedback starts a chooser whose wrapped intent is a mailto SENDTO; the subject begins
        // with the app's name.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(activity.getString(R.string.calculator_vault)));

        // Back from settings pops to HomeFragment rather than leaving the activity; idling lets
        // the pop run.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void changePasswordNeedsTheCurrentOneAndTheSameNewOneTwice() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.change_pass_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof ChangePasswordFragment);

        // Two refusals: a wrong current password ("99" against the stored "12"), and a correct
        // current one whose two new entries differ ("34" against "35").
        String[][] refused = {{"99", "34", "34"}, {"12", "34", "35"}};
        for (String[] entries : refused) {
            fill(activity, entries);
            assertEquals(activity.getString(R.string.incorrect_pass), VaultLauncher.lastToast());
            // After a refusal the new-password field is emptied, so the next fill starts clean.
            assertEquals("", ((EditText) activity.findViewById(R.id.new_pass)).getText().toString());
            // A refused change leaves the stored password as openSettings set it.
            assertEquals("12", AppPreferences.getPassword(activity));
        }

        // Right current password and matching entries store "34" and report success.
        fill(activity, new String[]{"12", "34", "34"});
        assertEquals("34", AppPreferences.getPassword(activity));
        assertEquals(activity.getString(R.string.change_pass_success), VaultLauncher.lastToast());
        // The return to SettingFragment is posted, so it is seen only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof SettingFragment);
    }

    @Test
    public void eachShowBoxUnmasksItsOwnField() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.change_pass_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each row pairs a show box with the field it must unmask: old, new and confirm.
        int[][] boxAndField = {{R.id.show_pass_old, R.id.old_pass_input}, {R.id.show_pass_new, R.id.new_pass},
                {R.id.show_pass, R.id.enter_pass}};
        for (int[] pair : boxAndField) {
            activity.findViewById(pair[0]).performClick();
            // HideReturnsTransformationMethod is the plain-text method, so its presence means the
            // field is now readable.
            assertTrue(((EditText) activity.findViewById(pair[1])).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        }
    }

    /** Current password, new password, the new one again, then the change button. */
    private static void fill(MainActivity activity, String[] entries) {
        ((EditText) activity.findViewById(R.id.old_pass_input)).setText(entries[0]);
        ((EditText) activity.findViewById(R.id.new_pass)).setText(entries[1]);
        ((EditText) activity.findViewById(R.id.enter_pass)).setText(entries[2]);
        // Clicking with performClick ignores whether the button is clickable.
        activity.findViewById(R.id.save_start).performClick();
    }

    private static MainActivity openSettings() {
        // Starting with "12" stored is what fill's correct current password relies on.
        MainActivity activity = VaultLauncher.start("12");
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // The settings item is triggered through the menu directly, as a tap on the overflow entry
        // would.
        toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof SettingFragment);
        return activity;
    }
}
