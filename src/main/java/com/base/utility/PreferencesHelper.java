/*
 * Wraps the default SharedPreferences in a singleton with typed getters and setters, and each
 * setter commits its write at once. The first getInstance call fixes the preferences and one
 * shared editor for the process, so the Context passed on later calls is ignored. Every other
 * method needs getInstance to have run first.
 */
package com.base.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {
	private static PreferencesHelper _pref_helper = null;
	private static SharedPreferences _prefs;
	private static SharedPreferences.Editor _editor;

	public static PreferencesHelper getInstance(Context context) {
		if (_pref_helper == null) {
			_pref_helper = new PreferencesHelper();
			_prefs = PreferenceManager.getDefaultSharedPreferences(context);
			_editor = _prefs.edit();
		}
		return _pref_helper;
	}

	/**
	 * Each getter returns its fixed fallback for a missing key: false, null, 0 or 0L.
	 */
	public Boolean GetBoolean(String key) {
		return _prefs.getBoolean(key, false);
	}

	public void SetBoolean(String key, Boolean value) {
		_editor.putBoolean(key, value);
		// commit writes synchronously and returns a success flag, which is discarded here.
		_editor.commit();
	}

	public String GetString(String key) {
		return _prefs.getString(key, null);
	}

	public void SetString(String key, String value) {
		_editor.putString(key, value);
		_editor.commit();
	}

	public int GetInt(String key) {
		return _prefs.getInt(key, 0);
	}

	public void SetInt(String key, int value) {
		_editor.putInt(key, value);
		_editor.commit();
	}

	public long GetLong(String key) {
		return _prefs.getLong(key, 0L);
	}

	public void SetLong(String key, long value) {
		_editor.putLong(key, value);
		_editor.commit();
	}
}
