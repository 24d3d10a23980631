/*
 * Keeps the vault's in-memory catalogue and moves files between public storage and a hidden vault
 * directory on external storage. loadAll fills the shared static lists from VaultDatabaseHelper.
 * hideFiles takes selectedFiles and moves each one into a folder under vaultDir under an
 * MD5-derived name, records it in the database and reloads the catalogue. Moves within the primary
 * volume use File.renameTo, while files on other volumes go through a Storage Access Framework
 * tree whose URI is read from preferences under key_root_path. The static lists are shared by
 * every caller, so loadAll must run before folders or allFiles are read.
 */
package com.soltara.calculatorvault.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.provider.DocumentFile;
import android.text.TextUtils;

import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.fragment.HiddenFilesFragment;
import com.soltara.calculatorvault.fragment.HomeFragment;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.mellifluous.lock.photos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PhotoVault {

    public static final int TAB_PHOTOS = 0;
    public static final int TAB_VIDEOS = 1;
    public static final int TAB_FILES = 2;
    /**
     * Export target under the primary external storage root, built once when the class is first
     * loaded.
     */
    public static final String exportDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BSCalculatorVault/Export";

    /**
     * Sort direction flags used by sortFiles; any value other than DIRECTION_ASC sorts descending.
     */
    public static final int DIRECTION_ASC = 1;
    public static final int DIRECTION_DESC = 0;

    /**
     * Every file row from the database, rebuilt by loadAll and appended to by hideSuccess.
     */
    public static List<FileItem> allFiles;
    /**
     * Input for hideFiles: the files the user picked to hide.
     */
    public static List<FileItem> selectedFiles;
    /**
     * Subset of allFiles whose state is 0, refilled in place by refreshVisibleFiles.
     */
    public static List<FileItem> visibleFiles;
    public static List<FolderItem> folders;
    /**
     * The same FileItem objects as allFiles, grouped by folderId, so an album lookup needs no
     * scan.
     */
    public static HashMap<Integer, List<FileItem>> filesByAlbum;
    /**
     * Vault root; each album is a subdirectory named after its FolderItem, and a .nomedia marker
     * sits at this level.
     */
    public static String vaultDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.bsPhotoVault/files";
    public static String dbDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.bsPhotoVault/.db";
    public static String unhideDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BSCalculatorVault/Unhide";
    /**
     * Set to zero when hideFiles starts, counted up on the background thread and read in
     * onPostExecute. It is static, so it holds only the latest batch.
     */
    private static int failedCount;

    /**
     * Drops the cached collections so that the next loadAll builds new ones; visibleFiles is left
     * as it is.
     */
    public static void clearCache(){
        if (filesByAlbum != null)
            filesByAlbum = null;
        if (folders != null)
            folders = null;
        if (allFiles != null)
            allFiles = null;
        if (selectedFiles != null)
            selectedFiles = null;

    }

    /**
     * Depth-first delete: children go first, and a directory is removed only once it is empty.
     * Results of File.delete are ignored, so a child that can't be removed leaves its parent in
     * place without any error.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            if (fileOrDirectory.list().length == 0) {
                fileOrDirectory.delete();
            } else {
                for (String temp : fileOrDirectory.list()) {
                    File fileDelete = new File(fileOrDirectory, temp);
                    deleteRecursive(fileDelete);
                }

                // check the directory again, if empty then delete it
                if (fileOrDirectory.list().length == 0) {
                    fileOrDirectory.delete();
                }
            }
        } else {
            fileOrDirectory.delete();
        }
    }

    /**
     * Makes sure the album directory, unhideDir and the .nomedia marker exist, then renames.
     * Because the move is a rename, it only succeeds when both paths are on the same filesystem.
     */
    public static boolean moveToVault(String folderName, String oldPath, String newPath) {
        File vaultFile = new File(unhideDir);
        File vault = new File(vaultDir + "/" + folderName);
        File folder = new File(vaultDir + "/.nomedia");

        if (!vault.exists()) {
            vault.mkdirs();
        }
        if (!vaultFile.exists()) {
            vaultFile.mkdirs();
        }
        // A .nomedia file tells the Android media scanner to skip this directory tree, so hidden
        // files stay out of gallery apps.
        if (!folder.exists()) {
            try {
                folder.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return renameFile(oldPath, newPath);
    }

    /**
     * Returns false when the source is missing or renameTo refuses; it never copies.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        File file = new File(oldPath);
        File destinationFile = new File(newPath);
        boolean ok = false;
        if (file.exists()) {
            ok = file.renameTo(destinationFile);
        }
        return ok;
    }

    /**
     * Creates unhideDir/folderName and the parent of newPath before renaming; the rename result is
     * discarded.
     */
    public static void restoreFile(String folderName, String oldPath, String newPath) {
        File file = new File(oldPath);
        File destinationFile = new File(newPath);
        File vaultFile = new File(unhideDir + "/" + folderName);

        if (!vaultFile.exists()) {
            vaultFile.mkdirs();
        }
        // Parent directory by cutting at the last slash, e.g. "/a/b/c.jpg" gives "/a/b".
        String dir = newPath.substring(0, newPath.lastIndexOf("/"));
        if (!new File(dir).exists()) {
            new File(dir).mkdirs();
        }
        file.renameTo(destinationFile);
    }

    /**
     * Streams the file in 1 KB chunks and returns true only when the whole loop finishes; any
     * exception is printed and turns into false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        boolean ok = false;
        File file = new File(oldPath);
        File destinationFile = new File(newPath);
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(destinationFile)) {

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }


    /**
     * Lowercase hex MD5 of the string's bytes in the platform default charset, two characters per
     * byte. Returns null only if MD5 is unavailable.
     */
    public static String md5Hex(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(input.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                // Setting bit 0x100 forces three hex digits so that small bytes keep their leading
                // zero, e.g. 0x0A becomes "10a" and substring(1, 3) yields "0a".
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // ignore
        }
        return null;
    }

    /**
     * Refills visibleFiles with the entries whose state is 0. The existing list is reused so that
     * anyone holding it sees the update. If allFiles is null, visibleFiles is left untouched.
     */
    public static void refreshVisibleFiles() {
        if (allFiles != null) {
            if (visibleFiles == null){
                visibleFiles = new ArrayList<>();
            } else {
                visibleFiles.clear();
            }
            for (FileItem file : allFiles) {
                if (file.state == 0)
                    visibleFiles.add(file);
            }
        }
    }

    /**
     * Clears or creates the three caches, then groups every database file by folderId while also
     * appending it to allFiles. Folders are read afterwards; an empty folder table gets Pictures
     * and Videos directories plus rows.
     */
    public static void loadAll(Context context, VaultDatabaseHelper databaseHelper) {
        if (filesByAlbum == null) {
            filesByAlbum = new HashMap<>();
        } else {
            filesByAlbum.clear();
        }
        if (folders == null) {
            folders = new ArrayList<>();
        } else {
            folders.clear();
        }
        if (allFiles == null) {
            allFiles = new ArrayList<>();
        } else {
            allFiles.clear();
        }

        List<FileItem> files = databaseHelper.queryFiles(null, null);
        for (FileItem file : files) {
            // The first file seen for a folderId creates that album's list; later files with the
            // same id are appended in query order.
            List<FileItem> items = filesByAlbum.get(file.folderId);

            if (items == null) {
                items = new ArrayList<>();
                items.add(file);
                filesByAlbum.put(file.folderId, items);
            } else {
                items.add(file);
            }
            allFiles.add(file);
        }

        folders = databaseHelper.getAllFolders();
        if (folders.size() == 0) {
            File picturesFolder = new File(PhotoVault.vaultDir + "/" + context.getString(R.string.pictures));
            if (!picturesFolder.exists()) {
                picturesFolder.mkdirs();
            }

            File videosFolder = new File(PhotoVault.vaultDir + "/" + context.getString(R.string.videos));
            if (!videosFolder.exists()) {
                videosFolder.mkdirs();
            }
            databaseHelper.addFolder(new FolderItem(context.getString(R.string.pictures)));
            databaseHelper.addFolder(new FolderItem(context.getString(R.string.videos)));
            // Queried again so the default folders come back carrying the ids the database
            // assigned.
            folders = databaseHelper.getAllFolders();
        }
    }

    /**
     * Sorts the given list in place: sortType 0 by date, 1 by name, any other value by size.
     * Swapping the operands gives the descending order.
     */
    public static void sortFiles(List<FileItem> fileItems, final int sortType, final int sortDirection) {
        Collections.sort(fileItems, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem o1, FileItem o2) {
                return compareItems(o1, o2);
            }

            private int compareItems(FileItem o1, FileItem o2) {
                if (sortType == 0) {
                    if (sortDirection == DIRECTION_ASC) {
                        return Long.compare(o1.date, o2.date);
                    } else {
                        return Long.compare(o2.date, o1.date);
                    }
                } else if (sortType == 1) {
                    if (sortDirection == DIRECTION_ASC)
                        return o1.name.compareTo(o2.name);
                    else
                        return o2.name.compareTo(o1.name);
                } else {
                    if (sortDirection == DIRECTION_ASC)
                        return Long.compare(o1.size, o2.size);
                    else
                        return Long.compare(o2.size, o1.size);
                }
            }

        });
    }

    /**
     * Returns the hiddenPath of the first file in the album under the saved sort settings, which
     * default to date ascending. Sorting happens on the cached album list itself, so filesByAlbum
     * keeps that order afterwards. Returns null when there is no cache, the album is empty or the
     * path is null.
     */
    public static String getAlbumCover(Context context, int folderId) {
        if (filesByAlbum != null) {
            SharedPreferences preferences = context.getSharedPreferences("photo_value", Context.MODE_PRIVATE);
            int sortType = preferences.getInt("key_sort_by", 0);
            int sortDirection = preferences.getInt("key_sort_by_direction", DIRECTION_ASC);
            List<FileItem> files = filesByAlbum.get(folderId);
            if (files != null && files.size() > 0) {
                sortFiles(files, sortType, sortDirection);
                String path = files.get(0).hiddenPath;
                if (path != null)
                    return path;
            }
        }
        return null;
    }


    /**
     * The folder half of loadAll on its own: reads the folders and seeds Pictures and Videos when
     * the table is empty.
     */
    private static void loadFolders(Context context, VaultDatabaseHelper databaseHelper) {
        folders = databaseHelper.getAllFolders();
        if (folders.size() == 0) {
            File picturesFolder = new File(PhotoVault.vaultDir + "/" + context.getString(R.string.pictures));
            if (!picturesFolder.exists()) {
                picturesFolder.mkdirs();
            }

            File videosFolder = new File(PhotoVault.vaultDir + "/" + context.getString(R.string.videos));
            if (!videosFolder.exists()) {
                videosFolder.mkdirs();
            }
            databaseHelper.addFolder(new FolderItem(context.getString(R.string.pictures)));
            databaseHelper.addFolder(new FolderItem(context.getString(R.string.videos)));
            folders = databaseHelper.getAllFolders();

        }
    }

    /**
     * Hides selectedFiles into the folder at folderPosition in folders, so folders must already be
     * loaded. Work runs on an AsyncTask behind a progress dialog. Afterwards the catalogue is
     * reloaded and the user gets a success toast or a failure count. type 0 returns to
     * HomeFragment, and any other value returns to HiddenFilesFragment.
     */
    @SuppressLint("StaticFieldLeak")
    public static void hideFiles(final Context context, final FragmentManager fragmentManager, final int type, final int folderPosition, final VaultDatabaseHelper databaseHelper) {
        failedCount = 0;
        final SharedPreferences preferences = context.getSharedPreferences("photo_value", Context.MODE_PRIVATE);
        final FolderItem folderItem = folders.get(folderPosition);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                if (selectedFiles != null) {
                    int count = selectedFiles.size();

                    // Tree URI granted for removable storage; when it is null, every file takes
                    // the plain rename path.
                    String uri = preferences.getString("key_root_path", null);
                    for (int i = 0; i < count; i++) {
                        FileItem fileItem = selectedFiles.get(i);
                        // Each file takes its own volume's way: removable storage needs the granted root.
                        boolean isSdcard = isSdCardPath(fileItem.originPath);
                        boolean ok;

                        // Each name clash appends the index of the matching entry, e.g. "a.jpg"
                        // matching allFiles[3] becomes "a.jpg_3". Scanning continues with the new
                        // name, so it can be suffixed again. Because hideSuccess adds each hidden
                        // file to allFiles, later files in the same batch are checked against
                        // earlier ones.
                        if (allFiles != null) {
                            for (int index = 0; index < allFiles.size(); index++) {
                                FileItem hiddenFile = allFiles.get(index);
                                if (hiddenFile.name.equals(fileItem.name)) {
                                    fileItem.name = fileItem.name + "_" + index;
                                    fileItem.hiddenPath = fileItem.originPath + "_" + index;
                                }
                            }
                        }

                        // The stored file name is the MD5 hex of the possibly suffixed display
                        // name, so unique names give distinct vault paths.
                        String newName = md5Hex(fileItem.name);
                        String newPath = PhotoVault.vaultDir + "/" + folderItem.name + "/" + newName;

                        fileItem.hashedName = newName;
                        fileItem.hiddenPath = newPath;
                        fileItem.folderId = folderItem.id;
                        fileItem.size = new File(fileItem.originPath).length();
                        folderItem.fileCount++;

                        // newPath always lies under the primary root, so for a removable source
                        // moveWithPermission takes its moveOutOfTree branch.
                        if (isSdcard && uri != null) {
                            ok = false;
                            try {
                                ok = moveWithPermission(context, uri, fileItem.originPath, newPath, folderItem.name);
                                fileItem.originUri = uri;
                            } catch (VaultException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ok = moveToVault(folderItem.name, fileItem.originPath, newPath);
                        }

                        // The original location is now gone, so its MediaStore row is removed
                        // before the item is written to the database.
                        if (ok) {
                            deleteFile(context, fileItem.originPath);
                        hideSuccess(databaseHelper, fileItem, folderItem);
                        } else {
                            failedCount++;
                        }
                    }
                    // Rebuilds all caches from the database, which replaces the entries appended
                    // during the loop.
                    loadAll(context, databaseHelper);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressDialog.dismiss();
                if (failedCount == 0 && context != null) {
                    ToastHelper.showRes(context,R.string.hide_file_successful, R.drawable.bg_toast_success);
                } else {
                    ToastHelper.showMessage(context, failedCount + " " + context.getString(R.string.file_error), R.drawable.bg_toast_warning);
                }

                if (type == 0){
                    UiHelper.replaceFragment(fragmentManager, HomeFragment.newInstance(), AppPreferences.MODE_SECONDARY);
                }else{
                    UiHelper.replaceFragment(fragmentManager, HiddenFilesFragment.newInstance(), AppPreferences.MODE_SECONDARY);
                }
            }

        }.execute();
    }

    // Removes the media store entry of the moved file, retrying with the absolute path
    private static void deleteFile(Context context, String path) {
        ContentResolver contentResolver = context.getContentResolver();
        File file = new File(path);
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri filesUri = MediaStore.Files.getContentUri("external");
        // delete reports the number of rows removed; the absolute path is tried only when the
        // canonical lookup matched nothing and the two strings differ, e.g. through a symbolic
        // link.
        if (contentResolver.delete(filesUri, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(filesUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Appends to allFiles, creating it if needed, then stores the file row and the folder's
     * updated fileCount.
     */
    private static void hideSuccess(VaultDatabaseHelper databaseHelper, FileItem fileItem, FolderItem folderItem) {
        if (allFiles != null) {
            allFiles.add(fileItem);
        } else {
            allFiles = new ArrayList<>();
            allFiles.add(fileItem);
        }

        databaseHelper.addFile(fileItem);
        databaseHelper.updateFolder(folderItem);
    }

    /**
     * Picks the unit as floor(log base 1024 of size): 1536 gives 1, which formats as "1.5 kB", and
     * 1023 gives 0, which formats as "1,023 B". Zero or negative sizes return "0" with no unit.
     */
    public static String formatSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Text after the last dot: "photo.tar.gz" gives "gz", ".nomedia" gives "nomedia", and "README"
     * or "" give "".
     */
    public static String getExtension(String fileName) {
        String extension = "";
        if (fileName.length() > 0) {
            int dot = fileName.lastIndexOf(".");
            // A name without a dot has no extension.
            if (dot >= 0) {
                extension = fileName.substring(dot + 1);
            }
        }
        return extension;
    }

    /**
     * Compares each stored folder name, trimmed, with newName taken as given; folders must be
     * loaded.
     */
    public static boolean isFolderNameAvailable(String newName) {
        for (FolderItem folder : folders) {
            if (folder.name.trim().equals(newName))
                return false;
        }
        return true;
    }

    /**
     * Compares only the part of each stored name before its first dot, so "a.b.jpg" blocks "a".
     * allFiles must be loaded.
     */
    public static boolean isFileNameAvailable(String newName) {
        for (FileItem file : allFiles) {
            if (file.name.trim().split("\\.")[0].equals(newName))
                return false;
        }
        return true;
    }

    /**
     * Any path outside the primary external storage root counts as removable; null returns false.
     */
    public static boolean isSdCardPath(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path != null) {
            return !path.startsWith(root);
        }
        return false;
    }

    /**
     * True for an externalstorage tree whose document id ends with ":", which marks a volume root,
     * and does not contain "primary".
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSdCardRoot(Uri uri) {
        return isExternalStorageDocument(uri)
                && DocumentsContract.getTreeDocumentId(uri).endsWith(":")
                && (isExternalStorageDocument(uri) && DocumentsContract.getTreeDocumentId(uri).contains("primary")) == false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static boolean isTreeRoot(Uri uri) {
        return DocumentsContract.getTreeDocumentId(uri).endsWith(":");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static boolean isPrimaryTree(Uri uri) {
        return isExternalStorageDocument(uri) && DocumentsContract.getTreeDocumentId(uri).contains("primary");
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Checked error thrown by moveWithPermission when a cross-volume move has no tree URI.
     */
    public static final class VaultException extends Exception {
        public VaultException(String message) {
            super(message);
        }
    }

    /**
     * Walks from the tree root to path by name. The root's name is located in path, and the text
     * after it and the following slash is split on "/". With root "X" and "/storage/X/DCIM/a.jpg",
     * the segments are "DCIM" and "a.jpg", each resolved with findFile.
     */
    private static DocumentFile getDocumentFile(Context context, String uri, String path) {
        DocumentFile rootDoc = DocumentFile.fromTreeUri(context, Uri.parse(uri));
        int startIndex = path.lastIndexOf(rootDoc.getName()) + rootDoc.getName().length() + 1;

        String[] paths = path.substring(startIndex).split("/");
        DocumentFile doc = rootDoc;
        for (String p : paths) {
            if (!p.equals("")) {
                doc = doc.findFile(p);
            }
        }
        return doc;
    }

    /**
     * Resolves path the way getDocumentFile does, but creates any segment that is missing.
     * createFile receives the text from the last dot on as its type argument, or the whole segment
     * when there is no dot.
     */
    private static DocumentFile createDocumentFile(Context context, String uri, String path) {
        DocumentFile rootDoc = DocumentFile.fromTreeUri(context, Uri.parse(uri));
        int startIndex = path.lastIndexOf(rootDoc.getName()) + rootDoc.getName().length() + 1;

        String[] paths = path.substring(startIndex).split("/");
        DocumentFile doc = rootDoc;
        for (String p : paths) {
            if (!p.equals("")) {
                DocumentFile child = doc.findFile(p);
                if (child == null || !child.exists()) {
                    int dot = p.lastIndexOf(".");
                    if (dot == -1)
                        dot = 0;
                    child = doc.createFile(p.substring(dot), p);
                }
                doc = child;
            }
        }
        return doc;
    }

    /**
     * Plain java.io copy in 1 KB chunks; any open or read failure is printed and returns false.
     */
    private static boolean copyStream(String src, String des) {
        File sourceFile = new File(src);
        File destinationFile = new File(des);

        try (InputStream in = new FileInputStream(sourceFile);
             OutputStream out = new FileOutputStream(destinationFile)) {

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes through the document tree, because direct java.io deletion is not available for
     * paths outside the primary volume.
     */
    private static boolean deleteDocument(Context context, String uri, String path) {
        DocumentFile doc = PhotoVault.getDocumentFile(context, uri, path);
        if (doc != null) {
            return doc.delete();
        }
        return false;
    }

    /**
     * Copies a removable-volume file into primary storage, then deletes the source through the
     * tree. A failed delete returns false even though the copy exists.
     */
    private static boolean moveOutOfTree(Context context, String uri, String src, String des) {
        boolean ok = copyStream(src, des);
        if (ok) {
            return deleteDocument(context, uri, src);
        }
        return false;
    }

    /**
     * Creates the target document, then streams the source into the output stream the
     * ContentResolver opens for its URI.
     */
    private static boolean copyToDocument(Context context, String uri, String src, String des) {
        DocumentFile destinationFile = PhotoVault.createDocumentFile(context, uri, des);

        if (destinationFile != null) {
            File sourceFile = new File(src);
            try (InputStream in = new FileInputStream(sourceFile);
                 FileOutputStream out = (FileOutputStream) context.getContentResolver().openOutputStream(destinationFile.getUri())) {
                if (out == null)
                    return false;

                int len;
                byte[] buf = new byte[1024];
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }

                // Close the streams
                out.close();
                in.close();
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Copies into the tree under uri, then deletes the primary-storage source with File.delete.
     */
    public static boolean moveAcrossStorage(Context context, String uri, String src, String des) {
        boolean ok = copyToDocument(context, uri, src, des);

        if (ok) {
            return new File(src).delete();
        }
        return false;
    }


    /**
     * Prepares the same directories as moveToVault, then routes by volume. Primary to primary
     * renames, primary to other copies into the tree, and other to primary copies and deletes
     * through the tree. Both cross-volume cases throw VaultException when uri is empty, and other
     * to other returns false.
     */
    public static boolean moveWithPermission(Context context, String uri, String oldPath, String newPath, String folderName) throws VaultException {
        File vaultFile = new File(unhideDir);
        File vault = new File(vaultDir + "/" + folderName);
        File folder = new File(vaultDir + "/.nomedia");

        if (!vault.exists()) {
            vault.mkdirs();
        }
        if (!vaultFile.exists()) {
            vaultFile.mkdirs();
        }
        if (!folder.exists()) {
            try {
                folder.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String root = Environment.getExternalStorageDirectory().getAbsolutePath();

        if (oldPath.startsWith(root)) {
            if (newPath.startsWith(root)) {
                return new File(oldPath).renameTo(new File(newPath));
            } else {
                if (TextUtils.isEmpty(uri))
                    throw new VaultException("Root tree uri not found");

                return moveAcrossStorage(context, uri, oldPath, newPath);
            }
        } else {
            if (newPath.startsWith(root)) {
                if (TextUtils.isEmpty(uri))
                    throw new VaultException("Root tree uri not found");
                return moveOutOfTree(context, uri, oldPath, newPath);
            } else {
                return false;
            }
        }
    }

    /**
     * Opens the system folder picker for a document tree with the SHOW_ADVANCED extra set. The
     * choice comes back in the activity's onActivityResult under requestCode, and below API 21
     * nothing is launched.
     */
    private static void requestTreeAccess(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            i.putExtra("android.content.extra.SHOW_ADVANCED", true);
            activity.startActivityForResult(i, requestCode);
        }
    }

}
