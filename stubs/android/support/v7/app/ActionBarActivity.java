package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat-v7's ActionBarActivity, which the package registry
 * does not serve: a plain support-v4 FragmentActivity. The app uses nothing
 * of appcompat beyond the type, so it adds no members.
 */
public class ActionBarActivity extends FragmentActivity {
}
