/*
 * Starts the vault at its calculator lock and checks three behaviours. A theme chosen from the
 * toolbar's palette is stored and repaints the input area and toolbar. A sign switch on an
 * expression that divides by zero is rejected. The lock returns only after a full stop and restart
 * that no ad close marked.
 */
package com.soltara.calculatorvault.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.dialog.ColorPickerDialog;
import com.soltara.calculatorvault.fragment.CalculatorPassFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.manager.SessionManager;
import com.soltara.calculatorvault.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calculator lock over an unlocked vault: its theme and when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    @Before
    public void unlockedOnce() {
        // Runs before every test, so each start lands on CalculatorPassFragment, as the lifecycle
        // test asserts.
        AppPreferences.setFirstInstall(true, RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickedThemeRepaintsTheCalculatorAndIsKept() {
        MainActivity activity = VaultLauncher.start("12");
        View lock = top(activity).getView();
        Toolbar toolbar = lock.findViewById(R.id.tool_bar);
        toolbar.getMenu().performIdentifierAction(R.id.ic_themes, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The palette is a dialog fragment, looked up after idling by its simple class name as
        // tag.
        ColorPickerDialog dialog = (ColorPickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ColorPickerDialog.class.getSimpleName());
        RecyclerView palette = dialog.getView().findViewById(R.id.recyclerview);
        // A RecyclerView has no view holders until measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        palette.measure(0, 0);
        palette.layout(0, 0, 1000, 1000);
        palette.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_background_editor).performClick();

        // Palette position 0 maps to the first colour of color_app_picker.
        int picked = activity.getResources().getIntArray(R.array.color_app_picker)[0];
        assertEquals(picked, AppPreferences.getColorPicker(activity));
        assertEquals(picked, ((ColorDrawable) lock.findViewById(R.id.input_area).getBackground()).getColor());
        assertEquals(picked, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void signSwitchOnADivisionByZeroIsAnError() {
        MainActivity activity = VaultLauncher.start("12");
        // Keys 8, /, 0, +, 1 and then the sign switch.
        for (int key : new int[]{R.id.eight_button, R.id.divide_button, R.id.zero_button, R.id.plus_button,
                R.id.one_button, R.id.value_switch_button}) {
            activity.findViewById(key).performClick();
        }
        // The switch is refused with a toast and leaves the typed "8/0+1" unchanged.
        assertEquals(activity.getString(R.string.invalid_express), VaultLauncher.lastToast());
        assertEquals("8/0+1", ((TextView) activity.findViewById(R.id.expression_field)).getText().toString());
    }

    @Test
    public void lockReturnsOncePerVisitAndBackOnItFinishes() {
        ActivityController<MainActivity> controller = VaultLauncher.launch("12");
        MainActivity activity = controller.get();
        assertTrue(top(activity) instanceof CalculatorPassFragment);
        VaultLauncher.pressOneTwoEquals(activity);
        assertTrue(top(activity) instanceof HomeFragment);

        // A pause and resume alone does not bring the lock back.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof HomeFragment);

        // An interstitial covers the vault, and its library reports it closed.
        controller.pause().stop();
        // The ad-closed callback fired while stopped makes the next restart skip the lock.
        SessionManager.getInstance().adCloseListener.onAdClosed();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof HomeFragment);

        // A plain stop and restart with no ad brings the lock back.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof CalculatorPassFragment);
        // Back on the lock finishes the activity instead of returning to Home.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
