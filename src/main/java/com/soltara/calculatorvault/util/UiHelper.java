/*
 * Small UI helpers used across screens: hiding the soft keyboard, adding or replacing fragments in
 * the R.id.root container, and checking text the user types. replaceFragment picks its commit
 * style from the AppPreferences mode constants, and containsInvalidChar tests text against
 * INVALID_CHARS.
 */
package com.soltara.calculatorvault.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

public final class UiHelper {
	
	/**
	 * The characters that containsInvalidChar rejects.
	 */
	public static final String[] INVALID_CHARS = {
			"%","/","#","^",":","?", ","};
	
	public static void hideKeyboard(final Activity activity) {
		final InputMethodManager manager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		// With nothing focused, a throwaway View stands in so a window token can still be passed
		// to the input method manager.
		if (view == null) {
			view = new View(activity);
		}
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public static void addFragment(final FragmentManager manager, final Fragment fragment) {
		// The back-stack entry is named by the fragment's simple class name, and
		// commitAllowingStateLoss keeps the commit from throwing after the activity state has been
		// saved.
		manager.beginTransaction().add(R.id.root, fragment).addToBackStack(fragment.getClass().getSimpleName())
				.commitAllowingStateLoss();
	}
	
	private static void setHideKeyboardOnDone(final EditText view, final Activity activity) {
		final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true for the listed actions consumes them, so the editor skips its own
				// handling; other actions fall through with false.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE ||
						actionId == EditorInfo.IME_ACTION_NEXT ||
						actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION ||
						actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideKeyboard(activity);
					handled = true;
				}
				return handled;
			}
		};
		view.setOnEditorActionListener(onEditorActionListener);
	}
	
	public static void replaceFragment(final FragmentManager fragmentManager, final Fragment fragment, int typeView) {
		// MODE_PRIMARY uses commit, which throws if state is already saved, while MODE_SECONDARY
		// tolerates that; any other value does nothing. Replacements are not added to the back
		// stack.
		switch (typeView) {
			case AppPreferences.MODE_PRIMARY:
				fragmentManager.beginTransaction().replace(R.id.root, fragment).commit();
				break;
			case AppPreferences.MODE_SECONDARY:
				fragmentManager.beginTransaction().replace(R.id.root, fragment)
						.commitAllowingStateLoss();
				break;
			default:
				break;
		}
	}
	
	public static final boolean isGmailAddress(final String email) {
		return email.contains("@gmail.com");
	}
	
	public static boolean containsInvalidChar(String text) {
		// Stops at the first match, so "a/b" returns true on "/". Empty text matches nothing and
		// returns false.
		for (int i=0; i <INVALID_CHARS.length;i++) {
			if (text.contains(INVALID_CHARS[i])) {
				return true;
			}
		}
		return false;
	}
}
