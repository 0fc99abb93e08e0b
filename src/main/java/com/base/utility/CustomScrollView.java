/*
 * A ScrollView that lets its children keep horizontal gestures and reports left or right swipes to
 * a listener. onInterceptTouchEvent keeps the ScrollView's decision to intercept only when the
 * nested YScrollDetector, fed the same event, reports a mostly vertical scroll. The once flag is
 * set on each ACTION_UP and cleared after a horizontal scroll, which limits swipe reports per
 * gesture.
 */
package com.base.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView  {
	
	private static final int SWIPE_MIN_DISTANCE = 5;
	private static final int SWIPE_THRESHOLD_VELOCITY = 20;

	private GestureDetector gestureDetector;
	private boolean once = false;
	View.OnTouchListener gestureListener;
	
	IScrollViewHorizontalSweep horizontalSweepListner;

	public CustomScrollView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    gestureDetector = new GestureDetector(new YScrollDetector());
	    setFadingEdgeLength(0);
	}
	
	public void setHorizontalSweepListner(IScrollViewHorizontalSweep listner)
	{
		this.horizontalSweepListner = listner;			
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
			
		return super.onTouchEvent(ev);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		boolean result = super.onInterceptTouchEvent(ev);

	    // Arms the swipe report for the next gesture; until the first ACTION_UP arrives here, no
	    // swipe is reported.
	    if(ev.getAction() == MotionEvent.ACTION_UP)
	    {
	    	once=true;
	    }
	    
	    // Intercept only gestures the detector treats as vertical scrolls
	    if (!gestureDetector.onTouchEvent(ev)){
	    	result = false;
	    }
	    return result;
	}
	
	
	
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

	    @Override
	    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) 
	    {
	    	boolean vertical = false;
	    	try
	    	{
	    		
	    		// Vertical wins only when this step's vertical movement is strictly larger; ties
	    		// count as horizontal.
	    		if(Math.abs(distanceY) > Math.abs(distanceX)){
	    			vertical = true;
	    		}
	    		else
	    		{
	    			// Report at most one horizontal sweep per gesture
	    			if(once)
	    			{
	    				
	    				Print.e(this, distanceX);
	    				Print.e(this, e1.getX()-e2.getX());
	    				// The finger must be more than 5 px left of its start and this step must
	    				// move more than 20 px. Example: a start at x 300, now at 250, with a step
	    				// of 25 calls rightSweep.
	    				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(distanceX) > SWIPE_THRESHOLD_VELOCITY ) {
	    					horizontalSweepListner.rightSweep();
	    				}
	    				if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(distanceX) > SWIPE_THRESHOLD_VELOCITY)
	    				{    
	    					horizontalSweepListner.leftSweep();
	    				}
	    				once=false;
	    			}
	    		}
	    	}
	    	catch(Exception ex)
	    	{
	    		
	    	}
	    	// If no sweep listener was set, the call throws, the catch swallows it, and false is
	    	// returned.
	    	return vertical;
	    }
	}

	
}
