package com.soltara.calculatorvault.activity;

import android.os.Looper;
import android.widget.EditText;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.CalculatorPassFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnlockFlowTest {
    @Test
    public void firstPasswordThenCalculatorUnlocksHome() {
        MainActivity activity = VaultLauncher.start(null);
        ((EditText) activity.findViewById(R.id.edit_password)).setText("12");
        ((EditText) activity.findViewById(R.id.edit_confirm_password)).setText("12");
        activity.findViewById(R.id.save_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof CalculatorPassFragment);
        VaultLauncher.pressOneTwoEquals(activity);
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void differentEntriesAreRefusedAndCleared() {
        MainActivity activity = VaultLauncher.start(null);
        EditText password = activity.findViewById(R.id.edit_password);
        password.setText("12");
        ((EditText) activity.findViewById(R.id.edit_confirm_password)).setText("13");
        activity.findViewById(R.id.save_start).performClick();
        assertEquals(activity.getString(R.string.incorrect_pass), VaultLauncher.lastToast());
        assertEquals("", password.getText().toString());
        assertFalse(activity.findViewById(R.id.save_start).isClickable());
        assertNull(AppPreferences.getPassword(activity));
    }
}
