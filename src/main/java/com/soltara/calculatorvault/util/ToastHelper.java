/*
 * Shows short toasts built from a custom layout, with the message text and a background drawable
 * that marks the toast as a warning, a success or an error. Every helper ends in showMessage,
 * either with a string or with a string resource that showRes resolves first.
 */
package com.soltara.calculatorvault.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mellifluous.lock.photos.R;

public final class ToastHelper {
	private static void showWarningRes(final Context context, int resText) {
		showRes(context, resText, R.drawable.bg_toast_warning);
	}
	
	private static void showSuccessRes(final Context context, int resText) {
		showRes(context, resText, R.drawable.bg_toast_success);
	}
	
	private static void showVideoError(final Context context) {
		showRes(context, R.string.video_error, R.drawable.bg_toast_errow);
	}
	
	public static void showRes(final Context context, int resText, @DrawableRes int resView) {
		showMessage(context, context.getString(resText), resView);
	}
	
	private static void showWarning(final Context context, final String message) {
		showMessage(context, message, R.drawable.bg_toast_warning);
	}
	
	/**
	 * Inflates toast_view with no parent, puts the message and background on its text_message
	 * view, and shows it for the short duration. As with any Toast, it must be called on a thread
	 * that has a Looper.
	 */
	public static void showMessage(final Context context, final String message, @DrawableRes int resView) {
		final Toast toast = new Toast(context);
		@SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
		TextView textView = v.findViewById(R.id.text_message);
		textView.setText(message);
		textView.setBackgroundResource(resView);
		toast.setView(v);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
}
