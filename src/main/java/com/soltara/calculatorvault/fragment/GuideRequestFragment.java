/*
 * Guides the user to grant access to the SD card root through the system folder picker, then
 * resumes the action that needed that access. The OK button opens ACTION_OPEN_DOCUMENT_TREE.
 * onActivityResult accepts the picked URI only when PhotoVault.isSdCardRoot approves it; it then
 * takes persistent read and write permission and saves the URI under "key_root_path". After that
 * it either continues hiding files or pops back with a success toast, depending on pickMode.
 * setupViews must run before a result arrives, because it loads the preferences that the result
 * handler writes.
 */
package com.soltara.calculatorvault.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bsoft.core.AdLoader;
import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.FragmentGuideRequestSdcardBinding;
import com.soltara.calculatorvault.util.PhotoVault;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.mellifluous.lock.photos.R;

public final class GuideRequestFragment extends BaseFragment {
    /**
     * Both request-code constants hold 2. startActivityForResult uses the private one, and
     * onActivityResult does not compare the code.
     */
    public static final int REQUEST_DOCUMENT_TREE = 2;
    public static final int MODE_HIDDEN_FOLDER = 1;
    private static final int REQUEST_CODE_TREE_PICK = 2;
    /**
     * Set to true when a root URI is accepted; nothing here sets it back to false.
     */
    public static boolean hasRootAccess = false;

    /**
     * Static, so the mode from the most recent newInstance call applies to every instance. It is
     * also kept in the arguments, from which a fragment restored after the process ended reads it.
     */
    private static int pickMode;
    private FragmentGuideRequestSdcardBinding binding;
    private SharedPreferences prefs;

    public GuideRequestFragment() {
    }

    public static GuideRequestFragment newInstance(int mode) {
        pickMode = mode;
        GuideRequestFragment fragment = new GuideRequestFragment();
        Bundle args = new Bundle();
        args.putInt("pick_mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_guide_request_sdcard, container, false);
        return binding.getRoot();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        // Any result other than RESULT_OK, including the user backing out of the picker, leaves
        // everything unchanged and shows nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = resultData.getData();
        if (uri != null && PhotoVault.isSdCardRoot(uri)) {
            hasRootAccess = true;
            // Granting the URI to the app itself and then taking a persistable permission keeps
            // read and write access to the tree after the app or device restarts.
            getActivity().grantUriPermission(getActivity().getPackageName(), uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getActivity().getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Stored in string form in the "photo_value" preferences that setupViews opened.
            prefs.edit().putString("key_root_path", uri.toString()).apply();

            // The arguments take priority over the static field, so a recreated fragment uses the
            // mode it was made with.
            if (getArguments() != null) {
                pickMode = getArguments().getInt("pick_mode");
            }
            if (pickMode == MODE_HIDDEN_FOLDER) {
                // 0 opens HiddenFolderSelectFragment, and 1 calls PhotoVault.hideFiles with the
                // position saved under "key_hidden_folder_position". Any other value does nothing.
                int select = prefs.getInt("key_hidden_folder_select", 0);
                switch (select) {
                    case 0:
                        UiHelper.addFragment(getActivity().getSupportFragmentManager(), new HiddenFolderSelectFragment());
                        break;
                    case 1:
                        int position = prefs.getInt("key_hidden_folder_position", 0);
                        PhotoVault.hideFiles(getContext(), getActivity().getSupportFragmentManager(), 1, position, ((MainActivity) getActivity()).database);
                        break;
                }
            } else {
                // In any other mode the user is told that access was granted and that the action
                // must be repeated, and this screen is popped.
                ToastHelper.showRes(getContext(), R.string.request_success_and_do_again, R.drawable.bg_toast_success);
                getActivity().getSupportFragmentManager().popBackStack();
            }

        } else {
            // A picked folder that is not accepted as the SD card root gets a warning toast, and
            // nothing is stored.
            ToastHelper.showRes(getContext(), R.string.request_fail, R.drawable.bg_toast_warning);
        }
    }

    /**
     * Needs a view that holds R.id.ad_view; setupViews passes getView().
     */
    private static void loadBannerAd(View v) {
        FrameLayout bannerContainer = v.findViewById(R.id.ad_view);
        AdLoader adLoader = new AdLoader(v.getContext(), bannerContainer);
        adLoader.setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(v.getContext().getString(R.string.admob_banner_id)).load();
    }

    @Override
    public void setupViews() {
        prefs = getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        binding.viewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both MainActivity flags are set before the system picker comes to the front.
                MainActivity.lockShown = true;
                MainActivity.adClosed = true;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startActivityForResult(intent, REQUEST_CODE_TREE_PICK);
            }
        });
        loadBannerAd(getView());
    }
}
