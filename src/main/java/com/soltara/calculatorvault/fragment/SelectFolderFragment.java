/*
 * Shows the media of one gallery folder in a two-pane multi-select view: the left adapter lists
 * the folder's items and the right adapter holds the chosen ones. When the toolbar action is
 * tapped, the selection is copied into the static PhotoVault.selectedFiles. The fragment then
 * opens either a folder picker or hides the files directly into a stored folder, or it opens a
 * guide when the first selected file is on an SD card and no usable tree uri is stored. setupViews
 * reads preferences and the folder position, fills the left adapter from MediaLoader's static
 * tables, builds and mounts the MultiSelectView by hand, keeps it in multiSelector, and loads a
 * banner ad.
 */
package com.soltara.calculatorvault.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.provider.DocumentFile;
import android.support.v7.util.SortedList;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bsoft.core.AdLoader;
import com.soltara.calculatorvault.adapter.GalleryAdapter;
import com.soltara.calculatorvault.adapter.SelectedGalleryAdapter;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.FragmentDetailsSelectFolderBinding;
import com.soltara.calculatorvault.listener.GalleryActionListener;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.MediaLoader;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.soltara.calculatorvault.activity.MainActivity;
import com.mellifluous.lock.photos.R;
import com.yalantis.multiselection.lib.MultiSelect;
import com.yalantis.multiselection.lib.MultiSelectBuilder;
import com.yalantis.multiselection.lib.MultiSelectView;
import com.yalantis.multiselection.lib.adapter.BaseLeftAdapter;
import com.yalantis.multiselection.lib.adapter.BaseRightAdapter;

import java.util.List;

public final class SelectFolderFragment extends BaseFragment implements GalleryActionListener {

	/**
	 * Only deselectionMode is initialised (to 1); selectionMode starts at 0 and is the value
	 * onItemClick compares against.
	 */
	public static int selectionMode, deselectionMode = 1;

	private GalleryAdapter leftAdapter;
	private SelectedGalleryAdapter rightAdapter;
	private MultiSelect<FileItem> multiSelector;
	private Toolbar toolbar;
	/**
	 * Index into MediaLoader.folderNames taken from the "gallery_folder_pos" argument; it stays 0
	 * when there are no arguments, so the first folder is shown.
	 */
	private int folderPosition;
	/**
	 * Assigned in setupViews; the toolbar handlers read it, so it must be set before any menu
	 * click.
	 */
	SharedPreferences preferences;


	private FragmentDetailsSelectFolderBinding binding;

	/**
	 * Returns a fragment with no arguments; unless arguments are set on it afterwards,
	 * folderPosition stays 0.
	 */
	public static SelectFolderFragment newInstance() {
		return new SelectFolderFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater,R.layout.fragment_details_select_folder,container,false);
		return binding.getRoot();
	}

	/**
	 * Builds an AdLoader over the ad_view FrameLayout inside the given view, with a banner size
	 * and the unit id from string resources, then starts loading.
	 */
	private static void loadBannerAd(View view) {
		FrameLayout adContainer = view.findViewById(R.id.ad_view);
		Context context = view.getContext();
		AdLoader loader = new AdLoader(context, adContainer).setAdSize(com.google.android.gms.ads.AdSize.BANNER)
				.setAdUnitId(view.getContext().getString(R.string.admob_banner_id));

		loader.load();
	}

	/**
	 * Connects the toolbar's navigation icon to the activity's back press and attaches the action
	 * menu handler; setupViews installs an identical handler itself.
	 */
	private void setupToolbar() {
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		binding.toolbar.inflateMenu(R.menu.menu_details_gallery_folder);
		binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (item.getItemId() == R.id.action_select_file) {
					// Option 0 lets the user pick the target hidden folder, and option 1 hides
					// straight into the stored "key_hidden_folder_position". Any other stored
					// value makes the click do nothing.
					int option = preferences.getInt("key_hidden_folder_select", 0);
					String rootUriString = preferences.getString("key_root_path", null);
					boolean canWriteExternal = false;
					if (rootUriString != null) {
						DocumentFile rootDocument = DocumentFile.fromTreeUri(getActivity(),
								Uri.parse(rootUriString));
						// canWriteExternal is true only when a tree uri string is stored and its
						// document still exists. With no stored uri it stays false and
						// rootUriString is null, so an SD card selection goes to the guide.
						canWriteExternal = rootDocument.exists();
					}
					switch (option) {
					case 0:
						// checkSelection also refreshes PhotoVault.selectedFiles and warns when it
						// is empty; only the first selected file's path decides whether the SD
						// card guide is shown.
						if (checkSelection()) {
							// SD card files need a granted tree uri before they can be hidden
							if (PhotoVault.isSdCardPath(PhotoVault.selectedFiles.get(0).hiddenPath)
									&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
									&& (rootUriString == null || !canWriteExternal)) {
								UiHelper.addFragment(getActivity().getSupportFragmentManager(),
										GuideRequestFragment.newInstance(GuideRequestFragment.MODE_HIDDEN_FOLDER));
							} else {
								UiHelper.addFragment(getActivity().getSupportFragmentManager(),
										HiddenFolderSelectFragment.newInstance());
							}
						}
						break;
					case 1:
						int folderPosition = preferences.getInt("key_hidden_folder_position", 0);
						if (checkSelection()) {
							if (PhotoVault.isSdCardPath(PhotoVault.selectedFiles.get(0).hiddenPath)
									&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
									&& (rootUriString == null || !canWriteExternal)) {
								UiHelper.addFragment(getActivity().getSupportFragmentManager(),
										GuideRequestFragment.newInstance(GuideRequestFragment.MODE_HIDDEN_FOLDER));
							} else {
								PhotoVault.hideFiles(getContext(),
										getActivity().getSupportFragmentManager(),
										1, folderPosition,
										((MainActivity) getActivity()).database);
							}
						}
						break;
					}
				}
				// Returning false reports the menu click as not consumed.
				return false;
			}
		});
	}

	/**
	 * Absolute path of the primary external storage directory.
	 */
	private static String getPrimaryStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Reads the SECONDARY_STORAGE environment variable, which is null when the variable is not
	 * defined.
	 */
	private static String getSecondaryStoragePath() {
		return System.getenv("SECONDARY_STORAGE");
	}

	/**
	 * Copies the current selection into the shared PhotoVault.selectedFiles and returns true only
	 * for a non-empty list. An empty list shows the not-selected page and a toast; a null list
	 * returns false with no feedback. Needs multiSelector, so setupViews must have run.
	 */
	public boolean checkSelection() {
		PhotoVault.selectedFiles = multiSelector.getSelectedItems();
		if (PhotoVault.selectedFiles != null) {
			if (PhotoVault.selectedFiles.size() == 0) {
				multiSelector.showNotSelectedPage();
				ToastHelper.showRes(getContext(), R.string.nothing_selected,
						R.drawable.bg_toast_warning);
				return false;
			} else {
				multiSelector.showSelectedPage();
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Creates fresh adapters, fills the left one from the current folder's media, and puts both
	 * into the builder only when MediaLoader's folderNames and albumItems are both non-null.
	 */
	private void bindAdapters(MultiSelectBuilder<FileItem> builder) {
		leftAdapter = new GalleryAdapter(getContext());
		leftAdapter.listener = this;
		rightAdapter = new SelectedGalleryAdapter(getContext());
		rightAdapter.listener = this;
		if (MediaLoader.folderNames != null && MediaLoader.albumItems != null) {
			// folderPosition picks the folder name, which then keys albumItems; when no media list
			// is found, the left adapter stays empty but both adapters are still placed in the
			// builder.
			String folderName = MediaLoader.folderNames.get(folderPosition);
			List<FileItem> media = MediaLoader.albumItems.get(folderName);
			if (media != null) {
				SortedList items = leftAdapter.items;
				if (items == null) {
					// Throws Kotlin's UninitializedPropertyAccessException when items is null, so
					// addAll is never called on a null list.
					Intrinsics.throwUninitializedPropertyAccessException("items");
				}
				items.addAll(media);
			}
			builder.leftAdapter = leftAdapter;
			builder.rightAdapter = rightAdapter;
		}
	}

	/**
	 * With selectionMode at 0 and deselectionMode at 1, an adapter reporting mode 0 selects the
	 * item, while 1 or any other value deselects it.
	 */
	@Override
	public void onItemClick(int position, int mode) {
		// A mode equal to selectionMode selects the item; any other mode deselects it.
		if (mode == selectionMode) {
			multiSelector.select(position);
		} else {
			multiSelector.deselect(position);
		}
	}

	@Override
	public void setupViews() {
		// Private preferences file "photo_value", shared with the toolbar handler for the
		// hidden-folder option and the stored root tree uri.
		preferences = getContext().getSharedPreferences("photo_value",
				Context.MODE_PRIVATE);
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		binding.toolbar.inflateMenu(R.menu.menu_details_gallery_folder);
		binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (item.getItemId() == R.id.action_select_file) {
					int option = preferences.getInt("key_hidden_folder_select", 0);
					String rootUriString = preferences.getString("key_root_path", null);
					boolean canWriteExternal = false;
					if (rootUriString != null) {
						DocumentFile rootDocument = DocumentFile.fromTreeUri(getActivity(),
								Uri.parse(rootUriString));
						canWriteExternal = rootDocument.exists();
					}
					switch (option) {
					case 0:
						// Option 0: after a valid selection, files outside an SD card, or with a
						// live tree uri or below LOLLIPOP, go to HiddenFolderSelectFragment to
						// choose a destination.
						if (checkSelection()) {
							// SD card files need a granted tree uri before they can be hidden
							if (PhotoVault.isSdCardPath(PhotoVault.selectedFiles.get(0).hiddenPath)
									&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
									&& (rootUriString == null || !canWriteExternal)) {
								UiHelper.addFragment(getActivity().getSupportFragmentManager(),
										GuideRequestFragment.newInstance(GuideRequestFragment.MODE_HIDDEN_FOLDER));
							} else {
								UiHelper.addFragment(getActivity().getSupportFragmentManager(),
										HiddenFolderSelectFragment.newInstance());
							}
						}
						break;
					case 1:
						int folderPosition = preferences.getInt("key_hidden_folder_position", 0);
						if (checkSelection()) {
							if (PhotoVault.isSdCardPath(PhotoVault.selectedFiles.get(0).hiddenPath)
									&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
									&& (rootUriString == null || !canWriteExternal)) {
								UiHelper.addFragment(getActivity().getSupportFragmentManager(),
										GuideRequestFragment.newInstance(GuideRequestFragment.MODE_HIDDEN_FOLDER));
							} else {
								// Option 1 skips the picker and hides the selection directly into
								// the folder at the stored position, using the activity's
								// database.
								PhotoVault.hideFiles(getContext(),
										getActivity().getSupportFragmentManager(),
										1, folderPosition,
										((MainActivity) getActivity()).database);
							}
						}
						break;
					}
				}
				// The click is reported as not consumed, whichever branch ran.
				return false;
			}
		});

		// Without arguments, folderPosition keeps its previous value, which is 0 on a new
		// instance.
		if (getArguments() != null) {
			folderPosition = getArguments().getInt("gallery_folder_pos");
		}

		// The builder serves only as a holder: its fields are set here and read back below to
		// build the view step by step, and the 62 dp sidebar width is passed to setSidebarWidthDp.
		MultiSelectBuilder<FileItem> builder = new MultiSelectBuilder<>(FileItem.class);
		Context context = getActivity();
		builder.context = context;
		ViewGroup mountPoint = binding.viewDetailsSelectFolder;
		builder.mountPoint = mountPoint;
		builder.sidebarWidth = 62.0F;
		context = getContext();
		leftAdapter = new GalleryAdapter(context);
		leftAdapter.listener = this;
		context = getContext();
		rightAdapter = new SelectedGalleryAdapter(context);
		rightAdapter.listener = this;
		// If either MediaLoader table is null, builder.leftAdapter and builder.rightAdapter stay
		// unset and reach the checks further down.
		if (MediaLoader.folderNames != null && MediaLoader.albumItems != null) {
			String folderName = MediaLoader.folderNames.get(folderPosition);
			List<FileItem> media = MediaLoader.albumItems.get(folderName);
			if (media != null) {
				SortedList items = leftAdapter.items;
				if (items == null) {
					Intrinsics.throwUninitializedPropertyAccessException("items");
				}
				items.addAll(media);
			}
			builder.leftAdapter = leftAdapter;
			builder.rightAdapter = rightAdapter;
		}
		// Create the multi-select view, attach the adapters and mount it
		context = builder.context;
		// Each builder field read back is null-checked with Kotlin's exception throw; for example,
		// when MediaLoader's tables are null, the leftAdapter check throws
		// UninitializedPropertyAccessException naming "leftAdapter".
		if (context == null) {
			Intrinsics.throwUninitializedPropertyAccessException("context");
		}
		ViewGroup viewGroup = builder.mountPoint;
		if (viewGroup == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mountPoint");
		}
		MultiSelectView selectView = new MultiSelectView(context, viewGroup);
		builder.multiSelectView = selectView;
		selectView = builder.multiSelectView;
		if (selectView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("multiSelectView");
		}
		// Gives the view the id defined in the multiselection library's resources.
		selectView.setId(com.yalantis.multiselection.R.id.yal_ms_multiselect);
		selectView = builder.multiSelectView;
		if (selectView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("multiSelectView");
		}
		selectView.setSidebarWidthDp(builder.sidebarWidth);
		selectView = builder.multiSelectView;
		if (selectView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("multiSelectView");
		}
		BaseLeftAdapter adapter = builder.leftAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("leftAdapter");
		}
		// The left pane shows the folder's media and the right pane the selected items; both
		// adapters report clicks back to onItemClick.
		selectView.setLeftAdapter(adapter);
		selectView = builder.multiSelectView;
		if (selectView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("multiSelectView");
		}
		BaseRightAdapter adapter2 = builder.rightAdapter;
		if (adapter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rightAdapter");
		}
		selectView.setRightAdapter(adapter2);
		viewGroup = builder.mountPoint;
		if (viewGroup == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mountPoint");
		}
		MultiSelectView multiSelectView = builder.multiSelectView;
		if (multiSelectView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("multiSelectView");
		}
		// Mounts the finished view into the layout's view_details_select_folder container, so it
		// appears only after this call.
		viewGroup.addView(multiSelectView);
		selectView = builder.multiSelectView;
		if (selectView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("multiSelectView");
		}
		// multiSelector must be assigned here before checkSelection or onItemClick run,
		// since both dereference it.
		multiSelector = selectView;

		// Passes the fragment's root view, so onCreateView must already have returned for ad_view
		// to be found.
		loadBannerAd(getView());
	}

}
