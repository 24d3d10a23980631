/*
 * Checks that the photo viewer's share, delete and unhide buttons act on the page the pager shows.
 * Each test opens the Pictures folder holding two hidden files, then calls view. That helper taps
 * the second row and swipes to the page under test. The tests read what happened from the
 * PhotoVault statics allFiles and visibleFiles, the current fragment, the started intents, dialogs
 * and the last toast.
 */
package com.soltara.calculatorvault.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.HiddenFilesFragment;
import com.soltara.calculatorvault.fragment.PhotoViewFragment;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.PhotoVault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static com.soltara.calculatorvault.activity.VaultLauncher.press;
import static com.soltara.calculatorvault.activity.VaultLauncher.tap;
import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo viewer: each action works on the page shown. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    @Test
    public void sharesThePageShownUnderItsExtensionThenHidesItAgain() throws IOException {
        ActivityController<MainActivity> controller = HiddenFilesTest.openPictures("a.jpg", "b.jpg");
        MainActivity activity = controller.get();
        // Page 1 is requested, so the file shared is whichever one the pager shows at index 1
        // after the swipe.
        FileItem shown = view(activity, 1);
        File hidden = new File(shown.hiddenPath);

        activity.findViewById(R.id.viewShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mellifluous.lock.photos.provider", stream.getAuthority());
        // The hidden file is shared under its vault name plus the .jpg extension, so the receiving
        // app sees the file type.
        assertTrue(stream.getPath().endsWith(hidden.getName() + ".jpg"));
        assertTrue(new File(shown.hiddenPath + ".jpg").exists());
        // The extension is added by renaming, not by copying, so the extension-less vault file is
        // gone while the share is open.
        assertFalse(hidden.exists());

        // Coming back to the activity renames the shared copy back to its hidden name.
        controller.pause().resume();
        assertTrue(hidden.exists());
    }

    @Test
    public void deletesThePageShownAndTheListFollows() throws IOException {
        MainActivity activity = HiddenFilesTest.openPictures("a.jpg", "b.jpg").get();
        // Page 0 is chosen after the tap on the second row, so deleting the file that was tapped
        // instead of the page shown would be noticed.
        FileItem shown = view(activity, 0);
        activity.findViewById(R.id.viewDel).performClick();
        // Delete asks for confirmation first; the file is removed only after the positive button.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(shown.hiddenPath).exists());
        assertTrue(top(activity) instanceof HiddenFilesFragment);
        assertEquals(1, PhotoVault.allFiles.size());
        // The folder's summary line must show the new count, not the two files it held before.
        assertEquals("1 " + activity.getString(R.string.file), HiddenFilesTest.text(activity, R.id.tvSumFile));
        assertEquals(activity.getString(R.string.delete_succes), VaultLauncher.lastToast());
    }

    @Test
    public void unhidesThePageShownToTheChosenPath() throws IOException {
        MainActivity activity = HiddenFilesTest.openPictures("a.jpg", "b.jpg").get();
        FileItem shown = view(activity, 0);
        activity.findViewById(R.id.viewUnhide).performClick();
        // Idling lets the unhide dialog be built and shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(shown.originPath, ((TextView) dialog.findViewById(R.id.tvOriginPath)).getText().toString());
        // This picks the other-path option instead of the file's origin path, so the file must
        // come out under unhideDir/Pictures.
        dialog.findViewById(R.id.viewOtherPath).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A size of 5 bytes shows the content was copied out in full, not just an empty file
        // created.
        assertEquals(5, new File(PhotoVault.unhideDir + "/Pictures/" + shown.name).length());
        assertTrue(top(activity) instanceof HiddenFilesFragment);
        assertEquals(1, PhotoVault.allFiles.size());
        // The folder's stored file count in the database must drop with the list, from 2 to 1.
        assertEquals(1, activity.database.getAllFolders().get(0).fileCount);
        assertEquals(activity.getString(R.string.unhide_successfully), VaultLauncher.lastToast());
    }

    /** Taps the second file of the list, then swipes to the page at that position. */
    private static FileItem view(MainActivity activity, int page) {
        // The file at list index 1 is captured before the tap, so the check below can prove the
        // pager opens at the tapped file.
        FileItem tapped = PhotoVault.allFiles.get(1);
        tap(HiddenFilesTest.files(activity), 1, R.id.viewItem);
        assertTrue(top(activity) instanceof PhotoViewFragment);
        // The pages show loading dialogs while their images load; with background tasks run inline
        // these must already be dismissed.
        assertFalse("the pages' loading dialogs are gone", ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(tapped, PhotoVault.visibleFiles.get(pager.getCurrentItem()));
        pager.setCurrentItem(page);
        // Idling lets the page change and the new page's loading finish before the shown file is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return PhotoVault.visibleFiles.get(page);
    }
}
