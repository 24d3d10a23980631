/*
 * Handles the positive button of the photo delete dialog. It removes the viewed file from disk,
 * from the database and from the shared visible list, and lowers the album's file count. It then
 * broadcasts the deletion and leaves the viewer.
 */
package com.soltara.calculatorvault.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.mellifluous.lock.photos.R;

import java.io.File;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final PhotoViewFragment fragment;

    ConfirmDeleteListener(final PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        File file = new File(this.fragment.currentItem.hiddenPath);
        // If the hidden file is already missing, only the dialog closes; the database rows, counts
        // and lists stay as they are.
        if (file.exists()) {
            file.delete();
            this.fragment.database.deleteFile(this.fragment.currentItem);
            this.fragment.currentAlbum.fileCount -= 1;
            this.fragment.database.updateFolder(this.fragment.currentAlbum);
            // Removes by position, so currentIndex must still match the page shown in the pager.
            PhotoVault.visibleFiles.remove(this.fragment.currentIndex);
            ToastHelper.showRes(this.fragment.getContext(), R.string.delete_succes, R.drawable.bg_toast_success);
            Intent intent = new Intent("action_hidden_file_del");
            this.fragment.getActivity().sendBroadcast(intent);
            this.fragment.getActivity().onBackPressed();
        }
    }
}
