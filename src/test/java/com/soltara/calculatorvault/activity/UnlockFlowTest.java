/*
 * Walks the first run, where no password is stored. The user sets one on the first-password screen
 * and then unlocks the calculator with it. A mismatched confirmation is refused and clears the
 * form. touch is used instead of performClick so that a save button made unclickable really
 * ignores the press.
 */
package com.soltara.calculatorvault.activity;

import android.widget.EditText;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.CalculatorPassFragment;
import com.soltara.calculatorvault.fragment.FirstSetPasswordFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static com.soltara.calculatorvault.activity.VaultLauncher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnlockFlowTest {
    @Test
    public void firstPasswordThenCalculatorUnlocksHome() {
        MainActivity activity = VaultLauncher.start(null);
        // On the first run the start screen's save_start button moves on to setting the password.
        touch(activity.findViewById(R.id.save_start));
        assertTrue(top(activity) instanceof FirstSetPasswordFragment);
        // Nothing is stored until both entries are saved.
        assertNull(AppPreferences.getPassword(activity));
        ((EditText) activity.findViewById(R.id.edit_password)).setText("12");
        // A keyboard's trailing space in the second entry is not part of the password.
        ((EditText) activity.findViewById(R.id.edit_confirm_password)).setText("12 ");
        // "12" and "12 " count as equal, so the password is saved and the calculator lock appears.
        touch(activity.findViewById(R.id.save_start));
        assertTrue(top(activity) instanceof CalculatorPassFragment);
        // Typing 1, 2, = matches the new password and opens home.
        VaultLauncher.pressOneTwoEquals(activity);
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void differentEntriesAreRefusedAndCleared() {
        MainActivity activity = VaultLauncher.start(null);
        EditText password = activity.findViewById(R.id.edit_password);
        password.setText("12");
        ((EditText) activity.findViewById(R.id.edit_confirm_password)).setText("13");
        // "12" against "13" is refused.
        touch(activity.findViewById(R.id.save_start));
        assertEquals(activity.getString(R.string.incorrect_pass), VaultLauncher.lastToast());
        assertEquals("", password.getText().toString());
        // After the refusal the save button is turned unclickable, presumably until the fields are
        // filled again, and a touch would do nothing.
        assertFalse(activity.findViewById(R.id.save_start).isClickable());
        // The refused pair stores no password.
        assertNull(AppPreferences.getPassword(activity));
    }
}
