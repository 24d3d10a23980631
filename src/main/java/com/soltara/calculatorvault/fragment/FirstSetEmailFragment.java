/*
 * Runs the first-time email setup: the user enters an address twice, and the save button turns
 * active only while both fields are non-empty. On save, the confirmation must pass
 * UiHelper.isGmailAddress and match the first field once both are trimmed and lowercased. On a
 * match, the trimmed confirmation is stored through AppPreferences. The root container is then
 * replaced with PermissionFragment on API 23 and up, or with CalculatorPassFragment below that,
 * and the new fragment is added to the back stack. Any failure shows a warning toast and clears
 * both fields. onCreateView must assign binding before setupViews or onClick use it.
 */
package com.soltara.calculatorvault.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.FirstSetEmailFragmentBinding;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.mellifluous.lock.photos.R;

public final class FirstSetEmailFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Holds the inflated layout; both text watchers and onClick read the two email fields through
	 * it, so it is non-null only after onCreateView.
	 */
	private FirstSetEmailFragmentBinding binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.first_set_email_fragment, container, false);
		return binding.getRoot();

	}

	@Override
	public void setupViews() {
		// The button's starting clickable state and background come from the layout; the watchers
		// below change them only after the first edit in either field.
		binding.saveStart.setOnClickListener(this);
		binding.editConfirmEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The emptiness test uses untrimmed text, so a field holding only spaces counts as
				// filled and enables the button; onClick trims later and rejects it.
				if (!binding.editEmail.getText().toString().equals("") && !binding.editConfirmEmail.getText().toString().equals("")) {
					binding.saveStart.setBackground(getResources().getDrawable(R.drawable.gradient_save));
					binding.saveStart.setClickable(true);
				} else {
					binding.saveStart.setClickable(false);
					binding.saveStart.setBackground(getResources().getDrawable(R.drawable.gradient_not_active));
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		binding.editEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!binding.editConfirmEmail.getText().toString().equals("") && !binding.editEmail.getText().toString().equals("")) {
					binding.saveStart.setBackground(getResources().getDrawable(R.drawable.gradient_save));
					binding.saveStart.setClickable(true);
				} else {
					binding.saveStart.setClickable(false);
					binding.saveStart.setBackground(getResources().getDrawable(R.drawable.gradient_not_active));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {

		if (UiHelper.isGmailAddress(binding.editConfirmEmail.getText().toString().trim())) {
			if (binding.editConfirmEmail.getText().toString().trim().toLowerCase()
					 .equals(binding.editEmail.getText().toString().trim().toLowerCase())) {
				// Runtime permissions exist from API 23 (M), so only those devices are routed
				// through PermissionFragment first.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					PermissionFragment permissionFragment = new PermissionFragment();
					getActivity()
							.getSupportFragmentManager()
							 .beginTransaction()
							 .replace(R.id.root, permissionFragment)
							 .addToBackStack(permissionFragment.getClass().getSimpleName())
							 .commit();
					// Stores the trimmed confirm text, not the lowercased form used in the
					// comparison.
					AppPreferences.setEmail(binding.editConfirmEmail.getText().toString().trim(), context);
				} else {
					CalculatorPassFragment calculatorFragment = new CalculatorPassFragment();
					// The static flag is set before the calculator screen is shown; this branch
					// runs only below API 23.
					MainActivity.lockShown = true;
					getActivity()
							.getSupportFragmentManager()
							 .beginTransaction()
							 .replace(R.id.root, calculatorFragment)
							 .addToBackStack(calculatorFragment.getClass().getSimpleName())
							 .commit();
					AppPreferences.setEmail(binding.editConfirmEmail.getText().toString().trim(), context);
				}

			} else {
				// Reached when the confirmation has the accepted format but differs from the first
				// field. Clearing both fields fires the watchers, which make the button inactive
				// again.
				ToastHelper.showRes(context, R.string.incorrect_input_email, R.drawable.bg_toast_warning);
				binding.editConfirmEmail.setText("");
				binding.editEmail.setText("");
			}
		} else {
			ToastHelper.showRes(context, R.string.incorrect_input_email, R.drawable.bg_toast_warning);
			binding.editConfirmEmail.setText("");
			binding.editEmail.setText("");
		}

	}

	@Override
	public void onStop() {
		// Hides the soft keyboard before the fragment stops, so it does not stay open over the
		// next screen.
		UiHelper.hideKeyboard(getActivity());
		super.onStop();
	}
}
