/*
 * Hosts the vault's screens in the R.id.root container and picks the first one in onCreate from
 * two checks: whether a password is stored and whether storage write permission is granted. The
 * static flags lockShown and adClosed are shared with PlayVideoActivity and decide whether
 * onResume adds the calculator lock screen. onStop clears lockShown when the user leaves, and
 * onAdClosed sets adClosed so the next resume does not add the lock. onBackPressed acts according
 * to the fragment on top. onDestroy drops the static media caches. A full-screen ad and a native
 * exit dialog are prepared at creation.
 */
package com.soltara.calculatorvault.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.bsoft.core.AdManager;
import com.bsoft.core.ConnectionUtils;
import com.bsoft.core.ExitDialogSettings;
import com.bsoft.core.ExitListener;
import com.bsoft.core.FullScreenAd;
import com.bsoft.core.NativeAdDialog;
import com.soltara.calculatorvault.adapter.HiddenFileAdapter;
import com.soltara.calculatorvault.manager.SessionManager;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.constants.AppConstants;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.fragment.CalculatorPassFragment;
import com.soltara.calculatorvault.fragment.FirstSetEmailFragment;
import com.soltara.calculatorvault.fragment.FirstSetPasswordFragment;
import com.soltara.calculatorvault.fragment.HiddenFilesFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.fragment.PermissionFragment;
import com.soltara.calculatorvault.fragment.PhotoViewFragment;
import com.soltara.calculatorvault.listener.AdCloseListener;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.MediaLoader;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.UiHelper;
import com.mellifluous.lock.photos.R;

public class MainActivity extends AppCompatActivity implements AdCloseListener {

    /**
     * Set to the most recently created instance at the end of onCreate, so PlayVideoActivity can
     * finish this activity from its own lock screen.
     */
    public static AppCompatActivity instance;
    /**
     * Exit dialog shown on back from the home screen; its ExitListener finishes this activity.
     */
    private NativeAdDialog nativeAd;
    /**
     * lockShown marks that the lock screen was already added in onResume. onStop, back
     * presses and PlayVideoActivity clear it. adClosed is set by onAdClosed.
     */
    public static boolean lockShown = false, adClosed = false;


    /**
     * Public and left null unless onCreate started on HomeFragment and called loadDatabase.
     */
    public VaultDatabaseHelper database;
    private FullScreenAd fullAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad has AdMob enabled and Facebook disabled, and starts loading straight away so it
        // can be shown later from onBackPressed; reloadFullAd repeats these same steps.
        FullScreenAd adConfig = new FullScreenAd(this);
        adConfig.adMobEnabled = true;
        FullScreenAd configuredAd = adConfig.setAdMobId(getString(R.string.admod_full));
        configuredAd.facebookEnabled = false;
        fullAd = configuredAd;

        fullAd.load();

        NativeAdDialog.Builder nativeAdBuilder = new NativeAdDialog.Builder(this, getString(R.string.ad_native_id), new ExitListener() {
            @Override
            public void onExit() {
                finish();
            }
        });
        nativeAdBuilder.useFacebook = false;
        nativeAdBuilder.plusClickIcon = false;
        nativeAd = new NativeAdDialog(nativeAdBuilder.context, nativeAdBuilder.adId, nativeAdBuilder.listener,
                nativeAdBuilder.useFacebook, nativeAdBuilder.plusClickIcon, (byte) 0);

        BaseFragment fragment;

        // Example: a password is stored, the device runs API 23 or later and permission is denied,
        // so the permission screen is chosen. Below API 23 storage permission comes with the
        // install, so home is chosen without a check.
        if (AppPreferences.getPassword(this) == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                fragment = new FirstSetPasswordFragment();
            } else {
                // onResume adds the lock only while isFirstInstall is true, and it runs after
                // onCreate, so clearing the flag here keeps the lock from covering the permission
                // screen.
                AppPreferences.setFirstInstall(false, this);
                fragment = new PermissionFragment();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    fragment = new HomeFragment();
                } else {
                    AppPreferences.setFirstInstall(false, this);
                    fragment = new PermissionFragment();
                }
            } else {
                fragment = new HomeFragment();
            }

        }
        // replace is used without addToBackStack, so the start screen is not a back-stack entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.root, fragment).commit();
        //COnfig Ad

      AdManager.initInterstitial(this,getString(R.string.admod_full));

        // The database helper is obtained only when starting on the home screen. Otherwise
        // database stays null.
        if (fragment instanceof HomeFragment) {
            loadDatabase();
        }

        // Registers with the session singleton so a closed ad calls onAdClosed and sets adClosed.
        SessionManager.getInstance().adCloseListener = this;
        instance = this;

    }

    private void loadDatabase() {
        database = VaultDatabaseHelper.getInstance(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a result for REQUEST_PERMISSION_SETTINGS, the permission screen asks again if it is
        // still on top.
        if (requestCode == PermissionFragment.REQUEST_PERMISSION_SETTINGS) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
            if (fragment instanceof PermissionFragment) {
                ((PermissionFragment) fragment).requestPermissions();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An ad or the app's own screen that closed over this activity leaves the visit as it was,
        // so the lock screen is not added for it.
        if (adClosed) {
            adClosed = false;
            lockShown = true;
        }
        if (!lockShown) {
            if (AppPreferences.isFirstInstall(getApplicationContext())) {
                lockShown = true;
                UiHelper.addFragment(getSupportFragmentManager(), CalculatorPassFragment.newInstance());
            }
        }
    }


    @Override
    public void onBackPressed() {


        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        // Setup, permission and lock screens end the activity on back. The last two also clear
        // lockShown so the lock returns on the next start.
        if (fragment instanceof FirstSetEmailFragment
                || fragment instanceof FirstSetPasswordFragment) {
            finish();
        } else if (fragment instanceof PermissionFragment) {
            lockShown = false;
            finish();
        } else if (fragment instanceof CalculatorPassFragment) {
            lockShown = false;
            finish();
        } else if (fragment instanceof PhotoViewFragment) {

            // Shows the interstitial on about half of the back presses, chosen by the parity of
            // the current millisecond; for example, 1001 is odd, so no ad is shown.
            if ((System.currentTimeMillis() % 2) == 0) {
                AdManager.showInterstitial();
            }
            getSupportFragmentManager().popBackStack();
        } else if (fragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) fragment;
            // The first back press closes an open floating menu, and a later one goes to the exit
            // dialog.
            if (homeFragment.binding.menu.isOpened()) {
                homeFragment.binding.menu.close(true);
            } else {

                boolean dialogShow = false;

                NativeAdDialog ad = nativeAd;

                // When online the dialog is shown unless ExitDialogSettings.shouldSkip says to
                // skip it; offline it is always attempted. show() returns whether it appeared, and
                // the full-screen ad follows only in that case.
                if (ConnectionUtils.isConnected(ad.context)) {
                    if (!ExitDialogSettings.shouldSkip(ad.context)) {
                        dialogShow = ad.show();
                    }
                } else {
                    dialogShow = ad.show();
                }

                if (dialogShow && fullAd != null) {
                    fullAd.show();
                }
            }

        } else if (fragment instanceof HiddenFilesFragment) {
            // Back first leaves selection mode, then closes an open fab menu, and only then
            // returns home.
            if (HiddenFileAdapter.selectionMode) {
                ((HiddenFilesFragment) fragment).exitSelectionMode();
            } else {

                HiddenFilesFragment hiddenFilesFragment = (HiddenFilesFragment) fragment;

                if (hiddenFilesFragment.fabMenu.isOpened()) {
                    hiddenFilesFragment.fabMenu.close(true);

                } else {
                    // AppConstants.active picks MODE_SECONDARY once and is reset, so the next
                    // return home uses MODE_PRIMARY.
                    if (AppConstants.active) {
                        AppConstants.active = false;
                        UiHelper.replaceFragment(getSupportFragmentManager(), HomeFragment.newInstance(), AppPreferences.MODE_SECONDARY);
                    } else {
                        UiHelper.replaceFragment(getSupportFragmentManager(), HomeFragment.newInstance(), AppPreferences.MODE_PRIMARY);
                    }
                }

            }

        } else {
            // With an empty back stack, back does nothing here and the activity stays open.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Returns the field as it stands, which is null unless loadDatabase has run.
     */
    private VaultDatabaseHelper getDatabase() {
        return database;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the photo cache and nulls the static MediaLoader lists so they do not outlive
        // this activity.
        PhotoVault.clearCache();

        if (MediaLoader.folderNames != null) {
            MediaLoader.folderNames = null;
        }

        if (MediaLoader.albums != null) {
            MediaLoader.albums = null;
        }

        if (MediaLoader.albumItems != null) {
            MediaLoader.albumItems = null;
        }
    }

    /**
     * Shows the current full-screen ad if one has been created.
     */
    private void showFullAd() {
        if (fullAd != null) {
            fullAd.show();
        }
    }

    /**
     * Replaces fullAd with a fresh instance, configured the same way as in onCreate, and starts
     * loading it.
     */
    private void reloadFullAd() {
        FullScreenAd adConfig = new FullScreenAd(this);
        adConfig.adMobEnabled = true;
        FullScreenAd configuredAd = adConfig.setAdMobId(getString(R.string.admod_full));
        configuredAd.facebookEnabled = false;
        fullAd = configuredAd;
        fullAd.load();
    }

    @Override
    public void onStop() {
        super.onStop();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        // Leaving the app resets lockShown so the lock screen appears on return. The flag
        // is kept when an ad has closed or the lock screen is already on top.
        if (!adClosed && !(fragment instanceof CalculatorPassFragment)) {
            lockShown = false;
        }
    }

    @Override
    public void onAdClosed() {
        // onResume consumes this flag on the next resume, and onStop keeps lockShown while it is
        // set.
        adClosed = true;
    }
}
