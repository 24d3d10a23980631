/*
 * Drives the hide flow through the real screens. Home's Pictures fab lists media-store albums, and
 * a tap opens one. The multiselect panes move photos to the selected side, and the toolbar's
 * select then leads to the hidden-folder chooser or, for a photo outside primary storage, to a
 * guide that first asks for a document tree. galleryPhoto is the shared setup: it writes a
 * five-byte file and registers it in the test media store, so assertions can check both the disk
 * and the store. Results are read from the top fragment, the last toast, the vault database and
 * files under PhotoVault's directories.
 */
package com.soltara.calculatorvault.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;
import com.soltara.calculatorvault.fragment.GuideRequestFragment;
import com.soltara.calculatorvault.fragment.HiddenFolderSelectFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.PhotoVault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.soltara.calculatorvault.activity.VaultLauncher.layout;
import static com.soltara.calculatorvault.activity.VaultLauncher.list;
import static com.soltara.calculatorvault.activity.VaultLauncher.tap;
import static com.soltara.calculatorvault.activity.VaultLauncher.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hiding gallery photos from Home's fab, with SD-card access where a photo needs it. */
@RunWith(RobolectricTestRunner.class)
public class HideFlowTest {
    @Test
    public void chosenPhotoMovesIntoTheChosenFolder() throws IOException {
        MainActivity activity = VaultLauncher.start("12");
        File photo = galleryPhoto(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "a.jpg");
        // Only a.jpg is hidden; b.jpg sits in another album and stays, so the store keeps exactly
        // one row at the end.
        galleryPhoto(new File(Environment.getExternalStorageDirectory(), "Pictures/Other"), "b.jpg");
        openAlbumAndSelectFirst(activity);

        assertTrue(top(activity) instanceof HiddenFolderSelectFragment);
        // Position 0 of the hidden-folder list is the Pictures folder, as the vault path checked
        // below shows.
        tap(list(top(activity).getView(), R.id.listHiddenFolder), 0, R.id.viewFolder);
        assertTrue(top(activity) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.hide_file_successful), VaultLauncher.lastToast());
        assertFalse(photo.exists());
        // The hidden copy is named by the MD5 hex of the original file name, inside the chosen
        // folder's directory.
        File hidden = new File(PhotoVault.vaultDir + "/Pictures/" + PhotoVault.md5Hex(photo.getName()));
        // galleryPhoto writes "photo", five bytes, so a length of 5 shows the content arrived
        // whole after the original was removed.
        assertEquals(5, hidden.length());
        FileItem stored = activity.database.queryFiles(null, null).get(0);
        assertEquals(photo.getPath(), stored.originPath);
        assertEquals(hidden.getPath(), stored.hiddenPath);
        assertEquals(1, activity.database.getAllFolders().get(0).fileCount);
        // Only b.jpg's row should remain: hiding takes the photo's row out of the media store as
        // well as its file.
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    public void albumsAreGroupedByFolderWithTheirCountsAndVideosApart() throws IOException {
        MainActivity activity = VaultLauncher.start("12");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        galleryPhoto(camera, "a.jpg");
        galleryPhoto(camera, "b.jpg");
        galleryPhoto(new File(Environment.getExternalStorageDirectory(), "Pictures/Screens"), "c.png");
        ContentValues video = new ContentValues();
        // galleryPhoto lists d.mp4 through the images URI, so it also counts as an image; the
        // insert below adds the separate video row.
        video.put(MediaStore.Video.Media.DATA, galleryPhoto(camera, "d.mp4").getPath());
        video.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Camera");
        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);

        activity.findViewById(R.id.fabPictures).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView albums = list(top(activity).getView(), R.id.listFolder);
        // Camera holds a.jpg, b.jpg and the image row for d.mp4, giving 3, and Screens holds
        // c.png, giving 1, so there are two albums.
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("3", countOf(albums, 0));
        assertEquals("1", countOf(albums, 1));

        // Back returns to Home so the video fab can be reached.
        activity.onBackPressed();
        activity.findViewById(R.id.fabVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        albums = list(top(activity).getView(), R.id.listFolder);
        // Only the row inserted through the video URI is a video, so there is one album with one
        // item.
        assertEquals(1, albums.getAdapter().getItemCount());
        assertEquals("1", countOf(albums, 0));
    }

    /**
     * Reads the count label of the album row at that position; the row must already be laid out,
     * or findViewHolderForAdapterPosition returns null.
     */
    private static String countOf(RecyclerView albums, int position) {
        return ((TextView) albums.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tvSumFileInFolder)).getText().toString();
    }

    @Test
    public void nothingSelectedIsAnswered() throws IOException {
        MainActivity activity = VaultLauncher.start("12");
        galleryPhoto(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "a.jpg");
        activity.findViewById(R.id.fabPictures).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the first album but moves nothing to the selected pane, so select runs with an
        // empty selection.
        tap(list(top(activity).getView(), R.id.listFolder), 0, 0);
        select(activity);
        assertEquals(activity.getString(R.string.nothing_selected), VaultLauncher.lastToast());
    }

    @Test
    public void aPhotoOnTheSdCardAsksForItsRootFirst() throws IOException {
        MainActivity activity = VaultLauncher.start("12");
        // The photo lives under the cache directory in a "1234-5678" folder instead of primary
        // external storage, which sends select to the guide instead of the folder chooser.
        galleryPhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), "1234-5678/DCIM"), "c.jpg");
        openAlbumAndSelectFirst(activity);
        assertTrue(top(activity) instanceof GuideRequestFragment);

        // A tree on the primary volume and below its root is refused: a failure toast, and no root
        // is stored.
        pickTree(activity, "primary:DCIM");
        assertEquals(activity.getString(R.string.request_fail), VaultLauncher.lastToast());
        assertNull(activity.getSharedPreferences("photo_value", 0).getString("key_root_path", null));

        // The root of the volume named in the photo's path is accepted and saved under
        // key_root_path as the tree URI's string, and the flow goes on to the folder chooser.
        pickTree(activity, "1234-5678:");
        assertTrue(top(activity) instanceof HiddenFolderSelectFragment);
        assertEquals(treeUri("1234-5678:").toString(),
                activity.getSharedPreferences("photo_value", 0).getString("key_root_path", null));
    }

    private static Uri treeUri(String documentId) {
        // Builds the same URI the picker hands back, so the stored preference can be compared with
        // its string form.
        return android.provider.DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", documentId);
    }

    /** Taps the guide's OK and answers the tree picker it starts with that tree. */
    private static void pickTree(MainActivity activity, String documentId) {
        top(activity).getView().findViewById(R.id.viewOk).performClick();
        // The OK tap must have started a document-tree picker for a result; its intent is reused
        // to deliver the answer.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(treeUri(documentId)));
        // Runs the result handling posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's fab Pictures, the first album, its first photo to the selected side, then the toolbar's select. */
    static void openAlbumAndSelectFirst(MainActivity activity) {
        activity.findViewById(R.id.fabPictures).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(list(top(activity).getView(), R.id.listFolder), 0, 0);
        // The multiselect view holds two RecyclerViews: child 0 lists the photos not selected,
        // child 1 the selected ones.
        ViewGroup panes = top(activity).getView().findViewById(com.yalantis.multiselection.R.id.yal_ms_multiselect);
        RecyclerView notSelected = (RecyclerView) panes.getChildAt(0);
        RecyclerView selected = (RecyclerView) panes.getChildAt(1);
        // A tap moves a row to the other pane; the select, unselect, select sequence checks both
        // directions and leaves exactly one photo selected.
        tap(layout(notSelected), 0, 0);
        assertEquals(1, selected.getAdapter().getItemCount());
        tap(layout(selected), 0, 0);
        assertEquals(0, selected.getAdapter().getItemCount());
        tap(layout(notSelected), 0, 0);
        select(activity);
    }

    private static void select(MainActivity activity) {
        Toolbar toolbar = top(activity).getView().findViewById(R.id.toolbar);
        // Fires the toolbar's select item as a menu tap would, then idles so its posted work
        // finishes.
        toolbar.getMenu().performIdentifierAction(R.id.action_select_file, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a photo into that folder and lists it in the media store, as the camera would. */
    static File galleryPhoto(File folder, String name) throws IOException {
        // mkdirs does nothing for an existing folder, so several photos can share one.
        folder.mkdirs();
        File photo = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file is written before the row is built, so SIZE and DATE_MODIFIED read the real
            // file: five bytes.
            out.write("photo".getBytes());
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        // The album name is the folder's last segment, e.g. "Camera" for DCIM/Camera, which is the
        // key the grouping test counts by.
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
        row.put(MediaStore.Images.Media.SIZE, photo.length());
        // The media store keeps DATE_MODIFIED in seconds, hence the division of lastModified's
        // milliseconds.
        row.put(MediaStore.Images.Media.DATE_MODIFIED, photo.lastModified() / 1000);
        // The images URI makes the test provider tag the row as an image, even for a file named
        // .mp4.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return photo;
    }
}
