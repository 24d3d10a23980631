/*
 * Tests the video player activity, started from a hidden video in the vault. tapHiddenVideo hides
 * v.mp4 into a folder, opens it, taps the file and returns the intent that MainActivity started.
 * The test then builds PlayVideoActivity from that intent. ShadowMediaPlayer is told beforehand
 * how the data source behaves, either playable for 60 s or failing with an IOException. The lock
 * tests drive the player's lifecycle and read its back stack to see when CalculatorPassFragment is
 * added and removed.
 */
package com.soltara.calculatorvault.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.CalculatorPassFragment;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.PhotoVault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import static com.soltara.calculatorvault.activity.VaultLauncher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video player, started by tapping a hidden video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Test
    public void playsFromTheVaultAndLocksWhenComingBack() throws IOException {
        // launch is used instead of start so the test keeps MainActivity's controller and can
        // destroy it later.
        ActivityController<MainActivity> main = VaultLauncher.launch("12");
        // The vault has been unlocked before, so a lock over the player unlocks back to it.
        AppPreferences.setFirstInstall(true, main.get());
        Intent started = tapHiddenVideo(main.get());
        assertEquals(PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        String path = started.getStringExtra("uri_video");
        // The hidden file is named by md5Hex of its original name, inside the vault's Videos
        // folder.
        assertEquals(PhotoVault.vaultDir + "/Videos/" + PhotoVault.md5Hex("v.mp4"), path);
        assertTrue("the player taking over is not a visit away", MainActivity.adClosed);

        // Without this media info the shadow player has nothing for the path; 60000 is the
        // duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        BetterVideoPlayer view = player.get().findViewById(R.id.player);
        // The player starts playing by itself once prepared.
        assertTrue(view.isPlaying());

        // Going to the background stops playback.
        player.pause().stop();
        assertFalse(view.isPlaying());
        // Returning from a stop puts the calculator lock over the player in root_video.
        player.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = player.get().getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.root_video) instanceof CalculatorPassFragment);
        // A second leave and return while already locked must not stack another lock.
        player.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The back stack count is the number of locks, so exactly 1 is expected.
        assertEquals("one lock however often the player is left", 1, fragments.getBackStackEntryCount());
        // Entering 1, 2, = pops the lock, leaving 0 entries.
        VaultLauncher.pressOneTwoEquals(player.get());
        player.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unlocked, a pause alone does not lock", 0, fragments.getBackStackEntryCount());

        // Leaving and returning again re-locks; back from that lock finishes both the player and
        // MainActivity.
        player.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        player.get().onBackPressed();
        assertTrue(player.get().isFinishing());
        assertTrue(main.get().isFinishing());

        // The app is started again in the same process: it asks for the password.
        main.pause().stop().destroy();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VaultLauncher.top(next) instanceof CalculatorPassFragment);
    }

    @Test
    public void aVideoThatCannotPlayIsReportedAndClosed() throws IOException {
        Intent started = tapHiddenVideo(VaultLauncher.start("12"));
        // Preparing this path throws, standing for a file the player cannot read.
        ShadowMediaPlayer.addException(DataSource.toDataSource(started.getStringExtra("uri_video")),
                new IOException("unreadable"));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is reported with the video_error toast and the player closes itself.
        assertEquals(player.getString(R.string.video_error), VaultLauncher.lastToast());
        assertTrue(player.isFinishing());
    }

    private static Intent tapHiddenVideo(MainActivity activity) throws IOException {
        // The video is hidden into the folder at list position 1 and opened from there.
        HomeFoldersTest.hideInto(activity, 1, "v.mp4");
        tap(HomeFoldersTest.folderList(activity), 1, R.id.viewFolder);
        tap(HiddenFilesTest.files(activity), 0, R.id.viewItem);
        // The tap records the PlayVideoActivity start on MainActivity's shadow rather than running
        // it; the test builds the player from this intent.
        return shadowOf(activity).getNextStartedActivity();
    }
}
