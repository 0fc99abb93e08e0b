/*
 * Keeps a singleton registry of TextViews that show either a location string or the login time,
 * and pushes new text to all of them on request. The views stay referenced until clrLists empties
 * both lists.
 */
package com.base.utility;

import android.widget.TextView;

import java.util.ArrayList;

public class TediousUpdateViewManager {
    private static TediousUpdateViewManager instance = null;
    private ArrayList<TextView> location_text_views;
    private ArrayList<TextView> time_text_views;

    private TediousUpdateViewManager() {
        location_text_views = new ArrayList<TextView>();
        time_text_views = new ArrayList<TextView>();
    }

    public static TediousUpdateViewManager getInstance() {
        if (instance == null) {
            instance = new TediousUpdateViewManager();
        }
        return instance;
    }

    /**
     * A view added twice stays in the list twice and is updated twice.
     */
    public void addALocationView(TextView locView) {
        instance.location_text_views.add(locView);
    }

    public void addATimeView(TextView locView) {
        instance.time_text_views.add(locView);
    }

    /**
     * Reads the shared LoggedInSince value, so before that value is set each view shows "null".
     */
    public void updateTimeViews() {
        LoggedInSince lis = LoggedInSince.getInstance();
        for (int i = 0; i < time_text_views.size(); i++) {
            time_text_views.get(i).setText("" + lis.getLoggedInTime());
        }
    }

    /**
     * Concatenation turns a null loc_str into the text "null".
     */
    public void updateLocationViews(String loc_str) {
        for (int i = 0; i < location_text_views.size(); i++) {
            location_text_views.get(i).setText("" + loc_str);
        }
    }

    public void clrLists() {
        instance.location_text_views.clear();
        instance.time_text_views.clear();
    }
}
