/*
 * Exercises Home's vault folder list: creating, renaming, deleting, exporting and unhiding
 * folders, and the refusals for bad names or for deleting the last folder. hideInto stands in for
 * the gallery side: it writes a file into DCIM and calls PhotoVault.hideFiles directly, so each
 * test starts from a vault holding known files. Folder actions go through chooseOption, which
 * opens a row's option menu and picks an item by index: 0 rename, 1 delete, 2 unhide, 3 export, as
 * the tests use them. Results are checked on disk under PhotoVault's directories, in the vault
 * database and in the last toast.
 */
package com.soltara.calculatorvault.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.PhotoVault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static com.soltara.calculatorvault.activity.VaultLauncher.chooseItem;
import static com.soltara.calculatorvault.activity.VaultLauncher.layout;
import static com.soltara.calculatorvault.activity.VaultLauncher.press;
import static com.soltara.calculatorvault.activity.VaultLauncher.tap;
import static com.soltara.calculatorvault.activity.VaultLauncher.typeName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFoldersTest {
    @Test
    public void newFolderIsRenamedWithItsFilesThenDeleted() throws IOException {
        MainActivity activity = VaultLauncher.start("12");
        // A fresh start creates the database file and two folders, with Pictures backed by a
        // directory in the vault.
        assertTrue(new File(PhotoVault.dbDir, "GalleryVault").exists());
        assertEquals(2, folderList(activity).getAdapter().getItemCount());
        assertTrue(new File(PhotoVault.vaultDir, "Pictures").isDirectory());

        activity.findViewById(R.id.fabFolderAdd).performClick();
        // The new folder lands at position 2, after the two default folders.
        typeName("Trips");
        assertEquals(3, folderList(activity).getAdapter().getItemCount());
        hideInto(activity, 2, "a.jpg");
        // Hidden files are named by the MD5 hex of their original name.
        String hashed = PhotoVault.md5Hex("a.jpg");
        assertTrue(new File(PhotoVault.vaultDir + "/Trips/" + hashed).exists());

        // Rename moves the directory with its files and rewrites each stored hiddenPath, so both
        // the file and the row must show "Tours".
        chooseOption(activity, 2, 0);
        typeName("Tours");
        assertTrue(new File(PhotoVault.vaultDir + "/Tours/" + hashed).exists());
        FileItem stored = activity.database.queryFiles(null, null).get(0);
        assertEquals(PhotoVault.vaultDir + "/Tours/" + hashed, stored.hiddenPath);
        assertEquals("Tours", activity.database.getAllFolders().get(2).name);

        // Deleting a folder that holds a file asks first; the positive button removes the
        // directory and the file's row.
        chooseOption(activity, 2, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, folderList(activity).getAdapter().getItemCount());
        assertFalse(new File(PhotoVault.vaultDir, "Tours").exists());
        assertTrue(activity.database.queryFiles(null, null).isEmpty());
        assertEquals(activity.getString(R.string.delete_succes), VaultLauncher.lastToast());
    }

    @Test
    public void folderIsExportedThenUnhiddenToTheUnhideFolder() throws IOException {
        MainActivity activity = startWithOnePicture();

        // Export copies under the original name into a folder named "Ex" plus the vault folder's
        // name, e.g. ExPictures/a.jpg, and leaves the hidden copy in place.
        chooseOption(activity, 0, 3);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, new File(PhotoVault.exportDir + "/ExPictures/a.jpg").length());
        assertTrue(new File(PhotoVault.vaultDir + "/Pictures/" + PhotoVault.md5Hex("a.jpg")).exists());

        chooseOption(activity, 0, 2);
        Dialog unhide = ShadowDialog.getLatestDialog();
        // viewOtherPath sends the file to the unhide directory instead of its origin, so it lands
        // at unhideDir/Pictures/a.jpg.
        unhide.findViewById(R.id.viewOtherPath).performClick();
        // Taken in seconds before the click, so the new store row's DATE_ADDED can be bounded on
        // both sides.
        long before = System.currentTimeMillis() / 1000;
        ((android.app.AlertDialog) unhide).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, new File(PhotoVault.unhideDir + "/Pictures/a.jpg").length());
        Cursor listed = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATE_ADDED}, MediaStore.Images.Media.DATA + "=?",
                new String[]{PhotoVault.unhideDir + "/Pictures/a.jpg"}, null);
        assertTrue(listed.moveToFirst());
        long added = listed.getLong(0);
        assertTrue("added now, in seconds", before <= added && added <= System.currentTimeMillis() / 1000);
        listed.close();
        // Unhide moves rather than copies: the hidden file, its row and the folder's count all go.
        assertFalse(new File(PhotoVault.vaultDir + "/Pictures/" + PhotoVault.md5Hex("a.jpg")).exists());
        assertTrue(activity.database.queryFiles(null, null).isEmpty());
        assertEquals(0, activity.database.getAllFolders().get(0).fileCount);
        assertEquals(activity.getString(R.string.unhide_successfully), VaultLauncher.lastToast());
    }

    @Test
    public void anExportWhoseFileCannotBeCopiedSaysSo() throws IOException {
        MainActivity activity = startWithOnePicture();
        // The hidden file went away after the vault was read, as when a file manager deletes it.
        assertTrue(new File(PhotoVault.vaultDir + "/Pictures/" + PhotoVault.md5Hex("a.jpg")).delete());
        chooseOption(activity, 0, 3);
        press(DialogInterface.BUTTON_POSITIVE);
        // The toast starts with the number of files that failed, here one.
        assertEquals("1 " + activity.getString(R.string.file_error), VaultLauncher.lastToast());
    }

    @Test
    public void aSecondPhotoOfTheSameNameIsHiddenUnderItsOwnName() throws IOException {
        MainActivity activity = startWithOnePicture();
        hideInto(activity, 0, "a.jpg");
        assertEquals(activity.getString(R.string.hide_file_successful), VaultLauncher.lastToast());
        // The second a.jpg collides with the first, so it is stored under the hash of "a.jpg_0"
        // and both rows remain.
        assertTrue(new File(PhotoVault.vaultDir + "/Pictures/" + PhotoVault.md5Hex("a.jpg_0")).exists());
        assertEquals(2, activity.database.queryFiles(null, null).size());
    }

    @Test
    public void badNamesAreAnsweredAndNothingIsAdded() {
        MainActivity activity = VaultLauncher.start("12");
        // Each pair is the name typed and the toast it must bring: blank, containing a slash, or
        // already used by a default folder.
        String[][] refusals = {
                {"  ", activity.getString(R.string.file_name_empty)},
                {"a/b", activity.getString(R.string.file_name_error)},
                {"Videos", activity.getString(R.string.file_name_exist)}};
        for (String[] refusal : refusals) {
            activity.findViewById(R.id.fabFolderAdd).performClick();
            typeName(refusal[0]);
            // The typed name is the assertion message, so a failure shows which refusal broke.
            assertEquals(refusal[0], refusal[1], VaultLauncher.lastToast());
        }
        assertEquals(2, activity.database.getAllFolders().size());

        activity.findViewById(R.id.fabFolderAdd).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtFolerName)).setText("abcdefghijabcdefghijabcdefghij");
        assertEquals(activity.getString(R.string.name_is_too_long), VaultLauncher.lastToast());
    }

    @Test
    public void theLastFolderIsNotDeletedAndAFullOneAsksFirst() throws IOException {
        MainActivity activity = startWithOnePicture();
        // Folder 0 holds a.jpg, so delete asks first; the negative button keeps both folders and
        // the file.
        chooseOption(activity, 0, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, activity.database.getAllFolders().size());
        assertTrue(new File(PhotoVault.vaultDir + "/Pictures/" + PhotoVault.md5Hex("a.jpg")).exists());

        // Folder 1 is empty and goes with no confirmation, leaving one folder.
        chooseOption(activity, 1, 1);
        // Deleting the only folder left is refused with a toast, and the count stays at one.
        chooseOption(activity, 0, 1);
        assertEquals(activity.getString(R.string.can_not_delete_folder), VaultLauncher.lastToast());
        assertEquals(1, activity.database.getAllFolders().size());
    }

    @Test
    public void aFileRowLeftByARemovedFolderDoesNotHideTheOthers() throws IOException {
        MainActivity activity = startWithOnePicture();
        // idleFor advances the main looper's clock by a second and runs work posted for that span;
        // it is done before and after the orphan row is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FileItem orphan = new FileItem();
        // No folder has id 99, so this row belongs to none of the listed folders.
        orphan.folderId = 99;
        orphan.hiddenPath = PhotoVault.vaultDir + "/Gone/" + PhotoVault.md5Hex("gone.jpg");
        activity.database.addFile(orphan);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hideInto(activity, 0, "b.jpg");
        // allFiles holds exactly a.jpg and b.jpg, so the orphan row is left out without dropping
        // the files of real folders.
        assertEquals(2, PhotoVault.allFiles.size());
    }

    @Test
    public void listOrGridIsKeptAcrossStarts() {
        ActivityController<MainActivity> first = VaultLauncher.launch("12");
        // Folders start as a list.
        assertTrue(folderList(first.get()).getLayoutManager() instanceof LinearLayoutManager);
        Toolbar toolbar = first.get().findViewById(R.id.tool_bar);
        toolbar.getMenu().performIdentifierAction(R.id.action_list, 0);
        // The first activity is fully torn down, so the second start must read the saved choice.
        first.pause().stop().destroy();

        MainActivity second = VaultLauncher.start("12");
        // GridLayoutManager extends LinearLayoutManager, so this check fails for a grid of that
        // class too; the replacement layout manager is neither.
        assertFalse(folderList(second).getLayoutManager() instanceof LinearLayoutManager);
    }

    private static MainActivity startWithOnePicture() throws IOException {
        MainActivity activity = VaultLauncher.start("12");
        hideInto(activity, 0, "a.jpg");
        return activity;
    }

    /** Puts one small photo (or video, by its name) from the gallery into the folder at that position, as the hide flow does. */
    static void hideInto(MainActivity activity, int folder, String name) throws IOException {
        // The source is always DCIM plus the given name, so two calls with the same name write the
        // same source file.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("photo".getBytes());
        }
        FileItem item = new FileItem();
        item.name = name;
        // hiddenPath starts as the source path; hideFiles receives the item as the gallery would
        // hand it over.
        item.hiddenPath = photo.getPath();
        item.originPath = photo.getPath();
        // 1 marks a video and 0 a photo; only an .mp4 suffix counts as video.
        item.mediaType = name.endsWith(".mp4") ? 1 : 0;
        // A fresh mutable list replaces whatever an earlier call left in the shared static
        // selection.
        PhotoVault.selectedFiles = new ArrayList<>(Collections.singletonList(item));
        PhotoVault.hideFiles(activity, activity.getSupportFragmentManager(), 0, folder,
                VaultDatabaseHelper.getInstance(activity));
        // Lets the hide's posted work finish, so callers see its files, rows and toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView folderList(MainActivity activity) {
        return layout(activity.findViewById(R.id.listFolder));
    }

    private static void chooseOption(MainActivity activity, int folder, int which) {
        // Taps the option icon in that folder's row, then picks the menu item at index which.
        tap(folderList(activity), folder, R.id.ivOptionFolder);
        chooseItem(which);
    }
}
