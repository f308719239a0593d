/*
 * Shows a popup window, nearly as wide as the screen, that holds a two-column grid of PopListItem
 * entries set near the bottom of the screen. The constructor inflates the layout, attaches a
 * GridDividerDecoration and a PopGridListAdapter, and routes item clicks through ItemClickHandler
 * to the caller's callback with this popup, the item and its position. togglePopup shows the popup
 * if it is hidden, refreshing the data first, and dismisses it otherwise.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import app.order.adapter.PopGridListAdapter;
import app.order.adapter.PopListItem;

import app.binding.AbstractCardListBinding;
import com.dramelio.recoposorder.R;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.List;

@SuppressLint("InternalInsetResource")
public final class GridPopupWindow {
    public final PopupWindow popupWindow;
    public final View anchorView; // 触发弹出的锚点View
    public final PopGridListAdapter adapter;

    public int navigationBarHeight;

    public GridPopupWindow(AppCompatActivity activity, View anchorView, List<PopListItem> itemList, Function3<? super PopupWindow, ? super PopListItem, ? super Integer, Unit> onItemSelected) {
        this.anchorView = anchorView;

        // Inflated with no parent, so the root's size comes from the PopupWindow constructor
        // below.
        AbstractCardListBinding binding = androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_pop_grid_list_window, null, false);

        // Popup width is the screen width minus 20dp.
        int popWidth = activity.getResources().getDisplayMetrics().widthPixels - ExtUtilKt.dpToPx(20);

        // 初始化 PopupWindow
        popupWindow = new PopupWindow(binding.getRoot(), popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not dismiss it.
        popupWindow.setOutsideTouchable(false);

        // 添加阴影效果
        popupWindow.setElevation(ExtUtilKt.dpToPx(5));


        // 初始化 RecyclerView 和 Adapter
        this.adapter = new PopGridListAdapter();

        // 添加网格分割线装饰器
        if (binding.itemList.getItemDecorationCount() < 1) {
            // The decoration keeps the size of this first list. Lists passed later to togglePopup
            // do not change its bottom-row calculation.
            binding.itemList.addItemDecoration(new GridDividerDecoration(activity, 2, itemList.size()));
        }

        binding.itemList.setAdapter(this.adapter);

        this.adapter.submitList(itemList);

        // Clicks on grid items go through ItemClickHandler, which passes this popup window to
        // onItemSelected.
        this.adapter.bindListener = new ItemClickHandler(onItemSelected, this);

        // 获取虚拟导航栏高度
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            this.navigationBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
    }

    public final void togglePopup(List<PopListItem> list) {
        // Each call flips the state: a hidden popup is shown, a showing one is dismissed.
        if (popupWindow != null && ! popupWindow.isShowing()) {
            // 动态更新列表数据
            if (list != null && !list.isEmpty()) {
                adapter.submitList(list);
            } else {
                // A null or empty list keeps the current data and only rebinds it.
                adapter.notifyDataSetChanged();
            }

            // With Gravity.BOTTOM the y value is measured up from the bottom edge: the anchor
            // height plus 10dp plus the navigation bar. For example 120 + 30 + 96 puts the popup
            // 246 px above the bottom.
            this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, (this.anchorView.getMeasuredHeight() + ExtUtilKt.dpToPx(10) + this.navigationBarHeight));
            this.popupWindow.setFocusable(true);
        } else if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
