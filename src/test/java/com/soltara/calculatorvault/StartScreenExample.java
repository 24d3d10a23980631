/*
 * A Robolectric run that grants both storage permissions and starts MainActivity through its full
 * lifecycle. It then prints the fragment class in R.id.root, followed by that fragment's visible
 * texts. It asserts nothing; its output is its whole purpose.
 */
package com.soltara.calculatorvault;

import android.Manifest;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: builds MainActivity with storage permission granted and no stored
 * password, and prints the screen it opens with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenExample {
    @Test
    public void printFirstScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so MainActivity sees the permissions when setup
        // runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup drives the activity through create, start and resume, so its first fragment is
        // already attached when it is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.root);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getView());
    }

    private static void print(View view) {
        // A hidden TextView is skipped, but a ViewGroup is walked whatever its visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text comes before hint. A filled view prints its text, an empty one prints its hint
            // in brackets, and one with neither prints nothing.
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
