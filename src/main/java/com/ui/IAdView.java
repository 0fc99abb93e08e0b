package com.ui;

/**
 * interface for controlling ad view
 * 
 */
public interface IAdView {
	public void show();
}
