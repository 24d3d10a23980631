/*
 * Moves every file of one folder out of the vault on a background thread and adds each moved file
 * to the media store. pathType chooses the target: exactly "origin_path" sends files back to where
 * they came from, and any other value sends them to unhideDir/<folder name>. Each moved file has
 * its database row deleted and lowers folder.fileCount; afterwards the folder row is saved and
 * PhotoVault data is reloaded. onPostExecute then shows a toast based on the fragment's failCount,
 * which the caller must reset first, and refreshes the adapter.
 */
package com.soltara.calculatorvault.fragment;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.provider.DocumentFile;

import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.MediaLoader;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.mellifluous.lock.photos.R;

import java.util.List;

final class UnhideTask extends AsyncTask<Void, Void, Void> {
    final HomeFragment fragment;
    final String pathType;
    final FolderItem folder;
    /**
     * Created in the constructor, shown in onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog progressDialog;

    UnhideTask(HomeFragment fragment, FolderItem folder, String pathType) {
        this.fragment = fragment;
        this.folder = folder;
        this.pathType = pathType;
        progressDialog = new ProgressDialog(fragment.getContext());
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (PhotoVault.filesByAlbum != null) {
            //get files of the folder
            List<FileItem> files = PhotoVault.filesByAlbum.get(folder.id);
            if (files != null) {
                for (FileItem file : files) {
                    // Written for every file, even when restoring to the original path. For folder
                    // "Trip" and file "a.jpg" it is unhideDir/Trip/a.jpg.
                    fragment.otherPath = PhotoVault.unhideDir + "/" + folder.name + "/" + file.name;//set ther path
                    //restore to original location
                    if (pathType.equals("origin_path")) {
                        // The storage-framework route is used only for a file whose original path
                        // is on the SD card and when a granted root URI is stored; every other
                        // case falls through to restoreFile.
                        boolean isSdCardPath = PhotoVault.isSdCardPath(file.originPath);
                        String rootPath = fragment.prefs.getString("key_root_path", null);//granted storage root uri
                        if (isSdCardPath && rootPath!=null) {
                            // The file's original URI is checked first. If it no longer exists,
                            // the file stays in the vault and in the database, and only failCount
                            // goes up.
                            DocumentFile src = DocumentFile.fromTreeUri(fragment.getActivity(), Uri.parse(file.originUri));

                            if (src.exists()) {//move file back to original
                                // The count drops and the database row is deleted before the file
                                // is moved.
                                folder.fileCount--;
                                fragment.database.deleteFile(file);
                                PhotoVault.moveAcrossStorage(fragment.getContext(), file.originUri, file.hiddenPath, file.originPath);
                                MediaLoader.insertIntoMediaStore(fragment.getActivity(), file.originPath, file.mediaType);
                            } else {//count fail
                                fragment.failCount++;
                            }
                        } else {

                            //move out vault to origin path
                            folder.fileCount--;
                            fragment.database.deleteFile(file);
                            PhotoVault.restoreFile(folder.name,file.hiddenPath, file.originPath);//move file
                            MediaLoader.insertIntoMediaStore(fragment.getActivity(), file.originPath, file.mediaType);//show file on media storage

                        }
                    } else {
                        // Any pathType other than "origin_path" moves the file into the unhide
                        // directory path built above.
                        folder.fileCount--;
                        fragment.database.deleteFile(file);
                        PhotoVault.restoreFile(folder.name,file.hiddenPath, fragment.otherPath);//move file to selected path
                        MediaLoader.insertIntoMediaStore(fragment.getActivity(), fragment.otherPath, file.mediaType);//show on media storage

                    }

                }
            }
            // Saves the lowered fileCount even when the folder had no file list, then reloads the
            // shared data here in the background so onPostExecute sees the result.
            fragment.database.updateFolder(folder);
            PhotoVault.loadAll(fragment.getContext(), fragment.database);

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        // Failures are counted only for SD card files whose original URI no longer exists.
        if (fragment.failCount > 0) {
            ToastHelper.showMessage(fragment.context, fragment.getString(R.string.done) + ". " + fragment.failCount + " " + fragment.getString(R.string.file_error), R.drawable.bg_toast_warning);
        } else {
            ToastHelper.showRes(fragment.context, R.string.unhide_successfully, R.drawable.bg_toast_success);
        }
        // Rebinds every row against the data reloaded in doInBackground.
        fragment.adapter.notifyDataSetChanged();// reload adapter
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage(fragment.getString(R.string.please_wait));
        progressDialog.show();
    }
}
