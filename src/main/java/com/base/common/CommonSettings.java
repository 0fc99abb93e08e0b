/*
 * Holds one shared copy of the SD card state and storage root path; getInstance makes it on the
 * first call and returns that same copy afterward.
 */
package com.base.common;

public class CommonSettings {
	private static CommonSettings _settings = null;
	private boolean sdCardState;
	private String storageRootPath;

	public static CommonSettings getInstance() {
		if (_settings == null)
			_settings = new CommonSettings();
		return _settings;
	}

	public void setSDCardState(boolean state) {
		sdCardState = state;
	}

	public void setStorageRootPath(String path) {
		storageRootPath = path;
	}

	public String getStorageRootPath() {
		return storageRootPath;
	}
}
