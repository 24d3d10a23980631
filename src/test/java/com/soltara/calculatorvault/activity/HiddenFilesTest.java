/*
 * Robolectric tests of a vault folder's file screen. Every test starts from openPictures, which
 * launches the app with password "12", hides the given gallery photos into folder 0 through
 * HomeFoldersTest.hideInto, and opens that folder. Each test then acts through toolbar menus,
 * per-item option menus and list taps. It checks the same state in several places:
 * PhotoVault.allFiles in memory, the rows and folder counts in activity.database, the files on
 * disk, and texts such as the tvSumFile count. The helpers always read from the fragment on top,
 * so they follow whichever screen is current.
 */
package com.soltara.calculatorvault.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.HiddenFilesFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.PhotoVault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import static com.soltara.calculatorvault.activity.VaultLauncher.chooseItem;
import static com.soltara.calculatorvault.activity.VaultLauncher.list;
import static com.soltara.calculatorvault.activity.VaultLauncher.press;
import static com.soltara.calculatorvault.activity.VaultLauncher.tap;
import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static com.soltara.calculatorvault.activity.VaultLauncher.typeName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A folder's hidden files. */
@RunWith(RobolectricTestRunner.class)
public class HiddenFilesTest {
    @Test
    public void itemMenuRenamesKeepingTheExtensionShowsDetailsAndDeletes() throws IOException {
        MainActivity activity = openPicturesWith("a.jpg", "b.jpg");
        // Two hides give "2 " followed by the file string; the same form is checked again after
        // the delete.
        assertEquals("2 " + activity.getString(R.string.file), text(activity, R.id.tvSumFile));
        FileItem first = PhotoVault.allFiles.get(0);
        // other is the second file's name without .jpg, so typing it collides with that file once
        // the extension is added back.
        String other = PhotoVault.allFiles.get(1).name.replace(".jpg", "");

        // In this test, menu choice 0 renames, 1 deletes and 2 shows details.
        itemMenu(activity, 0, 0);
        typeName(other);
        // A name already used by another file is refused with a toast.
        assertEquals(activity.getString(R.string.file_name_exist), VaultLauncher.lastToast());
        itemMenu(activity, 0, 0);
        typeName("trip");
        // Typing trip gives trip.jpg: the extension is kept, and both name and originPath change.
        assertEquals("trip.jpg", first.name);
        assertTrue(first.originPath.endsWith("/DCIM/trip.jpg"));
        // The database row is renamed too, and is found by its originFileName column.
        assertEquals(1, activity.database.queryFiles("originFileName=?", new String[]{"trip.jpg"}).size());

        itemMenu(activity, 0, 2);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(first.hiddenPath, ((TextView) details.findViewById(R.id.tvHidePath)).getText().toString());
        assertEquals(first.originPath, ((TextView) details.findViewById(R.id.tvOriginPath)).getText().toString());
        // The photos hold five bytes each, shown here as "5 B".
        assertEquals("5 B", ((TextView) details.findViewById(R.id.tvFileSize)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);

        itemMenu(activity, 0, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        // The delete removes the vault file on disk. The list, the count text, the table and the
        // folder's fileCount then all drop to one.
        assertFalse(new File(first.hiddenPath).exists());
        assertEquals(1, PhotoVault.allFiles.size());
        assertEquals("1 " + activity.getString(R.string.file), text(activity, R.id.tvSumFile));
        assertEquals(1, activity.database.queryFiles(null, null).size());
        assertEquals(1, activity.database.getAllFolders().get(0).fileCount);
    }

    @Test
    public void selectedFilesAreCountedThenUnhiddenOrDeleted() throws IOException {
        MainActivity activity = openPicturesWith("a.jpg", "b.jpg", "c.jpg");
        menu(activity, R.id.toolbarHideFiles, R.id.action_edit);
        // In edit mode the title reads selected/total, starting at 0/3.
        assertEquals("0/3", text(activity, R.id.tvTitleFileEdit));
        tap(files(activity), 0, R.id.viewItem);
        assertEquals("1/3", text(activity, R.id.tvTitleFileEdit));
        menu(activity, R.id.toolbarHideFilesEdit, R.id.action_select_all);
        assertEquals("3/3", text(activity, R.id.tvTitleFileEdit));
        // select_all toggles: the first press gives 3/3, and a second press goes back to 0/3.
        menu(activity, R.id.toolbarHideFilesEdit, R.id.action_select_all);
        assertEquals("0/3", text(activity, R.id.tvTitleFileEdit));

        tap(files(activity), 0, R.id.viewItem);
        tap(files(activity), 1, R.id.viewItem);
        // Kept before unhiding so their paths can still be checked after the list changes.
        FileItem[] chosen = {PhotoVault.allFiles.get(0), PhotoVault.allFiles.get(1)};
        activity.findViewById(R.id.viewUnhideEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (FileItem file : chosen) {
            // Each unhidden photo is back at originPath with its five bytes, and its vault file is
            // gone.
            assertEquals(5, new File(file.originPath).length());
            assertFalse(new File(file.hiddenPath).exists());
        }
        assertEquals(activity.getString(R.string.unhide_successfully), VaultLauncher.lastToast());
        assertEquals("1 " + activity.getString(R.string.file), text(activity, R.id.tvSumFile));
        assertEquals(1, activity.database.queryFiles(null, null).size());

        // A long press starts selection again, then the one remaining file is tapped and deleted.
        files(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewItem).performLongClick();
        tap(files(activity), 0, R.id.viewItem);
        activity.findViewById(R.id.viewDelEdit).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PhotoVault.allFiles.isEmpty());
        assertTrue(activity.database.queryFiles(null, null).isEmpty());
        assertEquals(activity.getString(R.string.delete_succes), VaultLauncher.lastToast());
    }

    @Test
    public void sortAndLayoutAreKeptAndBackLeavesSelectionThenTheFolder() throws IOException {
        MainActivity activity = openPicturesWith("a.jpg", "c.jpg", "b.jpg");
        menu(activity, R.id.toolbarHideFiles, R.id.action_sort);
        chooseItem(1);
        chooseItem(0);
        // Files hidden as a, c, b end up as c, b, a after sort choices 1 then 0, the reverse of
        // the order they were hidden in.
        assertEquals(Arrays.asList("c.jpg", "b.jpg", "a.jpg"),
                Arrays.asList(PhotoVault.allFiles.get(0).name, PhotoVault.allFiles.get(1).name, PhotoVault.allFiles.get(2).name));
        menu(activity, R.id.toolbarHideFiles, R.id.action_list);
        // After action_list, the list uses a GridLayoutManager.
        assertTrue(files(activity).getLayoutManager() instanceof GridLayoutManager);

        // Goes back home, hides d.jpg into the same folder and reopens it. d.jpg then comes first
        // and the grid layout is kept.
        activity.onBackPressed();
        HomeFoldersTest.hideInto(activity, 0, "d.jpg");
        tap(HomeFoldersTest.folderList(activity), 0, R.id.viewFolder);
        assertEquals("d.jpg", PhotoVault.allFiles.get(0).name);
        assertTrue(files(activity).getLayoutManager() instanceof GridLayoutManager);

        menu(activity, R.id.toolbarHideFiles, R.id.action_edit);
        // In selection mode, the first back press only leaves selection and clears the static
        // selectionMode flag. The second press returns home.
        activity.onBackPressed();
        assertTrue(top(activity) instanceof HiddenFilesFragment);
        assertFalse(com.soltara.calculatorvault.adapter.HiddenFileAdapter.selectionMode);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void theFolderFabHidesStraightIntoThisFolder() throws IOException {
        MainActivity activity = openPicturesWith("a.jpg");
        // galleryPhoto puts e.jpg in DCIM/Camera. Hiding it from inside the folder removes it from
        // there.
        File photo = HideFlowTest.galleryPhoto(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "e.jpg");
        HideFlowTest.openAlbumAndSelectFirst(activity);
        assertTrue(top(activity) instanceof HiddenFilesFragment);
        assertFalse(photo.exists());
        // e.jpg went straight into this folder: two files in memory, a fileCount of 2, and the
        // folder screen still on top.
        assertEquals(2, PhotoVault.allFiles.size());
        assertEquals(2, activity.database.getAllFolders().get(0).fileCount);
    }

    private static MainActivity openPicturesWith(String... names) throws IOException {
        // Drops the controller for tests that only need the activity.
        return openPictures(names).get();
    }

    /** Starts the app with these photos hidden in Pictures and opens that folder. */
    static ActivityController<MainActivity> openPictures(String... names) throws IOException {
        ActivityController<MainActivity> controller = VaultLauncher.launch("12");
        for (String name : names) {
            HomeFoldersTest.hideInto(controller.get(), 0, name);
        }
        // Tapping viewFolder in row 0 opens the folder the photos were hidden into.
        tap(HomeFoldersTest.folderList(controller.get()), 0, R.id.viewFolder);
        return controller;
    }

    static RecyclerView files(MainActivity activity) {
        // Looked up on the top fragment's view on every call, so it still works after going back
        // and reopening the folder.
        return list(top(activity).getView(), R.id.listFiles);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }

    private static void menu(MainActivity activity, int toolbar, int item) {
        ((Toolbar) top(activity).getView().findViewById(toolbar)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void itemMenu(MainActivity activity, int position, int which) {
        // Taps the row's ivOption button, then picks entry which from the menu that opens.
        tap(files(activity), position, R.id.ivOption);
        chooseItem(which);
    }
}
