package com.soltara.calculatorvault.activity;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsItemOpensSettingsWithTheVersion() {
        MainActivity activity = VaultLauncher.start("12");
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root) instanceof SettingFragment);
        assertEquals("1.0.3", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());
    }
}
