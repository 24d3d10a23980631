/*
 * Copies every hidden file of the folder at the fragment's selectedPosition into its own directory
 * under PhotoVault.exportDir, working off the main thread while a progress dialog is shown.
 * onPreExecute shows the dialog. doInBackground makes the copies and adds each copied file to the
 * media store. onPostExecute closes the dialog and shows either a success toast or the number of
 * failed files. The task reads the shared static PhotoVault collections, so they must already be
 * loaded and selectedPosition set, as onOptionClick does, before execute is called.
 */
package com.soltara.calculatorvault.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.MediaLoader;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.mellifluous.lock.photos.R;

import java.io.File;
import java.util.List;

final class ExportTask extends AsyncTask<Void, Void, Void> {
    final HomeFragment fragment;
    ProgressDialog progressDialog;
    /**
     * Counts the files whose copy returned false. It starts at 0 for each task instance, is
     * written only in doInBackground and is read in onPostExecute, which AsyncTask runs after the
     * background work ends.
     */
    int failedCount;

    ExportTask(HomeFragment fragment) {
        this.fragment = fragment;
        // The dialog is built here, shown in onPreExecute and dismissed in onPostExecute.
        progressDialog = new ProgressDialog(fragment.getContext());
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // If either shared collection is null, nothing is copied, failedCount stays 0 and the
        // success toast still appears.
        if (PhotoVault.folders != null && PhotoVault.filesByAlbum != null) {
            //get file and album qrray
            FolderItem folder = PhotoVault.folders.get(fragment.selectedPosition);
            List<FileItem> files = PhotoVault.filesByAlbum.get(folder.id);
            if (files != null) {
                for (FileItem file : files) {
                    String otherPath = PhotoVault.exportDir + "/" + "Ex" + folder.name + "/"  + file.name;
                    File exportFolder = new File(PhotoVault.exportDir + "/" + "Ex" + folder.name);
                    // The check runs for every file, but mkdirs only does work on the first pass;
                    // after that the directory exists.
                    if (!exportFolder.exists()) {//check folder available
                        exportFolder.mkdirs();
                    }
                    boolean ok = PhotoVault.copyFile(file.hiddenPath, otherPath);

                    // Only files that copied successfully are added to the media store; the others
                    // are counted for the closing toast.
                    if (ok) {
                        MediaLoader.insertIntoMediaStore(fragment.getContext(), otherPath, file.mediaType);
                    } else {
                        failedCount++;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        // A count of 0 covers both a full success and a run where there was nothing to copy.
        if (failedCount == 0) {
            ToastHelper.showRes(fragment.getContext(), R.string.export_successfully, R.drawable.bg_toast_success);
        } else {
            ToastHelper.showMessage(fragment.getContext(), failedCount + " " + fragment.getString(R.string.file_error), R.drawable.bg_toast_warning);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage(fragment.getString(R.string.please_wait));
        progressDialog.show();
    }
}
