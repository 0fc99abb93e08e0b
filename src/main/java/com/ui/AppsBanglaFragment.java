/*
 * Nested fragment that shows a WebView loading the page whose address is held in a string
 * resource. JavaScript and built-in zoom are enabled on that WebView. On each resume it passes the
 * hosting activity to ViewInstantiate.Instantiate. The awake, hide, onBackPressed and reload hooks
 * are left empty.
 */
package com.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidhive.info.materialdesign.utility.FragmentNested;

import com.banglaappsmela.sexyjokes.R;
import com.base.utility.Print;
import com.base.utility.ViewInstantiate;

public class AppsBanglaFragment extends FragmentNested {
	private View m_view;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Print.e(this, "onCreate");

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		m_view = inflater.inflate(R.layout.lout_apps_bangla, null);
		Print.e(this, "Only banner");
		webView = (WebView) m_view.findViewById(R.id.apps_bangla_web_view);
		// JavaScript is switched on before loadUrl, so scripts run on the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getString(R.string.apps_bangla_web_view_url));
		webView.getSettings().setBuiltInZoomControls(true);
		return m_view;
	}

	/**
	 * These hooks from FragmentNested do nothing here.
	 */
	@Override
	public void awake() {}

	@Override
	public void hide() {}

	@Override
	public void onResume() {
		super.onResume();
		Print.e(this, "onResume");
		// Runs after the superclass resume, with the currently attached activity.
		ViewInstantiate.Instantiate(getActivity());

	}

	@Override
	public void onPause() {
		super.onPause();
		Print.e(this, "onPause");
	}

	@Override
	public void onBackPressed() {}

	@Override
	public void reload() {}

}
