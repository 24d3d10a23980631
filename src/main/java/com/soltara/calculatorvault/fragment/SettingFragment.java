/*
 * Shows the settings screen, with a back button that pops the fragment stack and a change-password
 * entry. That entry opens ChangePasswordFragment and then shows an interstitial ad. A feedback
 * entry opens a mail chooser. setupViews wires the clicks and starts loading both a native ad and
 * the interstitial, so the interstitial's load begins before any tap can show it.
 */
package com.soltara.calculatorvault.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bsoft.core.InterstitialAdLoader;
import com.bsoft.core.NativeAdLoader;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.SettingFragmentBinding;
import com.soltara.calculatorvault.util.UiHelper;
import com.mellifluous.lock.photos.R;

public final class SettingFragment extends BaseFragment implements View.OnClickListener {

    private SettingFragmentBinding binding;
    private InterstitialAdLoader interstitialAd;
    private NativeAdLoader nativeAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_fragment, container, false);
        return binding.getRoot();
    }


    @Override
    public void setupViews() {
        binding.toolbar.setNavigationOnClickListener(v -> {

            getFragmentManager().popBackStack();

        });
        binding.changePassButton.setOnClickListener(this);
        binding.feedbackButton.setOnClickListener(this);
        // The version shown is a fixed literal rather than a value read from the installed
        // package.
        binding.versionName.setText("1.0.3");
        loadNativeAd();
        loadInterstitial();

    }

    private void loadInterstitial() {
        interstitialAd = new InterstitialAdLoader(context)
                .setAdUnitId(getString(R.string.admod_full));
        // With autoShow false, display is left to showInterstitial, which runs after the password
        // screen is added.
        interstitialAd.autoShow = false;
        interstitialAd.load();
    }

    private void loadNativeAd() {
        // The builder only gathers context, container, ad unit and layout, which are passed
        // straight to the NativeAdLoader constructor.
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context);
        builder.container = binding.adView;
        builder.layoutId = R.layout.lib_core_admob_native;
        builder.adUnitId = getString(R.string.ad_native_id);

        nativeAd = new NativeAdLoader(builder.context, builder.container, builder.adUnitId, builder.layoutId);
        nativeAd.load();
    }

    private void showInterstitial() {
        // Null until loadInterstitial has run from setupViews.
        if (interstitialAd != null) {
            interstitialAd.show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_pass_btn:
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                UiHelper.addFragment(getFragmentManager(), changePasswordFragment);
                showInterstitial();
                break;
            case R.id.feedback_btn:
                String appName = getString(R.string.calculator_vault);
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto
                // links. The subject joins the app name and the library's feedback string, as in
                // "AppName: Feedback".
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "feedback@vault.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, appName + ": " + context.getString(com.bsoft.core.R.string.feedback));
                context.startActivity(Intent.createChooser(intent, context.getString(com.bsoft.core.R.string.feedback)));
                break;
        }
    }
}
