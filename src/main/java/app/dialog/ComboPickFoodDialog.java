/*
 * Shows a cancelable, full-width dialog listing the foods of one combo group and hands the picked
 * food to the caller's listener. BeanUtil resolves the group into a food list, which is submitted
 * to a ComboFoodAdapter. FoodPickHandler is set as the adapter's bindListener; it forwards a row's
 * Food to the listener and then dismisses this dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Food;
import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.widget.DialogHelper;

import java.util.List;

import app.order.adapter.ComboFoodAdapter;
import app.binding.RecyclerBindingBase;
import app.ui.callback.ActivityResultHandler;

/**
 * 弹窗 Package food item pick dialog
 */
public final class ComboPickFoodDialog {

    /**
     * Package food item pick dialog 布局绑定
     */
    public final RecyclerBindingBase binding;
    public final DialogHelper dialog;

    public ComboPickFoodDialog(Activity activity, Group comboGroup, String defText, kotlin.jvm.functions.Function1<? super Food, kotlin.Unit> listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        int layoutFlag = RecyclerBindingBase.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        RecyclerBindingBase recyclerBindingBase = (RecyclerBindingBase) RecyclerBindingBase.inflate(layoutInflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerBindingBase, "inflate(activity.layoutInflater)");
        binding = recyclerBindingBase;
        DialogHelper dialogHelper = new DialogHelper(activity, binding.getRoot(), 80, 80);
        dialogHelper.dialog.onCloseListener = new ActivityResultHandler(this, 2);
        dialogHelper.dialog.setCancelable(true); //是否可取消 弹窗
        dialogHelper.cancelOnTouchOutside = true; //点击空白处 是否关闭 弹窗

        dialogHelper.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogHelper.build();
        this.dialog = dialogHelper;

        binding.tvEmpty.setText(defText);
        ComboFoodAdapter comboFoodAdapter = new ComboFoodAdapter();
        binding.recyclerView.setAdapter(comboFoodAdapter);
        List<Food> itemList = BeanUtil.resolveFoods(comboGroup);
        comboFoodAdapter.submitList(itemList, null);
        // The handler passes the row's Food to listener first and dismisses afterwards, so
        // listener runs while the dialog is still showing. A null binding or Food throws before
        // listener is reached.
        comboFoodAdapter.bindListener = new FoodPickHandler(listener, this);
        // Shown only if not already showing, after the adapter has its list and handler.
        if (!this.dialog.isShowing()) {
            (this.dialog).show();
        }
    }
}
