/*
 * Lists folders and hands the tapped position, the activity's fragment manager and MainActivity's
 * database to PhotoVault.hideFiles.
 */
package com.soltara.calculatorvault.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bsoft.core.AdLoader;
import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.adapter.HiddenFolderSelectAdapter;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.FragmentHiddenFolderSelectBinding;
import com.soltara.calculatorvault.util.PhotoVault;
import com.mellifluous.lock.photos.R;

/**
 * Shows folders from HiddenFolderSelectAdapter. A tap passes the position to PhotoVault.hideFiles with 0 as
 * the third argument, whereas GuideRequestFragment passes 1 together with a saved position.
 */
public final class HiddenFolderSelectFragment extends BaseFragment
        implements HiddenFolderSelectAdapter.FolderClickListener {
    private FragmentHiddenFolderSelectBinding binding;
    private Toolbar toolbar;
    private HiddenFolderSelectAdapter adapter;

    public HiddenFolderSelectFragment() {
    }

    /**
     * Stores no arguments; setupViews builds everything from the context.
     */
    public static HiddenFolderSelectFragment newInstance() {
        HiddenFolderSelectFragment fragment = new HiddenFolderSelectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the caller adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hidden_folder_select, container, false);
        return binding.getRoot();
    }

    /**
     * Finds the container by R.id.ad_view in the given view, so it must be called with a created
     * view; setupViews passes getView().
     */
    private static void loadBannerAd(View v) {
        FrameLayout bannerContainer = v.findViewById(R.id.ad_view);
        AdLoader adLoader = new AdLoader(v.getContext(), bannerContainer);
        adLoader.setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(v.getContext().getString(R.string.admob_banner_id)).load();
    }

    @Override
    public void setupViews() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The listener is set before the adapter goes into the list, so every tap reaches
        // onFolderClick.
        adapter = new HiddenFolderSelectAdapter(getContext());
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        loadBannerAd(getView());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Casts the activity to MainActivity, so this fragment must be hosted by that activity.
     */
    @Override
    public void onFolderClick(int position) {
        // The position is passed on exactly as HiddenFolderSelectAdapter reports it.
        PhotoVault.hideFiles(getContext(), getActivity().getSupportFragmentManager(), 0, position, ((MainActivity) getActivity()).database);
    }
}
