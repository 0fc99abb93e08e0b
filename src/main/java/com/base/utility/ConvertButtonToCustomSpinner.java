/*
 * Turns a plain Button into a spinner: clicking it opens a full-screen transparent PopupWindow
 * that holds a ListView of strings, and choosing a row writes that string onto the button.
 * setDropDownData installs the adapter and the row-click handler, shows the first item on the
 * button and records the item count that setDropDownHeight relies on. Settings are read at two
 * different times. The list's position, width and height are computed once, on the first click,
 * while the adapter reads row height, text and background settings each time it builds a row. Size
 * and offset setters therefore take effect only if they are called before the button is first
 * clicked.
 */
package com.base.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class ConvertButtonToCustomSpinner
{
	private View spinnerButton;
	private PopupWindow popupWindow;
	private LinearLayout popupLayout;
	private Context context;
	private ListView popupListView;
	private int dropdownWidth;
	private int dropdownHeight;
	private int dropDownItemHeight;
	private int dropDownItemBackgroundColor;
	private int dropDownItemBackgroundResource;
	/**
	 * Left, top, right and bottom row padding in pixels, applied in that order in getView.
	 */
	private int[] dropDownItemPadding = new int[4];
	private Typeface dropDownItemTextTypeFace;
	private int dropDownItemTextColor;
	private int dropDownItemTextAlignMent;
	/**
	 * True until the first click has positioned and sized the list; the layout is not recomputed
	 * after that.
	 */
	boolean firstTime;
	private int dropDownOffsetX;
	private View dropDownOffsetXview;
	/**
	 * Full display size in pixels, captured once in the constructor; the popup is stretched to
	 * this size on every open.
	 */
	private Point displaySize;
	private OnSpinnerDropdownItemClickListener ddiclistener;
	/**
	 * Set by setDropDownData and read by setDropDownHeight, so the height setter must be called
	 * after the data is loaded.
	 */
	private int item_count=0;
	private int dropDownItemTextSize=20;
	
	/**
	 * Both constructors build the same popup; this one has no item listener, so a selection only
	 * updates the button text.
	 */
	@SuppressLint("NewApi")
	public ConvertButtonToCustomSpinner(Context cxt, Button view)
	{
		// Applies the default size of 20 to the button itself, before any call to
		// setDropDownItemTextSize could change it.
		view.setTextSize(dropDownItemTextSize);
		spinnerButton = view;
		context = cxt;
		firstTime = true;
		
		popupLayout = new LinearLayout(context);
		LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		popupLayout.setLayoutParams(linearLayoutParam);
		popupLayout.setBackgroundColor(Color.TRANSPARENT);
		
		popupListView = new ListView(context);
		
		// WRAP_CONTENT is negative, and the first click treats a negative width as "use the
		// button's width".
		dropdownHeight = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
		dropdownWidth =  android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
		dropDownOffsetX = 0;
		dropDownOffsetXview = null;
		
		dropDownItemHeight = 50;
		dropDownItemBackgroundColor = Color.WHITE;
		// -1 means no resource, so rows are filled with the background colour.
		dropDownItemBackgroundResource = -1;
		dropDownItemPadding[0]=0;
		dropDownItemPadding[1]=0;
		dropDownItemPadding[2]=0;
		dropDownItemPadding[3]=0;
		dropDownItemTextColor = Color.BLACK;
		dropDownItemTextTypeFace = null;
		dropDownItemTextAlignMent= Gravity.CENTER;
		
		popupLayout.addView(popupListView);
		// The popup's content is the transparent layout, and the list is placed inside it by
		// absolute coordinates rather than by the window's own position.
		popupWindow = new PopupWindow(popupLayout);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		displaySize = new Point();
		display.getSize(displaySize);
		setSpinnerButtonListener();
		setPopupLayoutListener();
	}

	/**
	 * Same setup as the other constructor, plus a listener that receives the row position and the
	 * button's id on each selection.
	 */
	@SuppressLint("NewApi")
	public ConvertButtonToCustomSpinner(Context cxt, Button view,OnSpinnerDropdownItemClickListener listener)
	{
		
		view.setTextSize(dropDownItemTextSize);
		spinnerButton = view;
		context = cxt;
		firstTime = true;
		
		popupLayout = new LinearLayout(context);
		LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		popupLayout.setLayoutParams(linearLayoutParam);
		popupLayout.setBackgroundColor(Color.TRANSPARENT);
		
		popupListView = new ListView(context);
		
		dropdownHeight = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
		dropdownWidth =  android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
		dropDownOffsetX =0;
		dropDownOffsetXview=null;
		dropDownItemHeight = 50;
		dropDownItemBackgroundColor = Color.WHITE;
		dropDownItemBackgroundResource = -1;
		dropDownItemPadding[0]=0;
		dropDownItemPadding[1]=0;
		dropDownItemPadding[2]=0;
		dropDownItemPadding[3]=0;
		dropDownItemTextColor = Color.BLACK;
		dropDownItemTextTypeFace = null;
		ddiclistener=listener;
		dropDownItemTextAlignMent = Gravity.CENTER;
		
		popupLayout.addView(popupListView);
		popupWindow = new PopupWindow(popupLayout);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		displaySize = new Point();
		display.getSize(displaySize);
		setSpinnerButtonListener();
		setPopupLayoutListener();
	}
	
	

	/**
	 * setDropDownData replaces the list's item listener, so a listener set here before the data is
	 * loaded is lost.
	 */
	public void setDropDownListener(AdapterView.OnItemClickListener dropdownListener)
	{
		popupListView.setOnItemClickListener(dropdownListener);
	}

	private void setSpinnerButtonListener()
	{
		spinnerButton.setOnClickListener(spinnerButtonListener);
	}

	private void setPopupLayoutListener()
	{
		// Because the layout covers the whole screen, a tap outside the list lands here and closes
		// the popup.
		popupLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (popupWindow.isShowing())
				{
					popupWindow.dismiss();
				}
			}
		});
	}

	private View.OnClickListener spinnerButtonListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// Position and size the dropdown list only on the first opening
			if (firstTime)
			{
				int[] position = new int[2];
				spinnerButton.getLocationInWindow(position);
				
				// A view-based offset overrides any int offset and is measured from that view's
				// width at the first open.
				if(dropDownOffsetXview!=null)
				{
					dropDownOffsetX = dropDownOffsetXview.getWidth();
				}
				// A positive width right-aligns the list with the button. Example: a button at x
				// 100 with width 200, a list width of 150 and offset 0 give x 150, so both right
				// edges sit at 350.
				if(dropdownWidth>0)
				{
					popupListView.setX(position[0] + spinnerButton.getWidth() - dropdownWidth + dropDownOffsetX);
				}
				else
				{
					popupListView.setX(position[0] + dropDownOffsetX);
				}
				// Places the list below the button's top by half its height, scaled through
				// convertPixelsToDp.
				popupListView.setY(position[1] + convertPixelsToDp(spinnerButton.getHeight()/2));
		 
				popupListView.setBackgroundColor(Color.parseColor("#bbbbbb"));
				popupListView.setPadding(2, 1, 2, 4);

				// Catches both WRAP_CONTENT and MATCH_PARENT and gives the list the button's
				// width.
				if (dropdownWidth < 0)
				{
					dropdownWidth = spinnerButton.getWidth();
				}

				ViewGroup.LayoutParams params = popupListView.getLayoutParams();

				params.width = dropdownWidth;
				params.height = dropdownHeight;
				popupListView.setLayoutParams(params);
				popupListView.requestLayout();

				firstTime = false;
			}
			// Anchors the popup to the clicked view, which is the offset view when that view was
			// wired up as a trigger.
			popupWindow.showAsDropDown(view, -10, 0);

			// Stretches the popup over the whole display from the top-left corner, so the window
			// coordinates used for setX and setY line up with the popup's own.
			popupWindow.update(0, 0, displaySize.x, displaySize.y);
		}
	};

	/**
	 * Wraps the array in an ArrayList and delegates; a null array throws inside the try, and the
	 * method returns false.
	 */
	public boolean setDropDownData(String[] data)
	{
		boolean done = false;
		try
		{
			setDropDownData(new ArrayList<String>(Arrays.asList(data)));
			item_count = data.length;
			done = true;
		}
		catch (Exception e)
		{
		}

		return done;
	}

	/**
	 * Returns false on any exception. With an empty list, the adapter is already set and
	 * item_count is 0 when data.get(0) throws, so the button text and the row listener stay
	 * unchanged.
	 */
	public boolean setDropDownData(final ArrayList<String> data)
	{
		boolean done = false;
		try
		{
			DropDownViewAdapter adapter = new DropDownViewAdapter(context, data);
			item_count = data.size();
			popupListView.setAdapter(adapter);
			setSpinnerButtonText(data.get(0));
			popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					if (ddiclistener != null)
					{
						// The listener receives the row index and the button's view id, so one
						// listener can serve several spinners.
						ddiclistener.onSpinnerDropdownItemClickListener(position,spinnerButton.getId());
					}
					setSpinnerButtonText(data.get(position));
					popupWindow.dismiss();
				}
			});
			done = true;
		}
		catch (Exception e)
		{
		}

		return done;
	}
	
	public interface OnSpinnerDropdownItemClickListener
	{
		public void onSpinnerDropdownItemClickListener(int position,int id);
	}

	/**
	 * An inner class, so each row reads the outer style fields at the moment it is built.
	 */
	class DropDownViewAdapter extends BaseAdapter
	{
		Context context;
		ArrayList<String> data;

		public DropDownViewAdapter(Context c, ArrayList<String> d)
		{
			this.context = c;
			this.data = d;
		}

		@Override
		public int getCount()
		{
			return this.data.size();
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position, not the string; a caller that needs the text must index the
			// list.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Builds a new row view on each call; convertView is not reused.
			TextView text = new TextView(context);
			text.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					dropDownItemHeight));
			text.setTextSize(dropDownItemTextSize);
			text.setTextColor(dropDownItemTextColor);
			if(dropDownItemTextTypeFace!=null)
			{
				text.setTypeface(dropDownItemTextTypeFace);
			}
			text.setPadding(dropDownItemPadding[0],dropDownItemPadding[1],dropDownItemPadding[2],dropDownItemPadding[3]);
			text.setText(data.get(position).toString());
			// Only a zero or negative resource value fills the row with the background colour.
			if (dropDownItemBackgroundResource <= 0)
			{
				text.setBackgroundColor(dropDownItemBackgroundColor);
			}
			text.setSingleLine(true);
			text.setEllipsize(TextUtils.TruncateAt.END);
			text.setGravity(dropDownItemTextAlignMent);
			return text;
		}
	}

	private void setSpinnerButtonText(String name)
	{
		((Button) spinnerButton).setText(name);
	}
	
	/**
	 * Caps the height at item_count times the row height. Example: 6 items of 50 px give 300, so
	 * passing 200 keeps 200 and passing 400 yields 300. With no data loaded, item_count is 0 and
	 * the height becomes 0.
	 */
	public void setDropDownHeight(int height)
	{
		if(item_count*dropDownItemHeight>height)
		{
			dropdownHeight = height;
		}
		else
		{
			dropdownHeight = item_count*dropDownItemHeight;
		}
		
	}
	
	public void setDropDownWidth(int width)
	{
		dropdownWidth = width;
	}
	
	public void setDropDownOffsetX(int offX)
	{
		dropDownOffsetX = offX;
	}
	/**
	 * When addtoListener is true, clicking this view also opens the dropdown.
	 */
	public void setDropDownOffsetX(View offXview,boolean addtoListener)
	{
		dropDownOffsetXview = offXview;
		if(addtoListener)dropDownOffsetXview.setOnClickListener(spinnerButtonListener);
	}
	public void setDropDownItemPadding(int left,int top,int right,int bottom)
	{
		this.dropDownItemPadding[0]=left;
		this.dropDownItemPadding[1]=top;
		this.dropDownItemPadding[2]=right;
		this.dropDownItemPadding[3]=bottom;
	}
	public void setDropDownItemHeight(int height)
	{
		this.dropDownItemHeight = height;
	}
	public void setDropDownItemTextSize(int size)
	{
		this.dropDownItemTextSize = size;
	}
	public void setDropDownItemTextColor(int color)
	{
		this.dropDownItemTextColor = color;
	}
	public void setDropDownItemTextTypeface(Typeface typeface)
	{
		this.dropDownItemTextTypeFace = typeface;
	}
	public void setDropDownItemTextAlignment(int alignment)
	{
		this.dropDownItemTextAlignMent = alignment;
	}
	public void setDropDownItemBackgroundResource(int back_res)
	{
		this.dropDownItemBackgroundResource = back_res;
	}
	public void setDropDownItemBackgroundColor(int back_color)
	{
		this.dropDownItemBackgroundColor = back_color;
	}
	
	public void dismissDropDownItem()
	{
		if(popupWindow.isShowing())
		{
			popupWindow.dismiss();
		}
	}

	/**
	 * Divides by density over 160. Example: at 480 dpi, a half-height of 60 px becomes 20.
	 */
	private float convertPixelsToDp(float px)
	{
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}
}
