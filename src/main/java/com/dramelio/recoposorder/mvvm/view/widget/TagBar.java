/*
 * A vertical LinearLayout that holds a list of TagItem tags. It also holds text size, spacing and
 * a Paint sized to the tag text, all derived from dimens. Laying the tags out is left to
 * TagBarLayoutTask, which is posted to the view whenever tags are present after the two-argument
 * constructor has finished. Tags can be restored from a Gson JSON string stored through
 * SharedPrefsUtil under cacheKey.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dramelio.recoposorder.R;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class TagBar extends LinearLayout {

    public Context context;

    /**
     * Defaults to 20 and is only stored here.
     */
    public int maxSum = 20;

    public boolean cacheEnabled = false;
    /**
     * Set true at the end of the two-argument constructor's setup. The one-argument constructor
     * leaves it false, so setStrings there only stores the list.
     */
    public boolean ready = false;

    public OnItemClickListener itemClickListener;

    public int tagSpacing;
    public int rowSpacing;
    public Paint paint;

    public int maxWidth;
    public List<TagItem> strings;
    public List<TagView> tagViews;
    public List<List<TagItem>> rows;

    public int lineCount;
    public int textSize;// 标签文字大小

    /**
     * The runtime class name, so every TagBar of one class shares a single cache entry.
     */
    public String cacheKey = getClass().getName();

    public TagBar(Context context) {
        super(context);
    }

    public List<TagItem> getStrings() {
        return strings;
    }

    /**
     * The constructor runs before this is called, so turning the cache on restores the cached tags
     * here.
     */
    public void setCache(boolean _cache) {
        this.cacheEnabled = _cache;
        // Passing false reads nothing and leaves any current tags in place.
        String string = _cache ? SharedPrefsUtil.getString2(getContext(), cacheKey) : "";
        if (!TextUtils.isEmpty(string)) {
            // Goes through setStrings, so a layout task is posted when the bar is ready.
            setStrings(GsonUtil.gson.fromJson(string, new TypeToken<List<TagItem>>() {}.getType()));
        }
    }

    public void setMaxSum(int sum) {
        maxSum = sum;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setStrings(List<TagItem> _strings) {
        strings = _strings;

        if (ready) {
            post(new TagBarLayoutTask(this));
        }
    }

    public TagBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(VERTICAL);
        this.context = context;

        rows = new ArrayList<List<TagItem>>();
        textSize = Math.round(context.getResources().getDimension(R.dimen.dp_12));
        tagSpacing = Math.round(context.getResources().getDimension(R.dimen.dp_3));
        rowSpacing = Math.round(context.getResources().getDimension(R.dimen.dp_4));

        // Eight text heights plus both spacings. For example textSize 36, tagSpacing 9 and
        // rowSpacing 12 give 288 + 21 = 309 px.
        maxWidth = (textSize * 8) + tagSpacing + rowSpacing;

        paint = new Paint();
        paint.setTextSize(textSize);
        strings = new ArrayList<TagItem>();

        ready = true;

        // 从缓存读取标签
        if (cacheEnabled) {
            String string = SharedPrefsUtil.getString2(this.context, cacheKey);
            if (!TextUtils.isEmpty(string)) {
                TypeToken<List<TagItem>> tc = new TypeToken<List<TagItem>>() {};
                strings = GsonUtil.gson.fromJson(string, tc.getType());
            }
        }

        // A layout task is posted only for a non-empty list; an empty bar gets none here.
        if (strings.size() > 0) {
            post(new TagBarLayoutTask(this));
        }
    }

    /**
     * Links a tag's view with its position in strings and its TagItem.
     */
    public class TagView {
        public View view;
        public int index;
        public TagItem tag;

        public TagView(View view, int index, TagItem tag) {
            this.view = view;
            this.index = index;
            this.tag = tag;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index, TagItem tag);
    }
}
