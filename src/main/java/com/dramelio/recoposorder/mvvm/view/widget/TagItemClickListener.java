/*
 * Forwards a click on one tag view to the bar's item click listener, passing that tag's index and
 * item; with no listener set the click is ignored.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.view.View;

public class TagItemClickListener implements View.OnClickListener {
    public final TagBar tagBar;
    public final TagBar.TagView item;

    public TagItemClickListener(TagBar tagBar, TagBar.TagView item) {
        this.tagBar = tagBar;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (tagBar.itemClickListener != null)
            tagBar.itemClickListener.onItemClick(view, item.index, item.tag);
    }
}
