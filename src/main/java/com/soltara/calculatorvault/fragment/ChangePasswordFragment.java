/*
 * Changes the vault password through a three-field form. TextWatchers on all three fields make
 * textConfirmPassword clickable only while each field holds text, and each of the three checkboxes
 * toggles masking on one field. When the save branch of onClick runs, the text of textNewPassword
 * must equal the stored password and confirmPassword must equal oldPassword. The text of
 * oldPassword is then saved and the screen pops. A mismatch shows a toast and clears every field,
 * and the keyboard is hidden both on back navigation and on stop.
 */
package com.soltara.calculatorvault.fragment;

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
import com.soltara.calculatorvault.databinding.ChangePasswordFragmentBinding;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.bsoft.core.AdLoader;
import com.mellifluous.lock.photos.R;

public final class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the banner loader, and setupViews and loadAd each replace it with a new instance.
     */
    private AdLoader adView;
    private ChangePasswordFragmentBinding binding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every listener reads the binding field, so it must be set before setupViews runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.change_password_fragment, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void setupViews() {
        // Back navigation goes through onNavigateBack, which pops the screen and hides the
        // keyboard.
        binding.toolBar.setNavigationOnClickListener(view -> this.onNavigateBack(view));
        // The save control and the three visibility checkboxes all share this fragment's onClick.
        this.binding.textConfirmPassword.setOnClickListener(this);
        this.binding.showOldPassword.setOnClickListener(this);
        this.binding.showNewPassword.setOnClickListener(this);
        this.binding.showConfirmPassword.setOnClickListener(this);
        // The banner uses the BANNER size and takes its unit id from the admob_banner_id string
        // resource.
        this.adView = new AdLoader(getContext(), this.binding.adView).setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(this.getString(R.string.admob_banner_id));
        this.adView.load();
        this.binding.confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three watchers apply this rule to untrimmed text, so " " counts as filled
                // here even though onClick compares trimmed values.
                if (!ChangePasswordFragment.this.binding.textNewPassword.getText().toString().equals("") && !ChangePasswordFragment.this.binding.confirmPassword.getText().toString().equals("") && !ChangePasswordFragment.this.binding.oldPassword.getText().toString().equals("")) {
                    ChangePasswordFragment.this.binding.textConfirmPassword.setBackground(ChangePasswordFragment.this.getResources().getDrawable(R.drawable.gradient_save));
                    ChangePasswordFragment.this.binding.textConfirmPassword.setClickable(true);
                    return;
                }
                // If any field is empty, the control stops taking clicks and gets the inactive
                // background.
                ChangePasswordFragment.this.binding.textConfirmPassword.setClickable(false);
                ChangePasswordFragment.this.binding.textConfirmPassword.setBackground(ChangePasswordFragment.this.getResources().getDrawable(R.drawable.gradient_not_active));
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
        this.binding.textNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same all-three-filled rule as the confirmPassword watcher, so editing any field
                // re-checks every field.
                if (!ChangePasswordFragment.this.binding.textNewPassword.getText().toString().equals("") && !ChangePasswordFragment.this.binding.confirmPassword.getText().toString().equals("") && !ChangePasswordFragment.this.binding.oldPassword.getText().toString().equals("")) {
                    ChangePasswordFragment.this.binding.textConfirmPassword.setBackground(ChangePasswordFragment.this.getResources().getDrawable(R.drawable.gradient_save));
                    ChangePasswordFragment.this.binding.textConfirmPassword.setClickable(true);
                    return;
                }
                ChangePasswordFragment.this.binding.textConfirmPassword.setClickable(false);
                ChangePasswordFragment.this.binding.textConfirmPassword.setBackground(ChangePasswordFragment.this.getResources().getDrawable(R.drawable.gradient_not_active));
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
        this.binding.oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule once more, so this field also gates the control.
                if (!ChangePasswordFragment.this.binding.textNewPassword.getText().toString().equals("") && !ChangePasswordFragment.this.binding.confirmPassword.getText().toString().equals("") && !ChangePasswordFragment.this.binding.oldPassword.getText().toString().equals("")) {
                    ChangePasswordFragment.this.binding.textConfirmPassword.setBackground(ChangePasswordFragment.this.getResources().getDrawable(R.drawable.gradient_save));
                    ChangePasswordFragment.this.binding.textConfirmPassword.setClickable(true);
                    return;
                }
                ChangePasswordFragment.this.binding.textConfirmPassword.setClickable(false);
                ChangePasswordFragment.this.binding.textConfirmPassword.setBackground(ChangePasswordFragment.this.getResources().getDrawable(R.drawable.gradient_not_active));
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
    }

    private void onNavigateBack(View view) {
        // popBackStack is asynchronous, so the activity is still reachable for hiding the
        // keyboard.
        this.getFragmentManager().popBackStack();
        UiHelper.hideKeyboard(ChangePasswordFragment.this.getActivity());
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_start:
                // First gate: the trimmed text of textNewPassword must equal the currently stored
                // password, or nothing else is compared.
                if (this.binding.textNewPassword.getText().toString().trim().equals(AppPreferences.getPassword(this.context))) {
                    // The comparison is made after trimming, so "abc " and "abc" count as
                    // matching.
                    if (!this.binding.confirmPassword.getText().toString().trim().equals(this.binding.oldPassword.getText().toString().trim())) {
                        ToastHelper.showRes(this.context, R.string.incorrect_pass, R.drawable.bg_toast_warning);
                        // Clearing all three fields fires the watchers, which make
                        // textConfirmPassword inactive again.
                        this.binding.textNewPassword.setText("");
                        this.binding.oldPassword.setText("");
                        this.binding.confirmPassword.setText("");
                        return;
                    }
                    // The text of oldPassword becomes the new password, stored trimmed as it was
                    // checked: " abc" in both fields is saved as "abc".
                    AppPreferences.setPassword(this.binding.oldPassword.getText().toString().trim(), this.context);
                    // Pops the screen before the success toast, and the toast uses the fragment's
                    // context field.
                    getFragmentManager().popBackStack();
                    ToastHelper.showRes(this.context, R.string.change_pass_success, R.drawable.bg_toast_success);
                    return;
                }
                // A wrong current password gives the same toast as a mismatch, and every field is
                // emptied.
                ToastHelper.showRes(this.context, R.string.incorrect_pass, R.drawable.bg_toast_warning);
                this.binding.textNewPassword.setText("");
                this.binding.oldPassword.setText("");
                this.binding.confirmPassword.setText("");
                return;
            case R.id.show_pass:
                // Each case pairs one checkbox with one field: show_pass drives oldPassword from
                // showOldPassword, show_pass_new drives confirmPassword from showNewPassword, and
                // show_pass_old drives textNewPassword from showConfirmPassword.
                if (this.binding.showOldPassword.isChecked()) {
                    this.binding.oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.binding.oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the caret back to the end of the text after the transformation changes.
                this.binding.oldPassword.setSelection(this.binding.oldPassword.getText().toString().length());
                return;
            case R.id.show_pass_new:
                if (this.binding.showNewPassword.isChecked()) {
                    this.binding.confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.binding.confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                this.binding.confirmPassword.setSelection(this.binding.confirmPassword.getText().toString().length());
                return;
            case R.id.show_pass_old:
                // The test is negated here, so unchecked masks and checked reveals, the same
                // result as in the other two cases.
                if (!this.binding.showConfirmPassword.isChecked()) {
                    this.binding.textNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    this.binding.textNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                this.binding.textNewPassword.setSelection(this.binding.textNewPassword.getText().toString().length());
                return;
            default:
        }
    }

    @Override
    public final void onStop() {
        // Hides the keyboard before the fragment stops, so it does not stay open over the next
        // screen.
        UiHelper.hideKeyboard(getActivity());
        super.onStop();
    }

    private void loadAd() {
        // Builds the same banner loader as setupViews, starts loading it and replaces whatever
        // loader adView held.
        this.adView = new AdLoader(getContext(), this.binding.adView).setAdSize(com.google.android.gms.ads.AdSize.BANNER).setAdUnitId(this.getString(R.string.admob_banner_id));
        this.adView.load();
    }
}
