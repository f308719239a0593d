/*
 * Lays out a TagBar's tags into rows. It trims the tag list to maxSum and can cache it as JSON in
 * shared preferences. It then packs tags into rows by measured text width and rebuilds one
 * horizontal LinearLayout per row, with an inflated view and a TagItemClickListener for each tag.
 * It writes the bar's fields directly, including strings, rows, tagViews and lineCount. It must
 * run on the UI thread after layout, because getWidth is 0 before that.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramelio.recoposorder.R;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class TagBarLayoutTask implements Runnable {
    public final TagBar tagBar;

    public TagBarLayoutTask(TagBar tagBar) {
        this.tagBar = tagBar;
    }

    @Override
    public void run() {
        TagBar tagBar = this.tagBar;
        tagBar.lineCount = tagBar.getWidth() - tagBar.tagSpacing;
        tagBar.getHeight();
        if (tagBar.strings.size() > tagBar.maxSum) {
            tagBar.strings = tagBar.strings.subList(0, tagBar.maxSum);
        }
        if (tagBar.cacheEnabled) {
            SharedPrefsUtil.putString(tagBar.context, tagBar.cacheKey, GsonUtil.toJson(tagBar.strings));
        }
        tagBar.rows = new ArrayList<>();
        int sum = 0;
        List<TagItem> list = new ArrayList<>();
        // 按可用宽度把标签拆分成多行
        for (TagItem str : tagBar.strings) {
            Paint paint = tagBar.paint;
            // Each tag's width is its text width plus tagSpacing and rowSpacing, capped at
            // maxWidth to match the TextView's max width set below.
            int len = (int) (paint.measureText(str.text != null ? str.text : "") + tagBar.tagSpacing + tagBar.rowSpacing);
            if (len > tagBar.maxWidth) {
                len = tagBar.maxWidth;
            }
            sum += len;
            // A tag stays on the row only if room is left over. With lineCount 300 and widths 120,
            // 120, 120 the sums are 120 and 240, then 360 overflows, giving rows [a, b] and [c]. A
            // tag that exactly fills the line also wraps.
            if (tagBar.lineCount - sum > 0) {
                list.add(str);
                continue;
            }
            tagBar.rows.add(list);
            sum = len;
            list = new ArrayList<>();
            list.add(str);
        }
        if (list.size() > 0) {
            tagBar.rows.add(list);
        }
        // With no tags nothing is removed or rebuilt, so the existing child views stay.
        if (tagBar.rows.size() > 0) {
            tagBar.removeAllViews();
            tagBar.tagViews = new ArrayList<>();
            for (List<TagItem> rs : tagBar.rows) {
                LinearLayout ll = new LinearLayout(tagBar.context);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                for (TagItem tag : rs) {
                    View tagView = LayoutInflater.from(tagBar.context).inflate(R.layout.item_tag, null);
                    // Half of tagSpacing on each side adds up to the tagSpacing counted in each
                    // measured width.
                    tagView.setPadding(tagBar.tagSpacing / 2, 0, tagBar.tagSpacing / 2, 0);
                    // The index is the count so far, so indexes run from 0 across all rows in
                    // display order.
                    TagBar.TagView item = tagBar.new TagView(tagView, tagBar.tagViews.size(), tag);
                    tagView.setOnClickListener(new TagItemClickListener(tagBar, item));
                    tagBar.tagViews.add(item);
                    ((FrameLayout) tagView.findViewById(R.id.fl)).setBackgroundResource(tag.value);
                    TextView textView = tagView.findViewById(R.id.tv);
                    textView.setMaxWidth(tagBar.maxWidth);
                    textView.setText(tag.text != null ? tag.text : "");
                    ll.addView(tagView);
                }
                tagBar.addView(ll);
            }
        }
    }
}
