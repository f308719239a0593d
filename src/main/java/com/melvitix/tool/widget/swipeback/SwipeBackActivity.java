/*
 * Each activity built on this creates a Helper in onCreate, and that Helper makes a new
 * SwipeBackLayout for the activity.
 */
package com.melvitix.tool.widget.swipeback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that owns a {@link SwipeBackLayout} through its helper.
 */
public class SwipeBackActivity extends AppCompatActivity {

    public static class Helper {
        public final SwipeBackLayout swipeBackLayout;

        public Helper(SwipeBackActivity activity) {
            swipeBackLayout = new SwipeBackLayout(activity);
        }
    }

    public Helper swipeBackHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is set before AppCompatActivity.onCreate runs, so swipeBackHelper is non-null
        // once a subclass's onCreate continues after its super call.
        swipeBackHelper = new Helper(this);
        super.onCreate(savedInstanceState);
    }
}
