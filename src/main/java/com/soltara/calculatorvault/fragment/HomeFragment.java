/*
 * Main screen of the vault, listing folders either as a vertical list or as a two-column staggered
 * grid, with a floating menu for creating folders and opening hidden pictures or videos. Folder
 * data lives in the static PhotoVault.folders and PhotoVault.filesByAlbum. RefreshFoldersTask
 * reloads that data from the activity's database and then calls setupList to rebuild the adapter.
 * Tapping a folder's options stores its index in selectedPosition, which the later rename, delete,
 * unhide (UnhideTask) and export (ExportTask) steps all read, so that index must still point at
 * the same folder when they run. The list or grid choice is kept in shared preferences.
 */
package com.soltara.calculatorvault.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bsoft.core.AdLoader;
import com.bsoft.core.AdManager;
import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.adapter.FolderGridAdapter;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.databinding.HomeFragmentBinding;
import com.soltara.calculatorvault.dialog.UnhideDialog;
import com.soltara.calculatorvault.listener.FolderActionListener;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.github.clans.fab.FloatingActionMenu;
import com.mellifluous.lock.photos.R;

import java.io.File;
import java.util.List;

public final class HomeFragment extends BaseFragment implements View.OnClickListener, UnhideDialog.OnUnhideListener, FolderActionListener {
    /**
     * Kept so onStop can dismiss the path dialog if it is still attached.
     */
    private UnhideDialog pathDialog;
    public HomeFragmentBinding binding;
    /**
     * Passed to FolderSelectFragment.newInstance by openHiddenMedia, together with TYPE_VIDEOS.
     */
    private static final int TYPE_PICTURES = 0;
    private static final int TYPE_VIDEOS = 1;
    /**
     * The "photo_value" preferences file. It is opened in setupViews and also read by UnhideTask
     * for the granted storage root.
     */
    SharedPreferences prefs;
    private static final int ACTION_MOVE = 2;
    private static final int ACTION_EXPORT = 3;
    FolderGridAdapter adapter;
    /**
     * Index into PhotoVault.folders of the folder whose options were last opened. Rename, delete,
     * unhide and export read it, and ExportTask reads it directly.
     */
    int selectedPosition;
    /**
     * The mode value passed to showNewFolderDialog; the OK handler compares it with these two
     * constants to decide between create and rename.
     */
    private static final int MODE_CREATE_FOLDER = 4;
    private static final int MODE_RENAME_FOLDER = 0;
    /**
     * Holds FolderGridAdapter.VIEW_TYPE_LIST or VIEW_TYPE_GRID. It is loaded from prefs in
     * setupViews, flipped by the toolbar toggle and saved back by setupList.
     */
    private int listType;
    /**
     * The most recently built dialog. Each new dialog replaces this reference, and onStop
     * dismisses it if it is showing.
     */
    private AlertDialog alertDialog;
    private AdLoader adHelper;
    /**
     * Taken from MainActivity. It must be assigned before RefreshFoldersTask runs, because that
     * task skips loading when this is null.
     */
    VaultDatabaseHelper database;
    /**
     * Set by showPathDialog to unhideDir/<folder name>, then overwritten by UnhideTask with each
     * file's target path.
     */
    String otherPath;
    /**
     * Failure counter for UnhideTask. The fragment resets it before each run, the task increments
     * it, and the task's onPostExecute reads it.
     */
    int failCount;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        prefs = context.getSharedPreferences("photo_value", Context.MODE_PRIVATE);
        binding.toolbar.inflateMenu(R.menu.home_menu);
        // At this point listType has not yet been read from prefs (that happens further down this
        // method), so the icon follows the field's current value; onResume sets it again.
        if (listType == FolderGridAdapter.VIEW_TYPE_LIST) {//swich menu icon
            // Item 1 is the list/grid toggle. The icon shows the layout a tap would switch to, so
            // list mode shows the grid icon.
            binding.toolbar.getMenu().getItem(1).setIcon(R.drawable.ic_grid);//display icon is icon will switch to

        } else {
            binding.toolbar.getMenu().getItem(1).setIcon(R.drawable.ic_list);

        }
        //menu click
        binding.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        //load data from database
        database = ((MainActivity) getActivity()).database;
        // database must be set first, because the task's background step reads it. setupList runs
        // later, from onPostExecute on the main thread after this method returns, so it sees the
        // listType read below.
        RefreshFoldersTask refreshFoldersTask = new RefreshFoldersTask(this);
        refreshFoldersTask.execute();
        binding.addFolderButton.setOnClickListener(this);
        binding.pictureButton.setOnClickListener(this);
        binding.videoButton.setOnClickListener(this);
        // Builds the banner ad into binding.adView with the configured unit id and starts loading
        // it.
        adHelper = new AdLoader(getContext(), binding.adView).setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(getString(R.string.admob_banner_id));
        adHelper.load();

        //check scroll to show fab
        binding.folderList.addOnScrollListener(new FolderScrollListener(this));

        //get type of view list or grid view
        listType = prefs.getInt("key_type_list", FolderGridAdapter.VIEW_TYPE_LIST);
        // Touching outside the open floating menu closes it.
        binding.menu.setClosedOnTouchOutside(true);//cancel actiom button if touch outside

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the toggle icon with listType each time the screen resumes, after setupViews
        // has loaded the stored value.
        if (listType == FolderGridAdapter.VIEW_TYPE_LIST) {//swich menu icon
            binding.toolbar.getMenu().getItem(1).setIcon(R.drawable.ic_grid);//display icon is icon will switch to
        } else {
            binding.toolbar.getMenu().getItem(1).setIcon(R.drawable.ic_list);
        }
    }


    private void loadAds() {
        // Same ad setup as in setupViews.
        adHelper = new AdLoader(getContext(), binding.adView).setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(getString(R.string.admob_banner_id));
        adHelper.load();
    }


    private void bindClickListeners() {
        binding.addFolderButton.setOnClickListener(this);
        binding.pictureButton.setOnClickListener(this);
        binding.videoButton.setOnClickListener(this);
    }

    private void loadFolders() {
        // Same load sequence as in setupViews: database first, then the refresh task.
        database = ((MainActivity) getActivity()).database;
        RefreshFoldersTask refreshFoldersTask = new RefreshFoldersTask(this);
        refreshFoldersTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void reloadFolders() {
        RefreshFoldersTask refreshFoldersTask = new RefreshFoldersTask(this);
        refreshFoldersTask.execute();
    }


    private FloatingActionMenu getFab() {
        return binding.menu;
    }

    /**
     * Creates a new adapter on every call. It is called when RefreshFoldersTask finishes and
     * whenever the layout is toggled.
     */
    void setupList() {
        //init adapter for recycle view
        adapter = new FolderGridAdapter(getActivity(), listType);
        // The adapter reports folder taps and option taps back to onFolderClick and onOptionClick.
        adapter.itemListener = this;
        binding.menu.showMenuButton(true);
        if (listType == FolderGridAdapter.VIEW_TYPE_LIST) {

            //setup layout as linear
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            binding.folderList.setLayoutManager(linearLayoutManager);
            binding.folderList.setAdapter(adapter);
        } else {
            //setup layout as grid
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            binding.folderList.setLayoutManager(staggeredGridLayoutManager);
            binding.folderList.setAdapter(adapter);
        }
        //update type of list to prefs
        prefs.edit().putInt("key_type_list", listType).apply();
    }


    private void setupMenu() {
        binding.toolbar.inflateMenu(R.menu.home_menu);
        if (listType == FolderGridAdapter.VIEW_TYPE_LIST) {//swich menu icon
            binding.toolbar.getMenu().getItem(1).setIcon(R.drawable.ic_grid);//display icon is icon will switch to
        } else {
            binding.toolbar.getMenu().getItem(1).setIcon(R.drawable.ic_list);

        }
        //menu click
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Flips the layout, updates the item's icon and title to the opposite choice, and
            // rebuilds the list under the new layout manager.
            case R.id.action_list:
                //change type of view
                if (listType == FolderGridAdapter.VIEW_TYPE_LIST) {
                    listType = FolderGridAdapter.VIEW_TYPE_GRID;
                } else {
                    listType = FolderGridAdapter.VIEW_TYPE_LIST;
                }
                // update menu icon
                if (listType == FolderGridAdapter.VIEW_TYPE_LIST) {
                    item.setIcon(R.drawable.ic_grid);
                    item.setTitle(getString(R.string.grid));
                } else {
                    item.setIcon(R.drawable.ic_list);
                    item.setTitle(getString(R.string.list));
                }
                //setup list with listType
                setupList();
                binding.folderList.setAdapter(adapter);

                break;
            // Opens settings on top of this screen and then asks AdManager to show an ad.
            case R.id.action_setting:
                SettingFragment settingFragment = new SettingFragment();//open settingFragment
                UiHelper.addFragment(getActivity().getSupportFragmentManager(), settingFragment);//show setting fragmnet
                //show ads
                AdManager.showAd();
                break;
        }
        // Every item returns false, so the click is reported as not consumed.
        return false;
    }


    private void updateMenuIcon(MenuItem item) {
        if (listType == FolderGridAdapter.VIEW_TYPE_LIST) {//swich menu icon
            item.setIcon(R.drawable.ic_grid);
            item.setTitle(getString(R.string.grid));
        } else {
            item.setIcon(R.drawable.ic_list);
            item.setTitle(getString(R.string.list));
        }
    }

    private void openSettings() {
        SettingFragment settingFragment = new SettingFragment();//open settingFragment
        UiHelper.addFragment(getActivity().getSupportFragmentManager(), settingFragment);
    }


    @Override
    public void onFolderClick(int position) {
        // Closes the floating menu before leaving this screen.
        if (binding.menu.isOpened()) {
            binding.menu.close(true);
        }
        // Stores mode 1 and the tapped position in prefs, then replaces this screen with
        // HiddenFilesFragment. openHiddenMedia writes mode 0 under the same key.
        prefs.edit().putInt("key_hidden_folder_select", 1).apply();//set mode
        prefs.edit().putInt("key_hidden_folder_position", position).apply();//set position of selected folder

        HiddenFilesFragment fragment = new HiddenFilesFragment();//open HiddenFilesFragment
        UiHelper.replaceFragment(getActivity().getSupportFragmentManager(), fragment, AppPreferences.MODE_SECONDARY);
    }


    //show item optionn
    @Override
    public void onOptionClick(int position) {
        if (binding.menu.isOpened()) {
            binding.menu.close(true);
        }
        // Saved for the option callbacks below and for the dialogs and tasks they start.
        selectedPosition = position;
        FolderItem folder = PhotoVault.folders.get(selectedPosition);
        // Captured when the dialog opens, so the delete check uses the folder count from that
        // moment.
        int folderCounts = PhotoVault.folders.size();
        // build alert dialog with option menu
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(folder.name);
        String[] items;
        // Unhide and Export are offered only for non-empty folders, so which = 2 or 3 can only
        // arrive when fileCount > 0.
        if (folder.fileCount > 0) {
            items = new String[]{getString(R.string.rename), getString(R.string.delete), getString(R.string.unhide), getString(R.string.export)};
        } else {
            items = new String[]{getString(R.string.rename), getString(R.string.delete)};
        }
        //add listener to each option
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0://rename
                    showNewFolderDialog(getString(R.string.rename), MODE_RENAME_FOLDER);
                    break;
                case 1:// delete
                    // The last remaining folder cannot be deleted. With 3 folders delete goes
                    // ahead; with 1 folder it only shows a toast.
                    if (folderCounts != 1) {//can not delete last folder
                        // A folder with files needs confirmation; an empty folder is removed at
                        // once.
                        if (folder.fileCount > 0) {//show confirm if folder is not empty
                            showDeleteConfirm(folder);
                        } else {// remove if folder is empty
                            deleteFolder(folder);
                        }
                    } else {
                        ToastHelper.showMessage(getContext(), getString(R.string.can_not_delete_folder), R.drawable.bg_toast_warning);
                    }
                    break;
                case 2:// unhide folder
                    showPathDialog();
                    break;
                case 3:
                    //export folder
                    confirmExport();
                    break;
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    //confirm export
    private void confirmExport() {
        if (binding.menu.isOpened()) {
            binding.menu.close(true);
        }
        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getContext());
        confirmBuilder.setTitle(getString(R.string.attention)).setMessage(getString(R.string.export_folder)).setPositiveButton(getString(R.string.export), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the export task, which shows its own progress dialog, and then closes
                // this confirmation.
                startExport();
                dialog.dismiss();
            }
        }).setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = confirmBuilder.create();
        alertDialog.show();
    }

    //do exporting task
    private void startExport() {
        // A new task is created for each export, since an AsyncTask instance can only be executed
        // once.
        ExportTask exportTask = new ExportTask(this);
        exportTask.execute();
    }

    private void showPathDialog() {
        if (binding.menu.isOpened()) {
            binding.menu.close(true);
        }
        //get selected folder
        FolderItem folder = PhotoVault.folders.get(selectedPosition);
        //display dialog selcet path for unhiding files
        pathDialog = UnhideDialog.newInstance(UnhideDialog.modeMulti);
        pathDialog.listener = this;
        Bundle bundle = new Bundle();
        // The dialog receives the candidate target unhideDir/<folder name> plus the label for the
        // original-path choice, and reports the user's pick through onUnhide. UnhideTask treats
        // the value "origin_path" as restoring each file to where it came from.
        otherPath = PhotoVault.unhideDir + "/" + folder.name;
        bundle.putString("other_path", otherPath);
        bundle.putString("origin_path", getString(R.string.original_path));
        pathDialog.setArguments(bundle);
        pathDialog.show(getActivity().getSupportFragmentManager(), UnhideDialog.class.getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pathDialog != null && pathDialog.isAdded()) {
            // dismissAllowingStateLoss is used because onStop can run after the fragment state has
            // been saved, when a normal dismiss would throw.
            pathDialog.dismissAllowingStateLoss();
        }
        //clear dialog
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void showDeleteConfirm(FolderItem folder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //view confirm
        View confirmView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_folder, null);
        builder.setView(confirmView);
        // Deletion happens only on OK; Cancel just closes the dialog.
        builder.setTitle(getString(R.string.attention)).setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            deleteFolder(folder);
            dialog.dismiss();
        })//when click OK
                .setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Removes the entry at selectedPosition, not by looking the folder up. This matches only while
     * the folder came from folders.get(selectedPosition), as it does from onOptionClick.
     */
    private void deleteFolder(FolderItem folder) {
        // Brings back the floating menu button, which scrolling may have hidden.
        binding.menu.showMenuButton(true);
        //remove data folder and file
        int position = selectedPosition;
        PhotoVault.folders.remove(position);
        // After the removal, the range update rebinds every item from the removed index onward.
        // For example, removing index 1 from 4 folders leaves 3 and rebinds from position 1.
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, PhotoVault.folders.size());
        // Drops the folder's in-memory file list, keyed by folder id.
        PhotoVault.filesByAlbum.remove(folder.id);
        //remove from storage
        String path = PhotoVault.vaultDir + "/" + folder.name;
        PhotoVault.deleteRecursive(new File(path));
        //remove data in db
        database.deleteFilesInFolder(folder);
        database.deleteFolder(folder);
        ToastHelper.showRes(getContext(), R.string.delete_succes, R.drawable.bg_toast_success);
    }

    private void showNewFolderDialog(String title, int mode) {
        if (binding.menu.isOpened()) {//dismiss menu
            binding.menu.close(true);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View renameView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_folder, null);
        builder.setView(renameView);
        EditText edtFolderName = renameView.findViewById(R.id.edtFolerName);
        edtFolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warning repeats on every edit while the text has 30 or more characters, but
                // it does not stop the user from typing.
                if (edtFolderName.getText().length() >= 30) {//check file name
                    ToastHelper.showMessage(getContext(), getString(R.string.name_is_too_long), R.drawable.bg_toast_warning);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        builder.setTitle(title).setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            String name = edtFolderName.getText().toString();
            //trim name string
            String trim = name.trim();
            //check name validation
            if (!trim.equals("") && name.length() > 0) {
                //check duplicate name
                if (PhotoVault.isFolderNameAvailable(trim) && PhotoVault.folders != null) {
                    if (mode == MODE_CREATE_FOLDER) {
                        //check if name is contain invalid and unaccept chart
                        if (!UiHelper.containsInvalidChar(name)) {
                            //create folder
                            FolderItem folder = new FolderItem(name);
                            database.addFolder(folder);
                            PhotoVault.folders.add(folder);
                            adapter.notifyItemInserted(PhotoVault.folders.size() - 1);
                            PhotoVault.folders = database.getAllFolders();
                            binding.menu.showMenuButton(true);
                        } else {//name contain invalid chart
                            ToastHelper.showMessage(getContext(), getString(R.string.file_name_error), R.drawable.bg_toast_warning);
                        }
                    } else if (mode == MODE_RENAME_FOLDER) {
                        //check if name is contain invalid and unaccept chart
                        if (!UiHelper.containsInvalidChar(name)) {
                            //rename folder
                            FolderItem item = PhotoVault.folders.get(selectedPosition);//get current position
                            PhotoVault.renameFile(PhotoVault.vaultDir + "/" + item.name, PhotoVault.vaultDir + "/" + name);//rename folder on storage
                            item.name = name;//set new name for folder
                            database.updateFolder(item);
                            adapter.notifyItemChanged(selectedPosition);//update folder list
                            //update file path for all file on this folder
                            updateFileNames();
                        } else {
                            //name constain invalid and unacceptable chart
                            ToastHelper.showMessage(getContext(), getString(R.string.file_name_error), R.drawable.bg_toast_warning);
                        }
                    }
                } else {//duplicate name
                    ToastHelper.showMessage(getContext(), getString(R.string.file_name_exist), R.drawable.bg_toast_warning);
                }
            } else {
                //name is empty or null
                ToastHelper.showMessage(getContext(), getString(R.string.file_name_empty), R.drawable.bg_toast_warning);
            }
            // The dialog closes whatever the outcome, so rejected input closes it right after the
            // warning toast.
            dialog.dismiss();
        }).setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        alertDialog = builder.create();
        // Asks for the soft keyboard once the dialog is showing, so the name can be typed right
        // away.
        alertDialog.setOnShowListener(dialog -> showKeyboard(edtFolderName, dialog));
        alertDialog.show();
    }

    private void showKeyboard(EditText edtFolderName, DialogInterface dialog) {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(edtFolderName, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Rewrites every file of the folder at selectedPosition to the vault path under that folder's
     * current name, both in memory and in the database.
     */
    private void updateFileNames() {
        if (PhotoVault.filesByAlbum != null && PhotoVault.folders != null) {
            FolderItem item = PhotoVault.folders.get(selectedPosition);
            List<FileItem> files = PhotoVault.filesByAlbum.get(item.id);
            if (files != null) {
                for (FileItem file : files) {

                    // For example, after a rename to "Work", a file whose hashedName is "x1" gets
                    // vaultPath vaultDir/Work/x1.
                    String vaultPath = PhotoVault.vaultDir + "/" + item.name + "/" + file.hashedName;
                    file.hiddenPath = vaultPath;
                    // The only place the new vaultPath is persisted.
                    database.updateFile(file);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The create button opens the name dialog in create mode. The picture and video buttons
        // open the folder picker for that media type.
        switch (v.getId()) {
            //create new folder button
            case R.id.fabFolderAdd:
                showNewFolderDialog(getString(R.string.new_folder), MODE_CREATE_FOLDER);
                break;
            //open hidden picture
            case R.id.fabPictures:
                openHiddenMedia(TYPE_PICTURES);
                // An ad is requested only when the current millisecond count is divisible by 3,
                // which is roughly one tap in three.
                if (System.currentTimeMillis() % 3 == 0) {
                    AdManager.showAd();
                }

                break;
            case R.id.fabVideo:
                openHiddenMedia(TYPE_VIDEOS);
                if (System.currentTimeMillis() % 3 == 0) {
                    AdManager.showAd();
                }
                break;
        }
    }

    //open hidden media
    private void openHiddenMedia(int type) {
        if (binding.menu.isOpened()) {//dismiss menu
            // Closes the menu without animation before the picker is added on top.
            binding.menu.close(false);
        }
        FolderSelectFragment folderSelectFragment = FolderSelectFragment.newInstance(type);//open FolderSelectFragment
        UiHelper.addFragment(getFragmentManager(), folderSelectFragment);
        // Mode 0 under the same key that onFolderClick sets to 1.
        prefs.edit().putInt("key_hidden_folder_select", 0).apply();//set mode
    }

    //require permission when on SegCard
    @Override
    public void onUnhide(String path, int unhideMode) {
        // Checks the stored tree URI, if any. If one exists but is no longer writable, the user is
        // sent to the permission guide and nothing is unhidden. With no stored root, the unhide
        // goes ahead.
        String rootPath = prefs.getString("key_root_path", null);//granted storage root uri
        if (rootPath != null && !DocumentFile.fromTreeUri(getActivity(), Uri.parse(rootPath)).canWrite()) {
            GuideRequestFragment fragment = GuideRequestFragment.newInstance(2);
            UiHelper.addFragment(getActivity().getSupportFragmentManager(), fragment);
            return;
        }
        //unhide all files of the selected folder

        failCount = 0;
        FolderItem folder = PhotoVault.folders.get(selectedPosition);
        UnhideTask unhideTask = new UnhideTask(this, folder, path);
        unhideTask.execute();

    }

    //unhide all file in folder
    private void unhideFolder(String pathType) {
        // Same as the end of onUnhide, without the storage permission check.
        failCount = 0;
        FolderItem folder = PhotoVault.folders.get(selectedPosition);
        UnhideTask unhideTask = new UnhideTask(this, folder, pathType);
        unhideTask.execute();
    }

    @SuppressLint("NewApi")
    private void attachScrollListener() {
        // Same listener as the one attached in setupViews.
        binding.folderList.addOnScrollListener(new FolderScrollListener(this));

    }


}
