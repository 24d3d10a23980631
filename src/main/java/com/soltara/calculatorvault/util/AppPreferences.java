/*
 * Stores the app's settings as typed values in one private SharedPreferences file: the password,
 * email, first-install flag, color choice and list style. Every accessor opens that file through
 * getPrefs and reads or writes a single key, so nothing is cached here and each call sees the
 * latest stored value. Setters write with apply, which updates the in-memory values at once and
 * writes to disk asynchronously, so a getter called right after a setter already sees the new
 * value.
 */
package com.soltara.calculatorvault.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public final class AppPreferences {
	private static final String PREFS_NAME = "photo_value";
	
	/**
	 * UiHelper.replaceFragment reads these: MODE_PRIMARY commits the replacement normally, and
	 * MODE_SECONDARY allows state loss.
	 */
	public static final int MODE_PRIMARY = 0;
	public static final int MODE_SECONDARY = 1;
	
	public static final String KEY_ROOT_PATH = "key_root_path";
	
	public static final String KEY_SORT_BY = "key_sort_by";
	
	public static final String KEY_SORT_BY_DIRECTION = "key_sort_by_direction";
	
	public static final String KEY_TYPE_LIST = "key_type_list";
	
	public static final String KEY_HIDDEN_FOLDER_POSITION = "key_hidden_folder_position";
	
	public static final String KEY_HIDDEN_FOLDER_SELECT = "key_hidden_folder_select";
	
	private static final String KEY_COLOR_PICKER = "color_picker";
	
	private static final String KEY_POSITION_PICK_COLOR = "position_pick_color";
	
	private static final String KEY_PASSWORD = "pass_word";
	
	private static final String KEY_EMAIL = "email_value";
	
	private static final String KEY_FIRST_INSTALL = "first install ";
	
	private static final String KEY_STYLE_ADAPTER = "style_adapter";
	
	private static final String KEY_GRANTED_PERMISSION = "granted_permission";
	
	/**
	 * Every accessor goes through here, so changing PREFS_NAME would leave all previously saved
	 * values unread.
	 */
	private static SharedPreferences getPrefs(final Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	private static void setColorPicker(final int colorPicker, final Context context) {
		getPrefs(context).edit().putInt(KEY_COLOR_PICKER, colorPicker).apply();
	}
	
	public static int getColorPicker(final Context context) {
		return getPrefs(context).getInt(KEY_COLOR_PICKER, Color.parseColor("#A030F0"));
	}
	
	private static void setPositionPickColor(final int position, final Context context) {
		getPrefs(context).edit().putInt(KEY_POSITION_PICK_COLOR, position).apply();
	}
	
	private static int getPositionPickColor(final Context context) {
		// Returns position 2 until a position has been saved.
		return getPrefs(context).getInt(KEY_POSITION_PICK_COLOR, 2);
	}
	
	public static void setPassword(final String password, final Context context) {
		getPrefs(context).edit().putString(KEY_PASSWORD, password).apply();
	}
	
	public static String getPassword(final Context context) {
		// Returns null while no password has been saved, so callers can tell an unset password
		// from any stored string.
		return getPrefs(context).getString(KEY_PASSWORD, null);
	}
	
	public static void setEmail(final String email, final Context context) {
		getPrefs(context).edit().putString(KEY_EMAIL, email).apply();
	}
	
	private static String getEmail(final Context context) {
		return getPrefs(context).getString(KEY_EMAIL, null);
	}
	
	public static boolean isFirstInstall(final Context context) {
		// Reads false until setFirstInstall has stored a value.
		return getPrefs(context).getBoolean(KEY_FIRST_INSTALL, false);
	}
	
	public static void setFirstInstall(boolean is, final Context context) {
		getPrefs(context).edit().putBoolean(KEY_FIRST_INSTALL, is).apply();
	}
	
	public static int getStyleAdapter(final Context context) {
		// Returns 1 until a style has been saved.
		return getPrefs(context).getInt(KEY_STYLE_ADAPTER, 1);
	}
	
	public static void setStyleAdapter(int position, final Context context) {
		getPrefs(context).edit().putInt(KEY_STYLE_ADAPTER, position).apply();
	}
}
