/*
 * Shows the files hidden in one vault folder as a list or a two-column grid, with a header cover
 * image, a floating menu for adding pictures or videos, and a selection mode for bulk unhide or
 * delete. setupViews wires everything once the view exists: it reads the sort choice and folder
 * position from SharedPreferences, picks the folder from PhotoVault.folders, and points the shared
 * static PhotoVault.allFiles at that folder's list. Every action (sort, rename, delete, unhide, or
 * a broadcast reload) changes PhotoVault.allFiles or the database, then calls an adapter notify
 * and loadCover so the header follows the first item. Selection state lives in the static
 * HiddenFileAdapter.selectionMode and in each item's selected flag, and enterSelectionMode and
 * exitSelectionMode swap the toolbars and the floating menu. Bulk delete and unhide run in
 * AsyncTasks that write through VaultDatabaseHelper, decrement folder.fileCount and reload the
 * list from the database.
 */
package com.soltara.calculatorvault.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bsoft.core.AdLoader;
import com.bsoft.core.AdManager;
import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.activity.PlayVideoActivity;
import com.soltara.calculatorvault.adapter.HiddenFileAdapter;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.manager.SessionManager;
import com.soltara.calculatorvault.databinding.FragmentHiddenFilesBinding;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.dialog.UnhideDialog;
import com.soltara.calculatorvault.listener.AdCloseListener;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.DateFormatter;
import com.soltara.calculatorvault.util.MediaLoader;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.github.clans.fab.FloatingActionMenu;
import com.mellifluous.lock.photos.R;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own click handler for the floating menu entries and the edit-bar buttons, as the
 * adapter's selection and option listener, and as the unhide dialog's callback, so every user
 * action on this screen lands in a method of this class.
 */
public final class HiddenFilesFragment extends BaseFragment implements View.OnClickListener, HiddenFileAdapter.SelectionListener, HiddenFileAdapter.OptionClickListener, UnhideDialog.OnUnhideListener {
    /**
     * Takes no arguments; which folder is shown comes from the folder position stored in
     * preferences and read in setupViews, not from fragment arguments.
     */
    public static HiddenFilesFragment newInstance() {
        return new HiddenFilesFragment();
    }

    /**
     * Fallback index into PhotoVault.folders when no folder position has been stored, which
     * selects the first folder.
     */
    private static final int DEFAULT_POSITION = 0;
    /**
     * The folder being shown: its id selects rows from the database, its name titles the screen
     * and builds unhide paths, and its fileCount is decremented in place by delete and unhide and
     * then written back with updateFolder.
     */
    FolderItem folder;
    /**
     * Holds whichever AlertDialog was created last (sort, order, delete, details, rename or item
     * menu) so onStop can dismiss it; each new dialog replaces the reference.
     */
    AlertDialog dialog;
    /**
     * Set to binding.fabMenu at the start of setupViews; the broadcast receiver reaches the
     * floating menu through this field rather than through the binding.
     */
    public FloatingActionMenu fabMenu;
    private AdCloseListener callback;
    /**
     * Built with only a context: the fragment never hands it a list, and every change to the shown
     * files is made on PhotoVault.allFiles and followed by a notify call on this adapter.
     */
    HiddenFileAdapter adapter;
    /**
     * Taken from the host MainActivity in setupViews, and used from both the main thread and the
     * AsyncTask background threads.
     */
    VaultDatabaseHelper database;
    /**
     * A destination under PhotoVault.unhideDir: set to the folder's directory when the unhide
     * dialog opens, then overwritten with a per-file path inside the unhide loop.
     */
    String pendingPath;

    /**
     * sortBy is the index chosen in the sort dialog (0 added, 1 name, 2 file size) and
     * sortDirection the index chosen in the order dialog (0 descending, 1 ascending); both are
     * saved and reapplied whenever the list is reloaded or selection mode ends.
     */
    int sortBy, sortDirection;
    /**
     * The "photo_value" preferences file, which holds the sort keys, the folder position, the
     * picker flag and the saved storage tree URI under key_root_path.
     */
    SharedPreferences prefs;
    /**
     * Captured before inflateMenu, but Toolbar inflates into this same Menu object, so it later
     * holds the inflated items that setupViews reads at the end.
     */
    private Menu toolbarMenu;
    /**
     * Index of the list/grid toggle in menu_hidden_files, where every lookup of that item reads it.
     */
    private int layoutMenuIndex = 2;

    /**
     * Kept so onStop can dismiss the unhide dialog if it is still attached.
     */
    private UnhideDialog unhideDialog;

    /**
     * Inflated in onCreateView; every other method goes through it, so none of them may run before
     * the view is created.
     */
    FragmentHiddenFilesBinding binding;
    private ImageView coverView;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root; the
        // container only supplies layout parameters.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_hidden_files, container, false);
        return binding.getRoot();
    }

    /**
     * Index into PhotoVault.folders read from key_hidden_folder_position; it is also handed to
     * PhotoViewFragment as albumPosition.
     */
    private int folderPosition;

    @SuppressLint("NewApi")
    private void addScrollListener() {
        // Hides the floating button while the list scrolls toward later items (positive dy) and
        // shows it again on scrolling back; a dy of 0, as during a layout pass, leaves it as it
        // is.
        binding.listFiles.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    binding.fabMenu.hideMenuButton(true);
                } else if (dy < 0) {
                    binding.fabMenu.showMenuButton(true);
                }
            }
        });
    }

    /**
     * The item offers the layout a tap would switch to: style 1 is the single-column list built in
     * setupRecyclerView, so the item offers grid, and any other style is the two-column grid, so
     * it offers list.
     */
    private void updateLayoutMenuItem(MenuItem layoutItem) {
        if (AppPreferences.getStyleAdapter(context) == 1) {
            layoutItem.setIcon(R.drawable.ic_grid);
            layoutItem.setTitle(getString(R.string.grid));
        } else {
            layoutItem.setIcon(R.drawable.ic_list);

            layoutItem.setTitle(getString(R.string.list));
        }
    }

    /**
     * Static because it only needs the given view: it finds the ad_view frame inside the
     * fragment's root and loads a banner there, with the unit id taken from string resources.
     */
    private static void setupAd(View view) {
        FrameLayout frameLayout = view.findViewById(R.id.ad_view);
        AdLoader adLoader = new AdLoader(
                view.getContext(),
                frameLayout);

        adLoader.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
                .setAdUnitId(view.getContext().getString(R.string.admob_banner_id))
                .load();
    }

    /**
     * Sets up both toolbars: the main one with back navigation, the folder title and the edit,
     * layout and sort menu, and the edit one with close, select-all and a counter, which starts
     * hidden. setupViews carries out the same steps inline, so a change here must also be made
     * there.
     */
    private void setupToolbars() {
        binding.toolbarHideFiles.setNavigationIcon(R.drawable.ic_back);
        toolbarMenu = binding.toolbarHideFiles.getMenu();
        binding.toolbarHideFiles.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Reads folder.name, so folder must already be assigned by the time this runs.
        binding.collapseToolbar.setTitle(folder.name);
        // Inflation has to come before getItem(layoutMenuIndex) below, which would fail on an
        // empty menu.
        binding.toolbarHideFiles.inflateMenu(R.menu.menu_hidden_files);
        if (AppPreferences.getStyleAdapter(context) == 1) {
            binding.toolbarHideFiles.getMenu().getItem(layoutMenuIndex).setIcon(R.drawable.ic_grid);
        } else {
            binding.toolbarHideFiles.getMenu().getItem(layoutMenuIndex).setIcon(R.drawable.ic_list);
        }
        binding.toolbarHideFiles.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                switch (itemId) {
                    case R.id.action_edit:
                        // Both edit and sort refuse an empty folder with a warning toast. For
                        // edit, the static flag is set and the adapter refreshed before the edit
                        // bar is shown.
                        if (PhotoVault.allFiles.size() > 0) {
                            HiddenFileAdapter.selectionMode = true;
                            adapter.notifyDataSetChanged();
                            enterSelectionMode();
                        } else {
                            ToastHelper.showMessage(getContext(), getString(R.string.no_item), R.drawable.bg_toast_warning);
                        }
                        break;
                    case R.id.action_list:
                        // Toggles the stored style between 1 and 2, and any stored value other
                        // than 1 becomes 1. For example, grid style 2 becomes 1, setupRecyclerView
                        // installs a LinearLayoutManager, and the item then offers grid.
                        if (AppPreferences.getStyleAdapter(context) == 1)
                            AppPreferences.setStyleAdapter(2, context);
                        else
                            AppPreferences.setStyleAdapter(1, context);
                        setupRecyclerView();
                        updateLayoutMenuItem(menuItem);
                        break;

                    case R.id.action_sort:
                        if (PhotoVault.allFiles.size() > 0) {
                            showSortDialog();
                        } else
                            ToastHelper.showMessage(getContext(), getString(R.string.no_item), R.drawable.bg_toast_warning);

                        break;
                    case android.R.id.home:

                        getActivity().onBackPressed();

                        break;
                }
                return false;
            }
        });

        binding.toolbarHideFilesEdit.setNavigationIcon(R.drawable.ic_close);
        binding.toolbarHideFilesEdit.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSelectionMode();
            }
        });


        binding.toolbarHideFilesEdit.inflateMenu(R.menu.menu_hidden_files_edit);
        // Counter inside the edit toolbar, written as "selected/total", for example "0/12" on
        // entry.
        selectionCount = binding.toolbarHideFilesEdit.findViewById(R.id.tvTitleFileEdit);
        selectionCount.setText("0/" + PhotoVault.allFiles.size());
        binding.toolbarHideFilesEdit.setVisibility(View.GONE);
        binding.toolbarHideFilesEdit.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Toggles all selection flags. With 3 of 10 selected, all become selected and the
                // counter reads "10/10"; tapping again at 10 of 10 clears them to "0/10". An empty
                // folder has 0 == 0 and takes the clearing branch. The item is kept so
                // enterSelectionMode can reset its icon later.
                if (menuItem.getItemId() == R.id.action_select_all) {
                    selectAllItem = menuItem;
                    int totalItems = PhotoVault.allFiles.size();
                    if (adapter.countSelected() < totalItems) {
                        adapter.setAllSelected(true);
                        selectAllItem.setIcon(R.drawable.ic_check_square_button_outline);
                        selectionCount.setText(totalItems + "/" + totalItems);
                    } else if (adapter.countSelected() == totalItems) {
                        adapter.setAllSelected(false);
                        selectAllItem.setIcon(R.drawable.ic_square_button_outline);
                        selectionCount.setText("0/" + totalItems);
                    }
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    /**
     * Picks the layout manager from the stored style on every call and reattaches the adapter:
     * style 1 gives a single-column list and anything else a two-column grid. It runs at start-up
     * and on each layout toggle.
     */
    public void setupRecyclerView() {
        if (AppPreferences.getStyleAdapter(context) == 1) {
            binding.listFiles.setLayoutManager(new LinearLayoutManager(context));
        } else {
            binding.listFiles.setLayoutManager(new GridLayoutManager(context, 2));
        }
        binding.listFiles.setAdapter(adapter);
    }

    /**
     * First step of a two-step sort: it stores the chosen field index in sortBy and opens the
     * order dialog; nothing is re-sorted until a direction is picked there.
     */
    private void showSortDialog() {
        // setup the alert builder
        String[] options = {getString(R.string.added), getString(R.string.name), getString(R.string.file_size)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.sort_by));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sortBy = which;
                dialog.dismiss();
                showOrderDialog();

            }
        });

        // create and show the alert dialog
        dialog = builder.create();
        dialog.show();
    }

    private void showOrderDialog() {
        // setup the alert builder
        String[] options = {getString(R.string.descending), getString(R.string.ascending)};

        AlertDialog.Builder orderDialog = new AlertDialog.Builder(getContext());
        orderDialog.setTitle(getString(R.string.sort_by));
        orderDialog.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sorts the shared list in place and refreshes the adapter, then reloads the cover
                // because a different file may now be first, and saves both indexes so setupViews
                // restores this order next time.
                sortDirection = which;

                PhotoVault.sortFiles(PhotoVault.allFiles, sortBy, sortDirection);
                adapter.notifyDataSetChanged();
                loadCover();

                // The two keys are written in separate edits, each applied on its own; setupViews
                // reads them back with defaults 0 and PhotoVault.DIRECTION_ASC.
                prefs.edit().putInt("key_sort_by", sortBy).apply();
                prefs.edit().putInt("key_sort_by_direction", sortDirection).apply();

                dialog.dismiss();
            }
        });

        // create and show the alert dialog
        dialog = orderDialog.create();
        dialog.show();
    }

    /**
     * Keeps the floating menu invisible for 300 ms after the call, then shows it and sets the show
     * and hide animations that hideMenuButton(true) and showMenuButton(true) in the scroll
     * listener play.
     */
    @SuppressLint("NewApi")
    private void setupScrollAndFab() {

        binding.fabMenu.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.fabMenu.setVisibility(View.VISIBLE);
                binding.fabMenu.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
                binding.fabMenu.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom));

            }
        }, 300);

        binding.listFiles.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldX, int oldY) {

            }
        });

    }

    /**
     * The first file of PhotoVault.allFiles in its current order becomes the header image, loaded
     * by Glide from the hidden file on disk with center-crop and a placeholder picture for loading
     * and errors. A null or empty list shows the placeholder and the no-file label instead.
     * Callers run this after every sort or reload so the cover tracks the first item; for example,
     * after a name-ascending sort the alphabetically first file is shown.
     */
    void loadCover() {

        if (PhotoVault.allFiles != null && PhotoVault.allFiles.size() > 0) {
            FileItem fileItem = PhotoVault.allFiles.get(0);

            // DiskCacheStrategy.RESOURCE caches the decoded, cropped result rather than the source
            // file, and HIGH priority puts the header ahead of row thumbnails in Glide's queue.
            RequestOptions glideOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.image_picture)
                    .error(R.drawable.image_picture)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.HIGH);

            Glide.with(getContext()).load(new File(fileItem.hiddenPath))
                    .apply(glideOptions).into(binding.expandedImage);

            binding.tvNoFile.setVisibility(View.GONE);
        } else {
            binding.expandedImage.setImageResource(R.drawable.image_picture);
            binding.tvNoFile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tracks whether the header is fully collapsed. The total scroll range is read once on the
     * first callback, and collapse means the offset equals minus that range; for example, a range
     * of 420 and an offset of -420 sum to 0.
     */
    private void addAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean collapsed = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }

                if (totalScrollRange + verticalOffset == 0) {
                    collapsed = true;

                } else if (collapsed) {
                    collapsed = false;
                }
            }

        });
    }

    /**
     * The two floating-menu entries open the picker, type 0 for pictures and 1 for videos; the
     * edit-bar buttons act on the current selection and warn when nothing is selected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabPictures:
                openPicker(0);

                // Show an ad on roughly one in three picks
                if (System.currentTimeMillis() % 3 == 0)
                    AdManager.showAd();

                break;
            case R.id.fabVideo:
                openPicker(1);

                if (System.currentTimeMillis() % 3 == 0)
                    AdManager.showAd();

                break;
            case R.id.viewUnhideEdit:
                if (HiddenFileAdapter.countSelected() > 0) {
                    // Single mode, with this fragment as the callback, so the user's choice
                    // arrives in onUnhide. other_path is the folder's directory under unhideDir,
                    // and origin_path is a display string from resources.
                    unhideDialog = UnhideDialog.newInstance(UnhideDialog.modeSingle);
                    unhideDialog.listener = this;


                    Bundle bundle = new Bundle();
                    pendingPath = PhotoVault.unhideDir + "/" + folder.name;
                    bundle.putString("other_path", pendingPath);
                    bundle.putString("origin_path", getString(R.string.original_path));
                    unhideDialog.setArguments(bundle);

                    unhideDialog.show(getActivity().getSupportFragmentManager(), UnhideDialog.class.getSimpleName());
                } else {
                    ToastHelper.showMessage(getContext(), getString(R.string.no_item_selected), R.drawable.bg_toast_warning);
                }
                break;

            case R.id.viewDelEdit:
                // Deletion only happens after the user confirms; the work itself runs in
                // deleteSelected on a background thread.
                if (HiddenFileAdapter.countSelected() > 0) {
                    AlertDialog.Builder delDialog = new AlertDialog.Builder(getContext());
                    delDialog.setMessage(getString(R.string.message_delete_file))
                            .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    deleteSelected();
                                }
                            })
                            .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    dialog = delDialog.create();
                    dialog.show();

                } else {
                    ToastHelper.showMessage(getContext(), getString(R.string.no_item_selected), R.drawable.bg_toast_warning);
                }
                break;
        }
    }

    /**
     * Opens the unhide dialog with the same arguments and callback as the viewUnhideEdit branch of
     * onClick, or warns when nothing is selected.
     */
    private void showUnhideDialog() {
        if (HiddenFileAdapter.countSelected() > 0) {
            unhideDialog = UnhideDialog.newInstance(UnhideDialog.modeSingle);
            unhideDialog.listener = this;


            Bundle bundle = new Bundle();
            pendingPath = PhotoVault.unhideDir + "/" + folder.name;
            bundle.putString("other_path", pendingPath);
            bundle.putString("origin_path", getString(R.string.original_path));
            unhideDialog.setArguments(bundle);

            unhideDialog.show(getActivity().getSupportFragmentManager(), UnhideDialog.class.getSimpleName());
        } else {
            ToastHelper.showMessage(getContext(), getString(R.string.no_item_selected), R.drawable.bg_toast_warning);
        }
    }

    /**
     * Asks for confirmation and then calls deleteSelected, as the viewDelEdit branch of onClick
     * does, or warns when nothing is selected.
     */
    private void showDeleteDialog() {
        if (HiddenFileAdapter.countSelected() > 0) {
            AlertDialog.Builder delDialog = new AlertDialog.Builder(getContext());
            delDialog.setMessage(getString(R.string.message_delete_file))
                    .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            deleteSelected();
                        }
                    })
                    .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            dialog = delDialog.create();
            dialog.show();

        } else {
            ToastHelper.showMessage(getContext(), getString(R.string.no_item_selected), R.drawable.bg_toast_warning);
        }
    }

    /**
     * In the background, deletes each selected item's hidden file if it exists, removes its row,
     * and decrements and saves the folder count for each item; it then replaces
     * PhotoVault.allFiles with a fresh database list. For example, 10 files with 3 selected end
     * with fileCount 7 after three updateFolder writes and a reloaded list of 7.
     */
    private void deleteSelected() {
        new AsyncTask<Void, Void, Void>() {
            // Created when the task is constructed on the calling thread, shown in onPreExecute
            // and dismissed in onPostExecute, both of which run on the main thread.
            ProgressDialog progressDialog = new ProgressDialog(getContext());

            @Override
            protected Void doInBackground(Void... voids) {

                for (FileItem fileItem : PhotoVault.allFiles) {
                    if (fileItem.selected) {
                        File file = new File(fileItem.hiddenPath);
                        if (file.exists())
                            file.delete();

                        database.deleteFile(fileItem);

                        folder.fileCount = folder.fileCount - 1;
                        database.updateFolder(folder);
                    }
                }
                PhotoVault.allFiles = database.getFilesByFolder(folder.id);
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressDialog.dismiss();
                // The label uses the reloaded list's size. exitSelectionMode then re-sorts that
                // list, because the database order need not match the chosen sort, before the
                // cover is reloaded.
                binding.tvSumFile.setText(PhotoVault.allFiles.size() + " " + getString(R.string.file));
                exitSelectionMode();
                loadCover();
                ToastHelper.showRes(getContext(), R.string.delete_succes, R.drawable.bg_toast_success);
            }
        }.execute();
    }

    /**
     * Deletes the single file at adapter position pos, chosen from the item menu. Unlike the bulk
     * path, it works on the main thread and edits the shared list in place instead of reloading
     * it.
     */
    private void confirmDelete(final int pos) {
        AlertDialog.Builder delDialog = new AlertDialog.Builder(getContext());
        delDialog.setMessage(getString(R.string.message_delete_file))
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        binding.fabMenu.showMenuButton(true);
                        FileItem fileItem = PhotoVault.allFiles.get(pos);

                        File file = new File(fileItem.hiddenPath);
                        if (file.exists())
                            file.delete();

                        database.deleteFile(fileItem);

                        folder.fileCount = folder.fileCount - 1;
                        database.updateFolder(folder);

                        // The item leaves the list before notifyItemRemoved so the adapter sees
                        // the new size, and notifyItemRangeChanged rebinds the rows after it so
                        // their positions shift. For example, deleting position 2 of 5 leaves 4
                        // items, and rows 2 and 3 are rebound with the former items 3 and 4.
                        PhotoVault.allFiles.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        adapter.notifyItemRangeChanged(pos, PhotoVault.allFiles.size());
                        binding.tvSumFile.setText(PhotoVault.allFiles.size() + " " + getString(R.string.file));

                        loadCover();

                        ToastHelper.showRes(getContext(), R.string.delete_succes, R.drawable.bg_toast_success);
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        dialog = delDialog.create();
        dialog.show();
    }

    /**
     * Fills the details layout from the file at position: name, hidden path, original path, size
     * and date added.
     */
    private void showDetails(int position) {
        AlertDialog.Builder detailDialog = new AlertDialog.Builder(getContext());
        detailDialog.setTitle(getString(R.string.details));
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_details_file, null);

        TextView tvName = view.findViewById(R.id.tvNameFileOrigin);
        TextView tvHidePath = view.findViewById(R.id.tvHidePath);
        TextView tvOriginPath = view.findViewById(R.id.tvOriginPath);
        TextView tvFileSize = view.findViewById(R.id.tvFileSize);
        TextView tvAddedTime = view.findViewById(R.id.tvAddedTime);

        FileItem fileItem = PhotoVault.allFiles.get(position);
        tvName.setText(fileItem.name);
        tvHidePath.setText(fileItem.hiddenPath);
        tvOriginPath.setText(fileItem.originPath);

        // When formatSize returns null, the size field keeps whatever text the layout gives it.
        String size = PhotoVault.formatSize(fileItem.size);
        if (size != null)
            tvFileSize.setText(size);

        // The pattern gives a month abbreviation, a two-digit day and a four-digit year.
        tvAddedTime.setText(DateFormatter.format(fileItem.date, "MMM dd, yyyy"));


        detailDialog.setView(view)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        dialog = detailDialog.create();
        dialog.show();
    }

    /**
     * Reuses the new-folder layout for input. On OK it builds a new original path that keeps the
     * directory and extension of fileItem.originPath and swaps the base name, passes both paths to
     * PhotoVault.renameFile, then stores the new path and name on the item and in the database.
     * The hidden path is not touched here.
     */
    private void showRenameDialog(final int position) {
        AlertDialog.Builder renameDialog = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_folder, null);
        renameDialog.setView(view);
        final EditText input = view.findViewById(R.id.edtFolerName);
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // At 30 characters or more this only shows a toast, on every text change; it
                // neither trims the input nor blocks OK.
                if (input.getText().length() >= 30) {
                    ToastHelper.showMessage(getContext(), getString(R.string.name_is_too_long), R.drawable.bg_toast_warning);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        renameDialog.setTitle(getString(R.string.rename))
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        String str = input.getText().toString();
                        String trim = str.trim();

                        // Checks run in order: empty or blank, then invalid characters, then name
                        // availability with a non-null folders list. Failing the last check,
                        // including when folders is null, shows the name-exists toast, and the
                        // dialog closes in every case.
                        if (trim.equals("") || str.length() <= 0) {
                            ToastHelper.showMessage(getContext(), getString(R.string.file_name_empty), R.drawable.bg_toast_warning);
                        } else if (UiHelper.containsInvalidChar(trim)) {
                            ToastHelper.showMessage(getContext(), getString(R.string.file_name_error), R.drawable.bg_toast_warning);
                        } else if (PhotoVault.isFileNameAvailable(trim) && PhotoVault.folders != null) {
                            FileItem fileItem = PhotoVault.allFiles.get(position);
                            String filePath = fileItem.originPath;

                            String extension = PhotoVault.getExtension(filePath);
                            // Example: originPath "/storage/emulated/0/DCIM/cat.jpg" and input
                            // "dog", with getExtension giving "jpg", yield newPath
                            // "/storage/emulated/0/DCIM/dog.jpg" and name "dog.jpg". A path with
                            // no slash, or only a leading one, fails the lastIndex > 0 test and
                            // nothing changes, with no message shown.
                            int lastIndex = filePath.lastIndexOf("/");
                            if (lastIndex > 0) {
                                String newPath = filePath.substring(0, (filePath.lastIndexOf("/") + 1)) + trim + "." + extension;
                                PhotoVault.renameFile(filePath, newPath);

                                fileItem.originPath = newPath;
                                fileItem.name = trim + "." + extension;

                                database.updateFile(fileItem);

                                adapter.notifyItemChanged(position);
                            }
                        } else {
                            ToastHelper.showMessage(getContext(), getString(R.string.file_name_exist), R.drawable.bg_toast_warning);
                        }
                        dialog.dismiss();

                    }
                }).setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        dialog = renameDialog.create();

        // The keyboard is requested once the dialog is on screen, because showSoftInput needs the
        // input view attached to a window.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        dialog.show();
    }


    /**
     * Closes the floating menu without animation, pushes a FolderSelectFragment for the given
     * picker type (0 pictures, 1 videos, as passed from onClick), and records 1 under
     * key_hidden_folder_select.
     */
    private void openPicker(int pickerType) {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(false);
        }
        FolderSelectFragment folderSelectFragment = FolderSelectFragment.newInstance(pickerType);
        UiHelper.addFragment(getActivity().getSupportFragmentManager(), folderSelectFragment);
        prefs.edit().putInt("key_hidden_folder_select", 1).apply();
    }

    /**
     * selectAllItem stays null until the select-all item is first tapped; enterSelectionMode
     * checks for that before resetting its icon.
     */
    TextView selectionCount;
    MenuItem selectAllItem;

    /**
     * In selection mode this only refreshes the counter and the first edit-menu item from the
     * adapter's selected count; for example, 4 of 4 selected shows the checked icon and the
     * unselect title. Otherwise mediaType 1 plays the hidden file in PlayVideoActivity, and any
     * other type opens PhotoViewFragment by file id and folder position.
     */
    @Override
    public void onItemClick(int position) {
        if (HiddenFileAdapter.selectionMode) {
            // This local shadows the selectAllItem field, so the field keeps its earlier value.
            MenuItem selectAllItem = binding.toolbarHideFilesEdit.getMenu().getItem(0);
            int totalSelected = HiddenFileAdapter.countSelected();
            selectionCount.setText(totalSelected + "/" + PhotoVault.allFiles.size());
            if (totalSelected == PhotoVault.allFiles.size()) {
                selectAllItem.setIcon(R.drawable.ic_check_square_button_outline);
                selectAllItem.setTitle(getString(R.string.unselect));
            } else {
                selectAllItem.setIcon(R.drawable.ic_square_button_outline);
                selectAllItem.setTitle(getString(R.string.select_all));
            }
        } else {
            FileItem fileItem = PhotoVault.allFiles.get(position);
            if (fileItem.mediaType == 1) {
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("uri_video", fileItem.hiddenPath);
                context.startActivity(intent);
                // Calls the session-wide ad close listener right after starting the player, so
                // SessionManager must already hold a non-null adCloseListener.
                SessionManager.getInstance().adCloseListener.onAdClosed();

            } else {
                PhotoViewFragment photoViewFragment = new PhotoViewFragment();
                photoViewFragment.photoId = fileItem.id;
                photoViewFragment.albumPosition = folderPosition;
                UiHelper.addFragment(getActivity().getSupportFragmentManager(), photoViewFragment);
            }
        }
    }

    private void setCallback(AdCloseListener callback) {
        this.callback = callback;
    }

    /**
     * Only swaps the bars and resets the selection through enterSelectionMode; it does not set
     * HiddenFileAdapter.selectionMode itself.
     */
    @Override
    public void onSelectionStart() {
        enterSelectionMode();
    }

    /**
     * Shows the floating menu and main title again, hides the edit toolbar and edit bar, then
     * re-sorts and refreshes the shared list so rows are redrawn outside selection mode. The
     * selected flags are not cleared here; enterSelectionMode clears them on the next entry.
     */
    public void exitSelectionMode() {
        binding.fabMenu.showMenuButton(true);
        HiddenFileAdapter.selectionMode = false;
        binding.collapseToolbar.setTitle(folder.name);
        binding.fabMenu.setVisibility(View.VISIBLE);
        binding.toolbarHideFilesEdit.setVisibility(View.GONE);
        binding.contentFrame.setVisibility(View.GONE);

        PhotoVault.sortFiles(PhotoVault.allFiles, sortBy, sortDirection);
        adapter.notifyDataSetChanged();
        loadCover();
    }

    /**
     * Hides the floating menu, shows the edit bar and edit toolbar, and blanks the collapsing
     * title so the counter stands alone. It resets the counter to "0/N" and clears every flag
     * through the static setAllSelected(false); redrawing the rows is left to the caller, as
     * action_edit does before calling this.
     */
    public void enterSelectionMode() {
        binding.fabMenu.setVisibility(View.GONE);
        binding.contentFrame.setVisibility(View.VISIBLE);
        binding.toolbarHideFilesEdit.setVisibility(View.VISIBLE);
        binding.collapseToolbar.setTitle("");

        if (selectAllItem != null)
            selectAllItem.setIcon(R.drawable.ic_square_button_outline);
        selectionCount.setText("0/" + PhotoVault.allFiles.size());

        HiddenFileAdapter.setAllSelected(false);
    }

    private FloatingActionMenu getFabMenu() {
        return fabMenu;
    }

    private void setFabMenu(FloatingActionMenu fabMenu) {
        this.fabMenu = fabMenu;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dismisses any open dialog so none outlives the stopped fragment. The unhide dialog uses
     * dismissAllowingStateLoss because state may already be saved by this point, when a plain
     * dismiss of a DialogFragment can throw IllegalStateException.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (unhideDialog != null && unhideDialog.isAdded())
            unhideDialog.dismissAllowingStateLoss();

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity it was registered on, and the field is nulled so this
        // runs at most once.
        if (getActivity() != null && actionReceiver != null) {
            getActivity().unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }

        super.onDestroy();
    }

    /**
     * Listens for three actions on the host activity. The receiver field is set when the fragment
     * is constructed, so it is non-null when setupViews calls this; with no activity attached
     * nothing is registered.
     */
    private void registerActionReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_hidden_file_del");
        intentFilter.addAction("action_hidden_file_move");
        intentFilter.addAction("action_hidden_file_unhide");

        if (getActivity() != null && actionReceiver != null) {
            getActivity().registerReceiver(actionReceiver, intentFilter);
        }
    }

    /**
     * Runs on the main thread. After a delete or unhide it reloads the folder's rows from the
     * database, reapplies the saved sort, refreshes the list, cover and count, and brings the
     * floating button back through the fabMenu field set in setupViews.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();

                // Reload the folder's files after a delete or unhide; a move is ignored here
                switch (action) {
                    case "action_hidden_file_del":
                    case "action_hidden_file_unhide":
                        PhotoVault.allFiles = database.getFilesByFolder(folder.id);
                        PhotoVault.sortFiles(PhotoVault.allFiles, sortBy, sortDirection);
                        adapter.notifyDataSetChanged();

                        loadCover();
                        binding.tvSumFile.setText(PhotoVault.allFiles.size() + " " + getString(R.string.file));

                        fabMenu.showMenuButton(true);
                        break;
                    default:
                        break;
                }
            }

        }
    };


    @Override
    public void onUnhide(String backTo, int mode) {
        // Preflight: if a storage tree URI is saved but is no longer writable, it opens
        // GuideRequestFragment with 2 and returns without unhiding anything; when no URI is saved
        // the check is skipped.
        String treeUriStr = prefs.getString("key_root_path", null);

        if (treeUriStr != null) {
            DocumentFile rootDocument = DocumentFile.fromTreeUri(getActivity(), Uri.parse(treeUriStr));

            if (!rootDocument.canWrite()) {
                UiHelper.addFragment(getActivity().getSupportFragmentManager(), GuideRequestFragment.newInstance(2));
                return;
            }
        }

        // Only modeSingle is handled; any other mode value returns without doing anything.
        if (mode == UnhideDialog.modeSingle) {
            // Reset before the task starts, because the background loop increments this field and
            // onPostExecute reads it.
            errorCount = 0;
            new AsyncTask<Void, Void, Void>() {
                ProgressDialog progressDialog = new ProgressDialog(getContext());

                @Override
                protected Void doInBackground(Void... voids) {
                    if (PhotoVault.allFiles != null) {
                        for (FileItem fileItem : PhotoVault.allFiles) {
                            if (fileItem.selected) {
                                // Per-file target under unhideDir, used only when backTo is not
                                // "origin_path"; for example, folder "Trip" and file "a.jpg" give
                                // unhideDir + "/Trip/a.jpg".
                                pendingPath = PhotoVault.unhideDir + "/" + folder.name + "/" + fileItem.name;
                                // Original-location branch. Originals on the SD card with a saved
                                // tree URI go through DocumentFile and moveAcrossStorage, and are
                                // skipped and counted as errors if the originUri document no
                                // longer exists; all others go back to originPath through
                                // restoreFile. On success the row is deleted and the count
                                // decremented before the move, and the restored path is registered
                                // with MediaStore through MediaLoader.
                                if (backTo.equals("origin_path")) {
                                    boolean isFromSd = PhotoVault.isSdCardPath(fileItem.originPath);
                                    String treeUri = prefs.getString("key_root_path", null);

                                    if (isFromSd && treeUri != null) {
                                        DocumentFile documentFile = DocumentFile.fromTreeUri(getActivity(), Uri.parse(fileItem.originUri));
                                        if (documentFile.exists()) {
                                            database.deleteFile(fileItem);

                                            folder.fileCount = folder.fileCount - 1;

                                            PhotoVault.moveAcrossStorage(getContext(), fileItem.originUri, fileItem.hiddenPath, fileItem.originPath);
                                            MediaLoader.insertIntoMediaStore(getActivity(), fileItem.originPath, fileItem.mediaType);
                                        } else {
                                            errorCount++;
                                        }

                                    } else {

                                        database.deleteFile(fileItem);

                                        folder.fileCount = folder.fileCount - 1;

                                        PhotoVault.restoreFile(folder.name, fileItem.hiddenPath, fileItem.originPath);
                                        MediaLoader.insertIntoMediaStore(getActivity(), fileItem.originPath, fileItem.mediaType);


                                    }

                                } else {
                                    database.deleteFile(fileItem);

                                    folder.fileCount = folder.fileCount - 1;

                                    PhotoVault.restoreFile(folder.name, fileItem.hiddenPath, pendingPath);
                                    MediaLoader.insertIntoMediaStore(getActivity(), pendingPath, fileItem.mediaType);
                                }
                            }

                        }

                        // The folder count is saved once after the loop and the list reloaded.
                        // Failed items keep their rows and stay in the list: with 5 selected and 2
                        // missing SD originals, the count drops by 3, three items leave the list
                        // and the toast reports 2.
                        database.updateFolder(folder);
                        PhotoVault.allFiles = database.getFilesByFolder(folder.id);
                    }

                    return null;
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    progressDialog.dismiss();
                    // The label comes from folder.fileCount here, whereas deleteSelected uses the
                    // reloaded list's size.
                    binding.tvSumFile.setText(folder.fileCount + " " + getString(R.string.file));
                    exitSelectionMode();
                    loadCover();

                    // The warning joins the done string, the error count and the file_error
                    // string; with no errors a success toast is shown instead.
                    if (errorCount > 0) {
                        ToastHelper.showMessage(getActivity(), getString(R.string.done) + ". " + errorCount + " " + getString(R.string.file_error), R.drawable.bg_toast_warning);
                    } else
                        ToastHelper.showRes(getActivity(), R.string.unhide_successfully, R.drawable.bg_toast_success);

                }
            }.execute();
        }
    }

    /**
     * Number of items skipped in the latest unhide run; written on the background thread and read
     * in onPostExecute.
     */
    int errorCount;


    /**
     * Runs the same restore loop as onUnhide's single-mode branch but without the write-permission
     * preflight: backTo "origin_path" sends files to their original locations, and any other value
     * restores them under unhideDir/folder name.
     */
    private void startUnhide(String backTo) {
        errorCount = 0;
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog = new ProgressDialog(getContext());

            @Override
            protected Void doInBackground(Void... voids) {
                if (PhotoVault.allFiles != null) {
                    for (FileItem fileItem : PhotoVault.allFiles) {
                        if (fileItem.selected) {
                            pendingPath = PhotoVault.unhideDir + "/" + folder.name + "/" + fileItem.name;
                            if (backTo.equals("origin_path")) {
                                boolean isFromSd = PhotoVault.isSdCardPath(fileItem.originPath);
                                String treeUri = prefs.getString("key_root_path", null);

                                if (isFromSd && treeUri != null) {
                                    DocumentFile documentFile = DocumentFile.fromTreeUri(getActivity(), Uri.parse(fileItem.originUri));
                                    if (documentFile.exists()) {
                                        database.deleteFile(fileItem);

                                        folder.fileCount = folder.fileCount - 1;

                                        PhotoVault.moveAcrossStorage(getContext(), fileItem.originUri, fileItem.hiddenPath, fileItem.originPath);
                                        MediaLoader.insertIntoMediaStore(getActivity(), fileItem.originPath, fileItem.mediaType);
                                    } else {
                                        errorCount++;
                                    }

                                } else {
                                    database.deleteFile(fileItem);

                                    folder.fileCount = folder.fileCount - 1;

                                    PhotoVault.restoreFile(folder.name, fileItem.hiddenPath, fileItem.originPath);
                                    MediaLoader.insertIntoMediaStore(getActivity(), fileItem.originPath, fileItem.mediaType);


                                }

                            } else {
                                database.deleteFile(fileItem);

                                folder.fileCount = folder.fileCount - 1;

                                PhotoVault.restoreFile(folder.name, fileItem.hiddenPath, pendingPath);
                                MediaLoader.insertIntoMediaStore(getActivity(), pendingPath, fileItem.mediaType);
                            }
                        }

                    }

                    database.updateFolder(folder);
                    PhotoVault.allFiles = database.getFilesByFolder(folder.id);
                }

                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressDialog.dismiss();
                binding.tvSumFile.setText(folder.fileCount + " " + getString(R.string.file));
                exitSelectionMode();
                loadCover();

                if (errorCount > 0) {
                    ToastHelper.showMessage(getActivity(), getString(R.string.done) + ". " + errorCount + " " + getString(R.string.file_error), R.drawable.bg_toast_warning);
                } else
                    ToastHelper.showRes(getActivity(), R.string.unhide_successfully, R.drawable.bg_toast_success);

            }
        }.execute();
    }

    /**
     * The adapter's per-row options button lands here and opens the item menu for that row.
     */
    @Override
    public void onOptionClick(int position) {
        showItemMenu(position);
    }

    /**
     * Option index 0 renames, 1 deletes and 2 shows details. pos is captured, so each action reads
     * PhotoVault.allFiles at that index when it is chosen.
     */
    private void showItemMenu(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final String[] options = {getContext().getString(R.string.rename), getContext().getString(R.string.delete), getContext().getString(R.string.details)};

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int select) {
                switch (select) {
                    case 0:
                        showRenameDialog(pos);
                        break;
                    case 1:
                        confirmDelete(pos);
                        break;
                    case 2:
                        showDetails(pos);
                        break;
                }
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.show();

    }


    /**
     * Runs after the view exists, since it uses binding and getView(). Preferences must be read
     * before sorting. If either shared structure is null, the vault is loaded again before the
     * folder is taken from it.
     */
    @Override
    public void setupViews() {
        // Assigned first, because the broadcast receiver and other callers reach the floating menu
        // through this field.
        fabMenu = binding.fabMenu;
        // The host activity must be MainActivity, which holds the database helper used
        // here.
        database = ((MainActivity) getActivity()).database;
        prefs = getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE);
        // Without saved values, the sort falls back to index 0 (date added) in direction
        // PhotoVault.DIRECTION_ASC.
        sortBy = prefs.getInt("key_sort_by", 0);
        sortDirection = prefs.getInt("key_sort_by_direction", PhotoVault.DIRECTION_ASC);
        // Must be a valid index into PhotoVault.folders; without a saved value it is
        // DEFAULT_POSITION.
        folderPosition = prefs.getInt("key_hidden_folder_position", DEFAULT_POSITION);
        // A screen rebuilt with its activity finds the shared lists dropped, so they are read again.
        if (PhotoVault.filesByAlbum == null || PhotoVault.folders == null) {
            PhotoVault.loadAll(getContext(), database);
        }
        if (PhotoVault.filesByAlbum != null && PhotoVault.folders != null) {
            folder = PhotoVault.folders.get(folderPosition);
            // allFiles becomes the very list object held in filesByAlbum for this folder, so
            // in-place sorts and removals here also change that cached entry.
            if (PhotoVault.filesByAlbum.get(folder.id) != null)
                PhotoVault.allFiles = PhotoVault.filesByAlbum.get(folder.id);
            else
                // A new empty list, as allFiles may still be another folder's cached list.
                PhotoVault.allFiles = new ArrayList<>();
        }
        // If folder was never assigned, reading fileCount throws NullPointerException, which is
        // caught to show "0".
        try {
            binding.tvSumFile.setText(folder.fileCount + " " + getString(R.string.file));
        } catch (NullPointerException e) {
            binding.tvSumFile.setText("0");
        }

        // Both edit-bar buttons route to onClick, which switches on the view id.
        binding.contentEdit.findViewById(R.id.viewUnhideEdit).setOnClickListener(this);
        binding.contentEdit.findViewById(R.id.viewDelEdit).setOnClickListener(this);
        // The listeners are wired before setupRecyclerView attaches the adapter. The static
        // selectionMode flag outlives fragment instances, so it is reset here to start outside
        // selection mode.
        adapter = new HiddenFileAdapter(getContext());
        adapter.selectionListener = this;
        adapter.optionListener = this;
        HiddenFileAdapter.selectionMode = false;
        setupRecyclerView();
        binding.fabMenu.setClosedOnTouchOutside(true);
        binding.fabPictures.setOnClickListener(this);
        binding.fabVideo.setOnClickListener(this);
        // Same collapse tracking as addAppBarListener: range cached on the first callback,
        // collapsed when range plus offset is 0.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean collapsed = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }

                if (totalScrollRange + verticalOffset == 0) {
                    collapsed = true;

                } else if (collapsed) {
                    collapsed = false;
                }
            }

        });
        // From here to the receiver registration, both toolbars are set up exactly as
        // setupToolbars does it.
        binding.toolbarHideFiles.setNavigationIcon(R.drawable.ic_back);
        toolbarMenu = binding.toolbarHideFiles.getMenu();
        binding.toolbarHideFiles.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        binding.collapseToolbar.setTitle(folder.name);
        // getItem(layoutMenuIndex) relies on menu_hidden_files having at least three items, the
        // third being the layout toggle.
        binding.toolbarHideFiles.inflateMenu(R.menu.menu_hidden_files);
        if (AppPreferences.getStyleAdapter(context) == 1) {
            binding.toolbarHideFiles.getMenu().getItem(layoutMenuIndex).setIcon(R.drawable.ic_grid);
        } else {
            binding.toolbarHideFiles.getMenu().getItem(layoutMenuIndex).setIcon(R.drawable.ic_list);
        }
        binding.toolbarHideFiles.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                switch (itemId) {
                    case R.id.action_edit:
                        if (PhotoVault.allFiles.size() > 0) {
                            HiddenFileAdapter.selectionMode = true;
                            adapter.notifyDataSetChanged();
                            enterSelectionMode();
                        } else {
                            ToastHelper.showMessage(getContext(), getString(R.string.no_item), R.drawable.bg_toast_warning);
                        }
                        break;
                    // Flips the stored style, rebuilds the layout manager, then updates the item's
                    // icon and title to offer the other layout.
                    case R.id.action_list:
                        if (AppPreferences.getStyleAdapter(context) == 1)
                            AppPreferences.setStyleAdapter(2, context);
                        else
                            AppPreferences.setStyleAdapter(1, context);
                        setupRecyclerView();
                        updateLayoutMenuItem(menuItem);
                        break;

                    case R.id.action_sort:
                        if (PhotoVault.allFiles.size() > 0) {
                            showSortDialog();
                        } else
                            ToastHelper.showMessage(getContext(), getString(R.string.no_item), R.drawable.bg_toast_warning);

                        break;
                    case android.R.id.home:

                        getActivity().onBackPressed();

                        break;
                }
                return false;
            }
        });

        binding.toolbarHideFilesEdit.setNavigationIcon(R.drawable.ic_close);
        binding.toolbarHideFilesEdit.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSelectionMode();
            }
        });


        binding.toolbarHideFilesEdit.inflateMenu(R.menu.menu_hidden_files_edit);
        selectionCount = binding.toolbarHideFilesEdit.findViewById(R.id.tvTitleFileEdit);
        selectionCount.setText("0/" + PhotoVault.allFiles.size());
        binding.toolbarHideFilesEdit.setVisibility(View.GONE);
        binding.toolbarHideFilesEdit.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Select-all toggles between all selected and none, and keeps the item so
                // enterSelectionMode can reset its icon on the next entry.
                if (menuItem.getItemId() == R.id.action_select_all) {
                    selectAllItem = menuItem;
                    int totalItems = PhotoVault.allFiles.size();
                    if (adapter.countSelected() < totalItems) {
                        adapter.setAllSelected(true);
                        selectAllItem.setIcon(R.drawable.ic_check_square_button_outline);
                        selectionCount.setText(totalItems + "/" + totalItems);
                    } else if (adapter.countSelected() == totalItems) {
                        adapter.setAllSelected(false);
                        selectAllItem.setIcon(R.drawable.ic_square_button_outline);
                        selectionCount.setText("0/" + totalItems);
                    }
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        // Registered on every view setup and unregistered in onDestroy.
        registerActionReceiver();
        // getView() is non-null only after onCreateView has returned, which is why the banner is
        // set up here.
        setupAd(getView());
        addScrollListener();
        binding.fabMenu.setClosedOnTouchOutside(true);

        // Sort first, then refresh, then cover: loading the cover before sorting would show the
        // unsorted first file.
        PhotoVault.sortFiles(PhotoVault.allFiles, sortBy, sortDirection);
        adapter.notifyDataSetChanged();
        loadCover();

        // toolbarMenu is the Menu the toolbar inflated into, so this reads the layout item;
        // updateLayoutMenuItem also sets its title, which the icon-only branch above does not.
        MenuItem layoutItem = toolbarMenu.getItem(layoutMenuIndex);
        updateLayoutMenuItem(layoutItem);
    }


}
