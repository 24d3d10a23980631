/*
 * Moves one vault file back out in the three AsyncTask phases. onPreExecute shows a wait dialog on
 * the main thread. doInBackground deletes the database row, lowers the album count, restores the
 * file and registers it with the media store, then writes the folder row. onPostExecute reports
 * the outcome, broadcasts it and leaves the viewer. All the work goes through the fragment's
 * fields (currentItem, currentAlbum, database, preferences, otherPath), so the fragment must stay
 * attached until the task ends. documentMissing carries the one failure case from the background
 * step to the main thread.
 */
package com.soltara.calculatorvault.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.provider.DocumentFile;

import com.soltara.calculatorvault.util.MediaLoader;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.mellifluous.lock.photos.R;

/**
 * Unhides fragment.currentItem off the main thread, then closes the viewer. A pathKey of
 * "origin_path" restores the file to its original location; any other key restores it to
 * fragment.otherPath.
 */
final class UnhideFileTask extends AsyncTask {
    final PhotoViewFragment fragment;
    final String pathKey;
    /**
     * Created in the constructor, shown in onPreExecute and dismissed in finishUnhide. Only those
     * main-thread steps touch it.
     */
    ProgressDialog progressDialog;
    /**
     * Stays false unless the SD card document is found missing. It is set in the background step
     * and read afterwards in finishUnhide.
     */
    boolean documentMissing;

    UnhideFileTask(final PhotoViewFragment fragment, final String pathKey) {
        this.fragment = fragment;
        this.pathKey = pathKey;
        // The dialog is built here, so the task must be created while the fragment has a context.
        progressDialog = new ProgressDialog(fragment.getContext());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return unhideInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        // doInBackground always returns null, so this cast is of null and cannot fail.
        finishUnhide((Void)result);
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs first, so the dialog is up before any background work starts.
        super.onPreExecute();
        progressDialog.setMessage(this.fragment.getString(R.string.please_wait));
        progressDialog.show();
    }

    private Void unhideInBackground() {
        // pathKey must be non-null, because equals is called on it.
        if (this.pathKey.equals("origin_path")) {
            String originPath = this.fragment.currentItem.originPath;

            boolean needRestoreUsingUri = PhotoVault.isSdCardPath(originPath);

            // Null when no tree root was saved. In that case SD card paths also go through the
            // plain file restore.
            String rootPath = this.fragment.preferences.getString("key_root_path", null);
            // The DocumentFile route runs only for SD card paths when a tree root is saved under
            // key_root_path. Otherwise a plain file restore is done.
            if (!(needRestoreUsingUri && rootPath != null)) {
                this.fragment.database.deleteFile(this.fragment.currentItem);
                // Only the in-memory count changes here. The updateFolder call at the end of the
                // method saves it.
                this.fragment.currentAlbum.fileCount -= 1;
                PhotoVault.restoreFile(this.fragment.currentAlbum.name, this.fragment.currentItem.hiddenPath, this.fragment.currentItem.originPath);
                MediaLoader.insertIntoMediaStore(this.fragment.getActivity(), this.fragment.currentItem.originPath, this.fragment.currentItem.mediaType);
            } else {
                // The item's own originUri, not the saved key_root_path, names the document that
                // is checked below.
                Uri uri = Uri.parse(this.fragment.currentItem.originUri);
                DocumentFile file = DocumentFile.fromTreeUri(this.fragment.getActivity(), uri);
                // If the document is missing, no record is deleted, fileCount stays unchanged and
                // the failure is told. updateFolder below still runs.
                if (file.exists()) {
                    this.fragment.database.deleteFile(this.fragment.currentItem);
                    this.fragment.currentAlbum.fileCount -= 1;
                    // Unlike restoreFile, this call takes a context and the tree URI as well as
                    // the hidden and origin paths.
                    PhotoVault.moveAcrossStorage(this.fragment.getContext(), this.fragment.currentItem.originUri, this.fragment.currentItem.hiddenPath, this.fragment.currentItem.originPath);
                    MediaLoader.insertIntoMediaStore(this.fragment.getActivity(), this.fragment.currentItem.originPath, this.fragment.currentItem.mediaType);
                } else {
                    documentMissing = true;
                }
            }
        } else {
            // This branch restores to otherPath and registers otherPath with the media store.
            // currentItem.originPath is not used here.
            this.fragment.database.deleteFile(this.fragment.currentItem);
            this.fragment.currentAlbum.fileCount -= 1;
            PhotoVault.restoreFile(this.fragment.currentAlbum.name, this.fragment.currentItem.hiddenPath, this.fragment.otherPath);
            MediaLoader.insertIntoMediaStore(this.fragment.getActivity(), this.fragment.otherPath, this.fragment.currentItem.mediaType);
        }
        // The folder row is written once, after whichever branch ran.
        this.fragment.database.updateFolder(this.fragment.currentAlbum);
        // null is the only result; onPostExecute passes it on as a Void.
        return null;
    }

    /**
     * Runs on the main thread: dismisses the progress dialog, broadcasts action_hidden_file_unhide
     * so listeners refresh, then leaves the viewer.
     */
    private void finishUnhide(Void result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();

        if (documentMissing) {
            // The count is fixed at 1 because the task handles a single file, giving "1 " followed
            // by the file_error text.
            ToastHelper.showMessage(this.fragment.getContext(), 1 + " " + this.fragment.getString(R.string.file_error), R.drawable.bg_toast_warning);
        } else {
            ToastHelper.showRes(this.fragment.getContext(), R.string.unhide_successfully, R.drawable.bg_toast_success);
        }
        // Sent on both outcomes, so listeners reload after every run.
        Intent intent = new Intent("action_hidden_file_unhide");
        this.fragment.getActivity().sendBroadcast(intent);
        // Called on both outcomes, so the viewer closes even when the file could not be restored.
        this.fragment.getActivity().onBackPressed();
    }
}
