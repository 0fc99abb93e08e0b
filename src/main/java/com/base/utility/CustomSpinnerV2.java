package com.base.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import java.util.ArrayList;

/**
 * a button that opens a dropdown list of items
 */
public class CustomSpinnerV2 extends Button {

	private ConvertButtonToCustomSpinner spinner;

	public CustomSpinnerV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		spinner = new ConvertButtonToCustomSpinner(context, this);
	}

	public void addItem(ArrayList<String> items) {
		spinner.setDropDownData(items);
	}

	/**
	 * runs the listener for the chosen item, then closes the list
	 */
	public void setOnItemClickListener(
			final AdapterView.OnItemClickListener listener) {
		spinner.setDropDownListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				listener.onItemClick(parent, view, position, id);
				spinner.dismissDropDownItem();
			}
		});
	}
}
