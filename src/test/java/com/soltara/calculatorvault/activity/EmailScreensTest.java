/*
 * Drives the two email screens in a Robolectric MainActivity. Each step types into EditTexts found
 * by id, clicks save_start and drains the main looper. It then checks the last toast, which fields
 * were cleared, email_value in the photo_value preferences and the fragment now on top.
 * VaultLauncher supplies the started activity, the last toast text and the top fragment.
 */
package com.soltara.calculatorvault.activity;

import android.os.Looper;
import android.widget.EditText;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.ChangeEmailFragment;
import com.soltara.calculatorvault.fragment.FirstSetEmailFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.fragment.PermissionFragment;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.UiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The email screens a caller may put in MainActivity's R.id.root. */
@RunWith(RobolectricTestRunner.class)
public class EmailScreensTest {
    @Test
    public void firstEmailIsAGmailAddressTypedTwiceThenThePermissionScreen() {
        MainActivity activity = VaultLauncher.start(null);
        // The screen is put in R.id.root directly, and the looper is idled so its views exist
        // before anything is typed.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.root, new FirstSetEmailFragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();

        // One pair doesn't match and one address is not a gmail address; both are refused with the
        // same toast.
        String[][] refused = {{"me@gmail.com", "you@gmail.com"}, {"me@mail.example", "me@mail.example"}};
        for (String[] entries : refused) {
            type(activity, new int[]{R.id.edit_email, R.id.edit_confirm_email}, entries);
            assertEquals(activity.getString(R.string.incorrect_input_email), VaultLauncher.lastToast());
            // Every refusal clears edit_email.
            assertEquals("", ((EditText) activity.findViewById(R.id.edit_email)).getText().toString());
        }
        // Neither refusal stored anything.
        assertNull(activity.getSharedPreferences("photo_value", 0).getString("email_value", null));

        type(activity, new int[]{R.id.edit_email, R.id.edit_confirm_email}, new String[]{"Me@gmail.com", "me@gmail.com"});
        assertEquals("me@gmail.com", activity.getSharedPreferences("photo_value", 0).getString("email_value", null));
        assertTrue(top(activity) instanceof PermissionFragment);
    }

    @Test
    public void changeEmailNeedsThePasswordAndTheStoredAddress() {
        MainActivity activity = VaultLauncher.start("12");
        AppPreferences.setEmail("me@gmail.com", activity);
        UiHelper.addFragment(activity.getSupportFragmentManager(), new ChangeEmailFragment());
        shadowOf(Looper.getMainLooper()).idle();
        int[] fields = {R.id.old_email, R.id.new_email, R.id.enter_pass};

        // Each row holds the old address, the new address, the password and the expected toast.
        // The rows cover a wrong password, a new address that is not gmail, an old address unlike
        // the stored one, and a new address equal to the old one.
        String[][] refused = {
                {"me@gmail.com", "new@gmail.com", "99", activity.getString(R.string.incorrect_pass)},
                {"me@gmail.com", "new@mail.example", "12", activity.getString(R.string.incorrect_email)},
                {"other@gmail.com", "new@gmail.com", "12", activity.getString(R.string.incorrect_email)},
                {"me@gmail.com", "me@gmail.com", "12", activity.getString(R.string.incorrect_email)}};
        for (String[] entries : refused) {
            type(activity, fields, entries);
            // entries[1] is the failure message, naming which new address was refused.
            assertEquals(entries[1], entries[3], VaultLauncher.lastToast());
            // The password field is cleared after every refusal.
            assertEquals("", ((EditText) activity.findViewById(R.id.enter_pass)).getText().toString());
        }
        assertEquals("me@gmail.com", activity.getSharedPreferences("photo_value", 0).getString("email_value", null));

        type(activity, fields, new String[]{"me@gmail.com", "new@gmail.com ", "12"});
        assertEquals("new@gmail.com", activity.getSharedPreferences("photo_value", 0).getString("email_value", null));
        assertEquals(activity.getString(R.string.change_email_success), VaultLauncher.lastToast());
        // The looper is idled again before the top fragment is checked, so any navigation posted
        // after the success has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof HomeFragment);
    }

    /**
     * Pairs fields and entries by index, so extra trailing entries, such as the expected toast,
     * are ignored.
     */
    private static void type(MainActivity activity, int[] fields, String[] entries) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(entries[i]);
        }
        activity.findViewById(R.id.save_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
