/*
 * Runs the first-time password setup: the user enters a password twice, and the save button turns
 * clickable only while both fields are non-empty. On save, the two trimmed values must be equal.
 * If they are, CalculatorPassFragment replaces the root container through getFragmentManager, is
 * pushed onto the back stack, and the trimmed confirmation is stored with AppPreferences. A
 * mismatch shows a warning toast and clears both fields.
 */
package com.soltara.calculatorvault.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.FirstSetPassFragmentBinding;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.ToastHelper;
import com.soltara.calculatorvault.util.UiHelper;
import com.mellifluous.lock.photos.R;

public final class FirstSetPasswordFragment extends BaseFragment implements View.OnClickListener {

	private FirstSetPassFragmentBinding binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.first_set_pass_fragment, container,false);
		return binding.getRoot();
	}


	@Override
	public void setupViews() {
		binding.saveStart.setOnClickListener(this);
		// The button starts non-clickable so nothing can be submitted before typing; from then on,
		// only the two watchers change its state.
		binding.saveStart.setClickable(false);
		// Both watchers use the same two-field test, so clearing either field disables the button
		// whichever one was edited last.
		binding.editConfirmPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!binding.editConfirmPassword.getText().toString().equals("") &&
						!binding.editPassword.getText().toString().equals("")) {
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
		binding.editPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!binding.editConfirmPassword.getText().toString().equals("") &&
						!binding.editPassword.getText().toString().equals("")) {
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
		// The fragment is the click listener for the save button only, and the id check keeps
		// other views from triggering a save.
		if (v.getId() == R.id.save_start) {
			// Compared and saved after trimming: "1234 " matches "1234", and "1234" is stored.
			if (binding.editConfirmPassword.getText().toString().trim().equals(binding.editPassword.getText().toString().trim())) {
				CalculatorPassFragment dialFragment = new CalculatorPassFragment();
				// When getFragmentManager returns null, neither the navigation nor the password
				// save happens, and the click has no visible effect.
				if (getFragmentManager() != null) {
					getFragmentManager()
							.beginTransaction()
							 .replace(R.id.root, dialFragment)
							 .addToBackStack(dialFragment.getClass().getSimpleName())
							 .commit();
					AppPreferences.setPassword(binding.editConfirmPassword.getText().toString().trim(), context);
				}

			} else {
				ToastHelper.showRes(context, R.string.incorrect_pass, R.drawable.bg_toast_warning);
				// Clearing the fields fires both watchers, which turn the button non-clickable and
				// inactive until it is filled in again.
				binding.editConfirmPassword.setText("");
				binding.editPassword.setText("");
			}

		}

	}

	@Override
	public void onStop() {
		// Hides the soft keyboard before the fragment stops.
		UiHelper.hideKeyboard(getActivity());
		super.onStop();
	}
}
