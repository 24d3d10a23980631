/*
 * Lists device media folders for selection. setupViews starts a background scan whose kind depends
 * on folderType, refreshes the list adapter when the scan ends, and a tap opens
 * SelectFolderFragment for the tapped folder. For images the scan queries MediaStore newest first
 * and skips rows whose file is missing. It fills three static collections in MediaLoader, each
 * emptied first: folder paths, one AlbumInfo per folder, and a map from folder path to that
 * folder's FileItems. folderType must hold its final value before the task runs, because the
 * worker thread reads it; onCreateView restores it from the arguments.
 */
package com.soltara.calculatorvault.fragment;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bsoft.core.AdLoader;
import com.soltara.calculatorvault.adapter.FolderAdapter;
import com.soltara.calculatorvault.adapter.WrapContentLinearLayoutManager;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.FragmentFilesSelectFolderBinding;
import com.soltara.calculatorvault.model.AlbumInfo;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.MediaLoader;
import com.mellifluous.lock.photos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the adapter's click listener; setupViews assigns itself to adapter.listener.
 */
public final class FolderSelectFragment extends BaseFragment
        implements FolderAdapter.OnItemClickListener {
    /**
     * Assigned in onCreateView; setupViews and the task's callbacks read its toolbar, list,
     * progress bar and ad view through it.
     */
    FragmentFilesSelectFolderBinding binding;
    /**
     * Created in setupViews; the scan's onPostExecute notifies it once the shared collections are
     * filled.
     */
    FolderAdapter adapter;

    public FolderSelectFragment() {
    }

    /**
     * 0 loads image folders, and 1 delegates to MediaLoader.loadVideos. Any other value loads
     * nothing and only toggles the progress bar. The value is held in a plain field and in the
     * arguments Bundle, from which a fragment that the system recreates reads it back.
     */
    int folderType;

    /**
     * The only place folderType is given.
     */
    public static FolderSelectFragment newInstance(int type) {
        FolderSelectFragment fragment = new FolderSelectFragment();
        fragment.folderType = type;
        // The type is also stored under "folder_type", the key onCreateView reads back.
        Bundle args = new Bundle();
        args.putInt("folder_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the caller of onCreateView adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_files_select_folder, container, false);
        // Without arguments, folderType keeps whatever it already holds, which is 0 (images) on an
        // instance made by the public constructor.
        if (getArguments() != null) {
            folderType = getArguments().getInt("folder_type");
        }

        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The listener is set before the adapter is attached, so the first tap already reaches
        // onItemClick.
        adapter = new FolderAdapter();
        adapter.listener = this;
        binding.listFolder.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), (byte) 0));
        binding.listFolder.setAdapter(adapter);
        // The scan runs off the main thread. onPreExecute shows the progress bar, and
        // onPostExecute hides it and notifies the adapter on the main thread. The context is taken
        // here, as the fragment may be detached before the scan runs.
        final Context context = getContext();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // folderType is read here on the worker thread; it was set on the main thread
                // before execute() was called.
                if (folderType == 0) {
                    // Each collection is created on first use and otherwise emptied. Either way
                    // every image scan starts from nothing, so a second scan does not double the
                    // entries, and emptying in place keeps the same collection objects.
                    if (MediaLoader.folderNames == null) {
                        MediaLoader.folderNames = new ArrayList<>();
                    } else {
                        MediaLoader.folderNames.clear();
                    }
                    if (MediaLoader.albums == null) {
                        MediaLoader.albums = new ArrayList<>();
                    } else {
                        MediaLoader.albums.clear();
                    }
                    if (MediaLoader.albumItems == null) {
                        MediaLoader.albumItems = new HashMap<>();
                    } else {
                        MediaLoader.albumItems.clear();
                    }

                    // Only these five columns are read; DATA gives the on-disk path from which the
                    // folder is derived.
                    final String[] projection = {
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DATE_MODIFIED
                    };
                    // Newest first. This order decides each folder's cover and the order of its
                    // FileItems (see the folderNames check below).
                    final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";


                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    final ContentResolver resolver = context.getContentResolver();
                    // With no selection, every image row of the external volume is returned.
                    Cursor cursor = resolver.query(uri, projection, null, null, sortOrder);

                    // Indices are looked up once before the loop; getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is absent from the result.
                    final int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    final int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    final int nameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                    final int sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    final int dateModifiedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

                    while (cursor.moveToNext()) {

                        // The content URI is the images collection URI with the row id appended,
                        // so id 42 gives that URI followed by /42.
                        int imageId = cursor.getInt(idColumnIndex);
                        Uri contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                        // An AlbumInfo is made for every row but kept only for the first row of
                        // each folder.
                        AlbumInfo album = new AlbumInfo();
                        String path = cursor.getString(dataColumnIndex);
                        // The folder path is everything before the last slash:
                        // "/sdcard/Pictures/a.jpg" gives "/sdcard/Pictures". The map and
                        // folderNames are keyed by this path, not by the bucket display name, so
                        // two folders with the same name stay apart.
                        String folderPath = path.substring(0, path.lastIndexOf("/"));
                        String name = cursor.getString(nameColumnIndex);
                        long size = cursor.getLong(sizeColumnIndex);
                        long dateModified = cursor.getLong(dateModifiedColumnIndex);
                        File file = new File(path);
                        // Rows whose file is no longer on disk are dropped entirely: they add no
                        // item, no folder and no cover.
                        if (file.exists()) {
                            album.name = name;
                            album.coverPath = path;
                            album.folderPath = folderPath;

                            FileItem fileItem = new FileItem();
                            fileItem.bucketName = name;
                            // Both paths start as the image's current location.
                            fileItem.hiddenPath = path;
                            fileItem.originPath = path;
                            fileItem.mediaType = 0;
                            fileItem.name = new File(path).getName();
                            fileItem.dateModified = dateModified;
                            fileItem.size = size;
                            fileItem.uri = contentUri.toString();

                            // Items are appended in cursor order, so each folder's list runs from
                            // newest to oldest.
                            List<FileItem> fileItems = MediaLoader.albumItems.get(folderPath);
                            if (fileItems == null) {
                                fileItems = new ArrayList<>();
                                fileItems.add(fileItem);
                                MediaLoader.albumItems.put(folderPath, fileItems);
                            } else {
                                fileItems.add(fileItem);
                            }

                            // Only the first existing row of a folder adds the folder, which keeps
                            // folderNames and albums the same length with matching indices. With
                            // the newest-first order, that row's path becomes coverPath. contains
                            // scans the whole list, so the cost grows with rows times folders.
                            if (!MediaLoader.folderNames.contains(folderPath)) {
                                MediaLoader.folderNames.add(folderPath);
                                MediaLoader.albums.add(album);
                            }
                        }
                    }
                    // Called only after every row is grouped; the cursor is closed afterwards.
                    MediaLoader.updateAlbumCounts();
                    cursor.close();
                } else if (folderType == 1) {
                    // The video case is left to MediaLoader.loadVideos, which receives the context
                    // captured on the main thread.
                    MediaLoader.loadVideos(context);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The adapter is notified only once, after the whole scan has finished.
                adapter.notifyDataSetChanged();
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before doInBackground starts, so the bar is visible for
                // the whole scan.
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }.execute();

        // A banner is requested every time setupViews runs, with the ad unit id taken from
        // resources.
        AdLoader adLoader = new AdLoader(getContext(), binding.adView);
        adLoader.setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(getString(R.string.admob_banner_id)).load();
    }

    /**
     * Builds the same banner request as the end of setupViews.
     */
    private void loadBannerAd() {
        AdLoader adLoader = new AdLoader(getContext(), binding.adView);
        adLoader.setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(getString(R.string.admob_banner_id)).load();
    }

    /**
     * Repeats, as a separate method, the scan and progress-bar handling that setupViews starts,
     * including the same emptying of MediaLoader's collections.
     */
    private void loadFolders() {
        final Context context = getContext();
        // The adapter must already exist when this task finishes, since onPostExecute notifies it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (folderType == 0) {
                    if (MediaLoader.folderNames == null) {
                        MediaLoader.folderNames = new ArrayList<>();
                    } else {
                        MediaLoader.folderNames.clear();
                    }
                    if (MediaLoader.albums == null) {
                        MediaLoader.albums = new ArrayList<>();
                    } else {
                        MediaLoader.albums.clear();
                    }
                    if (MediaLoader.albumItems == null) {
                        MediaLoader.albumItems = new HashMap<>();
                    } else {
                        MediaLoader.albumItems.clear();
                    }

                    final String[] projection = {
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DATE_MODIFIED
                    };
                    final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";


                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    final ContentResolver resolver = context.getContentResolver();
                    Cursor cursor = resolver.query(uri, projection, null, null, sortOrder);

                    final int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    final int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    final int nameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                    final int sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    final int dateModifiedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

                    while (cursor.moveToNext()) {

                        int imageId = cursor.getInt(idColumnIndex);
                        Uri contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                        AlbumInfo album = new AlbumInfo();
                        String path = cursor.getString(dataColumnIndex);
                        // Same folder-path rule as in setupViews: the text before the last slash.
                        String folderPath = path.substring(0, path.lastIndexOf("/"));
                        String name = cursor.getString(nameColumnIndex);
                        long size = cursor.getLong(sizeColumnIndex);
                        long dateModified = cursor.getLong(dateModifiedColumnIndex);
                        File file = new File(path);
                        if (file.exists()) {
                            album.name = name;
                            album.coverPath = path;
                            album.folderPath = folderPath;

                            FileItem fileItem = new FileItem();
                            fileItem.bucketName = name;
                            fileItem.hiddenPath = path;
                            fileItem.mediaType = 0;
                            fileItem.name = new File(path).getName();
                            fileItem.dateModified = dateModified;
                            fileItem.size = size;
                            fileItem.uri = contentUri.toString();

                            List<FileItem> fileItems = MediaLoader.albumItems.get(folderPath);
                            if (fileItems == null) {
                                fileItems = new ArrayList<>();
                                fileItems.add(fileItem);
                                MediaLoader.albumItems.put(folderPath, fileItems);
                            } else {
                                fileItems.add(fileItem);
                            }

                            // As above, only a folder's first existing row, which is its newest
                            // image, creates its AlbumInfo.
                            if (!MediaLoader.folderNames.contains(folderPath)) {
                                MediaLoader.folderNames.add(folderPath);
                                MediaLoader.albums.add(album);
                            }
                        }
                    }
                    MediaLoader.updateAlbumCounts();
                    cursor.close();
                } else if (folderType == 1) {
                    MediaLoader.loadVideos(context);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                adapter.notifyDataSetChanged();
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }.execute();
    }

    /**
     * The tapped position travels to SelectFolderFragment under "gallery_folder_pos". The new
     * fragment is added rather than replacing this one, so this list stays underneath, and Back
     * pops the entry named after the class and returns here.
     */
    @Override
    public void onItemClick(int galleryFolderPos) {
        SelectFolderFragment fragment = SelectFolderFragment.newInstance();
        Bundle args = new Bundle();
        // SelectFolderFragment.newInstance takes no arguments, so the position is attached here by
        // setting a fresh arguments Bundle.
        args.putInt("gallery_folder_pos", galleryFolderPos);
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().add(R.id.root, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Only defers to the base class; coming back to this fragment does not start a new scan from
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
