/*
 * Replaces the saved email address once the vault password is given. Three TextWatchers make the
 * save button active only while the old address, the new address and the password are all
 * non-empty. On save, onClick checks the trimmed password against AppPreferences and requires both
 * addresses to pass UiHelper.isGmailAddress. It also requires the old address to equal the one
 * stored under "email_value" in the "photo_value" preferences and to differ from the new one.
 * Success stores the new address and pops back; each failure shows a toast and empties all three
 * fields.
 */
package com.soltara.calculatorvault.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.ChangeEmailFragmentBinding;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.bsoft.core.AdLoader;
import com.mellifluous.lock.photos.R;

public final class ChangeEmailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the banner loader, and setupViews and loadAd each replace it with a new instance.
     */
    private AdLoader adView;
    private ChangeEmailFragmentBinding binding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every listener below reads the binding field, so it must be set before setupViews runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.change_email_fragment, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void setupViews() {
        this.binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The screen is popped first, and the keyboard is hidden afterwards through the
                // activity.
                ChangeEmailFragment.this.getFragmentManager().popBackStack();
                UiHelper.hideKeyboard(ChangeEmailFragment.this.getActivity());
            }
        });
        this.binding.saveStart.setOnClickListener(this);
        // The banner uses the BANNER size and takes its unit id from the admob_banner_id string
        // resource.
        this.adView = new AdLoader(getContext(), this.binding.adView).setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(this.getString(R.string.admob_banner_id));
        this.adView.load();
        this.binding.showPass.setOnClickListener(this);
        this.binding.oldEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The three watchers run the same test, so editing any field re-checks all three.
                // The test uses untrimmed text, so a field holding only spaces counts as filled
                // here but fails the trimmed checks in onClick.
                if (!ChangeEmailFragment.this.binding.oldEmail.getText().toString().equals("") && !ChangeEmailFragment.this.binding.newEmail.getText().toString().equals("") && !ChangeEmailFragment.this.binding.enterPass.getText().toString().equals("")) {
                    ChangeEmailFragment.this.binding.saveStart.setBackground(ChangeEmailFragment.this.getResources().getDrawable(R.drawable.gradient_save));
                    ChangeEmailFragment.this.binding.saveStart.setClickable(true);
                    return;
                }
                ChangeEmailFragment.this.binding.saveStart.setClickable(false);
                // Turning the button off also swaps in the inactive background, so its look and
                // its clickability change together.
                ChangeEmailFragment.this.binding.saveStart.setBackground(ChangeEmailFragment.this.getResources().getDrawable(R.drawable.gradient_not_active));
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
        this.binding.newEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same all-three-filled rule as the oldEmail watcher.
                if (!ChangeEmailFragment.this.binding.oldEmail.getText().toString().equals("") && !ChangeEmailFragment.this.binding.newEmail.getText().toString().equals("") && !ChangeEmailFragment.this.binding.enterPass.getText().toString().equals("")) {
                    ChangeEmailFragment.this.binding.saveStart.setBackground(ChangeEmailFragment.this.getResources().getDrawable(R.drawable.gradient_save));
                    ChangeEmailFragment.this.binding.saveStart.setClickable(true);
                    return;
                }
                ChangeEmailFragment.this.binding.saveStart.setClickable(false);
                ChangeEmailFragment.this.binding.saveStart.setBackground(ChangeEmailFragment.this.getResources().getDrawable(R.drawable.gradient_not_active));
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
        this.binding.enterPass.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same all-three-filled rule again, so the password field also gates the button.
                if (!ChangeEmailFragment.this.binding.oldEmail.getText().toString().equals("") && !ChangeEmailFragment.this.binding.newEmail.getText().toString().equals("") && !ChangeEmailFragment.this.binding.enterPass.getText().toString().equals("")) {
                    ChangeEmailFragment.this.binding.saveStart.setBackground(ChangeEmailFragment.this.getResources().getDrawable(R.drawable.gradient_save));
                    ChangeEmailFragment.this.binding.saveStart.setClickable(true);
                    return;
                }
                ChangeEmailFragment.this.binding.saveStart.setClickable(false);
                ChangeEmailFragment.this.binding.saveStart.setBackground(ChangeEmailFragment.this.getResources().getDrawable(R.drawable.gradient_not_active));
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public final void onStop() {
        // Hides the keyboard before the fragment stops, so it does not stay open over the next
        // screen.
        UiHelper.hideKeyboard(getActivity());
        super.onStop();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_start:
                // The password is the first gate: if it is wrong, the addresses are never checked.
                if (this.binding.enterPass.getText().toString().trim().equals(AppPreferences.getPassword(this.context))) {
                    // If either address fails the Gmail check, the user gets the same message as
                    // for the mismatch below.
                    if (!UiHelper.isGmailAddress(this.binding.newEmail.getText().toString().trim()) || !UiHelper.isGmailAddress(this.binding.oldEmail.getText().toString().trim())) {
                        ToastHelper.showRes(this.context, R.string.incorrect_email, R.drawable.bg_toast_warning);
                        // Clearing the fields fires the watchers above, which make the save button
                        // inactive again.
                        this.binding.oldEmail.setText("");
                        this.binding.enterPass.setText("");
                        this.binding.newEmail.setText("");
                        return;
                    }
                    // The old address must match the stored one and differ from the new one
                    if (!this.binding.oldEmail.getText().toString().trim().equals(this.binding.newEmail.getText().toString().trim()) && this.binding.oldEmail.getText().toString().trim().equals(this.context.getSharedPreferences("photo_value", Context.MODE_PRIVATE).getString("email_value", null))) {
                        // The new address is stored trimmed, as it was validated.
                        AppPreferences.setEmail(this.binding.newEmail.getText().toString().trim(), this.context);
                        getFragmentManager().popBackStack();
                        ToastHelper.showRes(this.context, R.string.change_email_success, R.drawable.bg_toast_success);
                        return;
                    }
                    // Reached when the two addresses are equal or the old one differs from the
                    // stored one. If no address is saved, the null default never equals the typed
                    // text, so this branch is taken.
                    ToastHelper.showRes(this.context, R.string.incorrect_email, R.drawable.bg_toast_warning);
                    this.binding.oldEmail.setText("");
                    this.binding.enterPass.setText("");
                    this.binding.newEmail.setText("");
                    return;
                }
                // A wrong password also clears both addresses, so everything must be typed again.
                ToastHelper.showRes(this.context, R.string.incorrect_pass, R.drawable.bg_toast_warning);
                this.binding.oldEmail.setText("");
                this.binding.enterPass.setText("");
                this.binding.newEmail.setText("");
                return;
            case R.id.show_pass:
                // Checked shows the password as plain text, and unchecked masks it again.
                if (this.binding.showPass.isChecked()) {
                    this.binding.enterPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.binding.enterPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the caret back to the end of the text after the transformation changes.
                this.binding.enterPass.setSelection(this.binding.enterPass.getText().toString().length());
                return;
            default:
        }
    }

    private void loadAd() {
        // Builds the same banner loader as setupViews, starts loading it and replaces whatever
        // loader adView held.
        this.adView = new AdLoader(getContext(), this.binding.adView).setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(this.getString(R.string.admob_banner_id));
        this.adView.load();
    }
}
