/*
 * Shows the vault's hidden photos in a swipeable pager, starting at a chosen photo, and offers
 * unhide, delete and share actions on the page in view. setupViews refreshes the shared
 * PhotoVault.visibleFiles list and finds photoId in it. It keeps currentIndex and currentItem in
 * step with the selected page. The delete listeners and UnhideFileTask read those fields, along
 * with currentAlbum and database. Sharing renames the hidden file so it carries its original
 * extension, and onResume renames it back. Each pager page loads its image from the hidden path
 * with Glide.
 */
package com.soltara.calculatorvault.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bsoft.core.AdLoader;
import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.FragmentPhotoViewBinding;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.dialog.UnhideDialog;
import com.soltara.calculatorvault.dialogloading.LoadingDialog;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.PhotoVault;
import com.mellifluous.lock.photos.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public final class PhotoViewFragment extends BaseFragment implements View.OnClickListener, UnhideDialog.OnUnhideListener {

    /**
     * Id of the photo to open first and index of its album in PhotoVault.folders; newInstance sets
     * both, and setupViews reads them.
     */
    int photoId;
    int albumPosition;
    private Toolbar toolbar;
    private String currentPath;
    private FragmentPhotoViewBinding binding;
    private boolean shareInProgress;
    private AlertDialog deleteDialog;
    /**
     * Page in view and its entry in PhotoVault.visibleFiles; updated on every page change and read
     * by the delete, unhide and share actions.
     */
    FileItem currentItem;
    int currentIndex;
    /**
     * Taken from the host activity in setupViews and null before that.
     */
    VaultDatabaseHelper database;
    FolderItem currentAlbum;
    private UnhideDialog unhideDialog;
    private View rootView;
    private int tempIndex;
    private int tempCount;

    SharedPreferences preferences;

    private static PhotoViewFragment newInstance(int photoId, int albumPosition) {
        final PhotoViewFragment instance = new PhotoViewFragment();
        instance.photoId = photoId;
        instance.albumPosition = albumPosition;
        return instance;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_view, container, false);
        return binding.getRoot();

    }

    /**
     * Loads a banner ad into the ad_view frame of the given root, using the ad unit id from string
     * resources.
     */
    private static void setupBannerAd(View rootView) {
        final FrameLayout adViewContainer = rootView.findViewById(R.id.ad_view);
        new AdLoader(rootView.getContext(), adViewContainer)
                .setAdSize(com.google.android.gms.ads.AdSize.BANNER)
                .setAdUnitId(rootView.getContext().getString(R.string.admob_banner_id))
                .load();
    }

    /**
     * Returns the position of the photo with the given id in the visible files.
     *
     * @param photoId the id of the selected photo
     * @return the position of the photo, or 0 if it is not found
     */
    private static int findAlbumIndex(int photoId) {
        // Stops at the first match, so if ids repeat the lowest position wins.
        int position = 0;
        for (int i = 0; i < PhotoVault.visibleFiles.size(); i++) {
            if (PhotoVault.visibleFiles.get(i).id == photoId) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }


    /**
     * Starts an UnhideFileTask for this fragment and the chosen key, the same work onUnhide
     * starts.
     */
    private void unhideFile(final String pathKey) {
        new UnhideFileTask(this, pathKey).execute();
    }

    @Override
    public void setupViews() {
        binding.toolbar.setNavigationOnClickListener(new BackClickListener(this));

        PhotoVault.refreshVisibleFiles();

        preferences = getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE);
        PhotoVault.refreshVisibleFiles();
        // Same search as findAlbumIndex: the first match wins, and an unknown id falls back to
        // position 0, the first photo.
        final int photoId = this.photoId;
        int position = 0;
        for (int i = 0; i < PhotoVault.visibleFiles.size(); i++) {
            if (PhotoVault.visibleFiles.get(i).id == photoId) {
                position = i;
                break;
            }
        }
        currentIndex = position;
        binding.unhideView.setOnClickListener(this);
        binding.deleteView.setOnClickListener(this);

        binding.shareView.setOnClickListener(this);
        setHasOptionsMenu(true);
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter();
        // The adapter reads PhotoVault.visibleFiles directly, so the list has to be refreshed
        // before the adapter is set.
        binding.viewPager.setAdapter(photoPagerAdapter);
        binding.viewPager.setCurrentItem(currentIndex);
        // Needs a non-empty visible list; with no files, get(0) throws.
        currentItem = PhotoVault.visibleFiles.get(currentIndex);
        // albumPosition must be a valid index into PhotoVault.folders; the delete flow lowers this
        // album's file count.
        currentAlbum = PhotoVault.folders.get(albumPosition);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps currentIndex and currentItem matched to the shown page, which the delete
                // listener relies on when it removes by position.
                currentIndex = position;
                currentItem = PhotoVault.visibleFiles.get(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The database helper is read from the activity's database field. The cast requires
        // the host to be MainActivity.
        database = ((MainActivity) getActivity()).database;


    }

    @Nullable
    @Override
    public View getView() {
        // Answers with the rootView field, which setRootView assigns.
        return this.rootView;
    }

    private void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.viewUnhide:
                // Because listener is this fragment, the dialog's choice comes back through
                // onUnhide.
                unhideDialog = UnhideDialog.newInstance(UnhideDialog.modeDefault);
                unhideDialog.listener = this;
                Bundle args = new Bundle();
                // Target under PhotoVault.unhideDir built from album and file name; for album Trip
                // and file a.jpg it is unhideDir + "/Trip/a.jpg". The original path is passed
                // alongside it.
                otherPath = PhotoVault.unhideDir + "/" + currentAlbum.name + "/" + currentItem.name;
                args.putString("other_path", otherPath);
                args.putString("origin_path", currentItem.originPath);
                unhideDialog.setArguments(args);
                unhideDialog.show(getActivity().getSupportFragmentManager(), UnhideDialog.class.getSimpleName());
                break;
            case R.id.viewDel:
                showDeleteDialog();
                break;
            case R.id.viewShare:
                // Give the hidden file its extension back so other apps can open it
                String extension = PhotoVault.getExtension(currentItem.originPath);
                // With an extension of jpg, the file becomes hiddenPath + ".jpg" while other apps
                // read it; onResume renames it back.
                currentPath = currentItem.hiddenPath + '.' + extension;
                PhotoVault.renameFile(currentItem.hiddenPath, currentPath);
                shareInProgress = true;
                Context context = getContext();
                String path = currentPath;
                if (path != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    File file = new File(path);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.mellifluous.lock.photos.provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(Intent.createChooser(intent, "Share Audio File"));
                }
        }

    }

    /**
     * Runs the same sharing steps as the share branch of onClick, taking the context and path as
     * parameters.
     */
    private static void shareImage(Context context, String path) {
        if (path != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            File file = new File(path);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.mellifluous.lock.photos.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(intent, "Share Audio File"));
        }
    }


    @Override
    public void onStop() {
        // Dismisses any open dialogs when the fragment stops; dismissAllowingStateLoss avoids an
        // exception if state has already been saved.
        if (deleteDialog != null)
            deleteDialog.dismiss();
        if (unhideDialog != null)
            unhideDialog.dismissAllowingStateLoss();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shareInProgress) {
            shareInProgress = false;
        }
        // Give the shared file its hidden name back
        if (currentPath != null)
            PhotoVault.renameFile(currentPath, currentItem.hiddenPath);
    }

    /**
     * Keeps the dialog in deleteDialog so onStop can dismiss it; both button handlers get this
     * fragment to reach its current item and album.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.message_delete_file))
                .setPositiveButton(getString(android.R.string.ok), new ConfirmDeleteListener(this))
                .setNegativeButton(getString(android.R.string.cancel), new CancelDeleteListener(this));
        deleteDialog = builder.create();
        deleteDialog.show();

    }

    private void sendBroadcastAction(String action) {
        // Sends an implicit broadcast with only the action set, as ConfirmDeleteListener does with
        // action_hidden_file_del.
        Intent intent = new Intent(action);
        getActivity().sendBroadcast(intent);

    }

    /**
     * Album-based unhide target, rebuilt each time the unhide action is tapped.
     */
    String otherPath;

    @Override
    public void onUnhide(final String pathKey, final int mode) {
        // Called back by UnhideDialog; pathKey goes to UnhideFileTask, the same way unhideFile
        // passes it.
        new UnhideFileTask(this, pathKey).execute();
    }

    /**
     * Builds one zoomable PhotoView page per entry in PhotoVault.visibleFiles, reading the list
     * live for both the count and each page.
     */
    final class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (PhotoVault.visibleFiles != null) {
                return PhotoVault.visibleFiles.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager calls this for pages leaving its offscreen window; they are rebuilt by
            // instantiateItem when the user swipes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        private View createPage(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setAdjustViewBounds(true);
            if (PhotoVault.visibleFiles != null) {
                final FileItem fileItem = PhotoVault.visibleFiles.get(position);
                // A file without a hidden path shows the placeholder drawable instead of loading
                // anything.
                if (fileItem.hiddenPath != null) {

                    loadingDialog = LoadingDialog.show(context, context.getResources().getString(R.string.please_wait));

                    // DiskCacheStrategy.RESOURCE caches only the decoded result, not the source
                    // file; the placeholder also serves as the error image.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.image_picture)
                            .error(R.drawable.image_picture)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .priority(Priority.HIGH);

                    Glide.with(context)
                            .load(new File(fileItem.hiddenPath))
                            .apply(options)
                            .into(photoView);
                } else {
                    photoView.setImageResource(R.drawable.image_picture);
                }
                // The page is attached only when the list exists; otherwise an empty, unattached
                // PhotoView is returned.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return photoView;
        }
    }
}
