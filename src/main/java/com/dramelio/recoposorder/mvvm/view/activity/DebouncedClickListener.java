/*
 * Validates the refund-reason form when its submit button is tapped. A tap within 500 ms of the
 * previous one is ignored; otherwise the listener opens a confirmation dialog or returns the form
 * as an activity result. It reads the mode, the amount limit, the view model and the binding from
 * the RefundProductReasonActivity it holds, and shares a mutable LongRef timestamp with the code
 * that built it. In mode 2 the refund itself is left to the dialog's two actions, which call
 * submitRefund on the activity. In modes 0 and 1 the listener builds the result Intent itself and
 * finishes the activity.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import app.binding.OrderInputBinding;
import app.lan.sync.CommonUtils;
import app.dialog.ConfirmDialog;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Time of the previous tap in milliseconds, whether that tap was accepted or ignored; a fresh
     * LongRef holds 0, so the first tap always passes the 500 ms check.
     */
    public final Ref.LongRef lastClickTime;
    public final RefundProductReasonActivity activity;

    public DebouncedClickListener(Ref.LongRef lastClickTime, long interval, RefundProductReasonActivity activity) {
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        long currentTime = System.currentTimeMillis();
        // For example, taps at 1000 and 1400 ms run only the first. Because the timestamp is
        // overwritten at the end either way, a third tap at 1800 ms is also dropped.
        if (currentTime - this.lastClickTime.element > 500) {
            // Mode 2 refunds a product of an existing table order, so it asks for confirmation
            // instead of returning a result.
            if (activity.getMode() == 2) {
                boolean relatedData = true;
                // The amount is re-parsed on every tap; any text that toIntOrZero turns into 0
                // fails the range test below.
                int amount = ExtUtilKt.toIntOrZero(
                        ((OrderInputBinding) activity.binding).etName.getText().toString()
                );

                // Accepts 1..maxCount inclusive: with maxCount 5, the values 1 and 5 pass, while 0
                // and 6 show the wrong-amount toast.
                if (1 <= amount && amount <= activity.getMaxCount()) {

                    Collection<?> selected = activity.getViewModel().selectedReasons.getValue();

                    // Despite its name, reasonValid is true when no reason is selected, and only
                    // then is the remark inspected.
                    boolean reasonValid = selected == null || selected.isEmpty();
                    if (!(!reasonValid)) {
                        Editable remark = ((OrderInputBinding) activity.binding).etRemark.getText();
                        boolean customReasonBlank = remark == null || StringsKt.isBlank(remark);
                        // The form is rejected only when no reason is selected and the remark is
                        // null or blank, so either one alone is enough.
                        if (!(!customReasonBlank)) {
                            relatedData = false;
                        }
                    }

                    if (!relatedData) {
                        // The screen stays open after the toast, so the user can pick a reason or
                        // type a remark and tap again.
                        String string = activity.getString(R.string.shop_table_refund_notice_select_reason);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.shop_…und_notice_select_reason)");
                        ExtUtilKt.showToast(string, 0);
                    } else {
                        // The two actions differ only in the withStock flag they pass to
                        // submitRefund, which ends up as the request's return-stock setting.
                        new ConfirmDialog(activity,
                                CommonUtils.getStringRes(R.string.title_tips),
                                activity.getString(R.string.tips_shop_table_refund_materials),
                                true, false, false,
                                CommonUtils.getStringRes(R.string.no),
                                CommonUtils.getStringRes(R.string.yes),

                                new SubmitRefundNoStockAction(activity),
                                new SubmitRefundWithStockAction(activity), 48
                        );
                    }
                } else {
                    ExtUtilKt.showToast(
                            activity.getString(R.string.toast_wrong_refund_product_amount), 0);
                }
            } else {
                // Modes 0 and 1 submit nothing here; they hand the form back to the caller through
                // setResult.
                boolean relatedData = true;
                Intent intent = new Intent();
                if (activity.getMode() == 0) {
                    // Mode 0 echoes back the position it was started with, together with the
                    // validated amount.
                    intent.putExtra("position", ((Number) activity.position$delegate.getValue()).intValue());
                    int amount = ExtUtilKt.toIntOrZero(
                            ((OrderInputBinding) activity.binding).etName.getText().toString()
                    );

                    if (1 <= amount && amount <= activity.getMaxCount()) {
                        intent.putExtra("amount", amount);
                    } else {
                        ExtUtilKt.showToast(
                                activity.getString(R.string.toast_wrong_refund_product_amount), 0);

                        // Marks the form invalid, so the reason check is skipped, no result is set
                        // and the activity stays open.
                        relatedData = false;
                    }
                }

                if (relatedData) {
                    // Same reason-or-remark rule as in mode 2.
                    Collection<?> selected = activity.getViewModel().selectedReasons.getValue();
                    boolean reasonValid = selected == null || selected.isEmpty();

                    if (!(!reasonValid)) {
                        Editable remark = ((OrderInputBinding) activity.binding).etRemark.getText();
                        boolean customReasonBlank = remark == null || StringsKt.isBlank(remark);
                        if (!(!customReasonBlank)) {
                            relatedData = false;
                        }
                    }

                    if (!relatedData) {
                        String string = activity.getString(R.string.shop_table_refund_notice_select_reason);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.shop_…und_notice_select_reason)");
                        ExtUtilKt.showToast(string, 0);
                    } else {
                        // The result always carries selectedReasons (possibly empty), customReason
                        // and mode.
                        ArrayList<String> reasonList = new ArrayList<>();
                        // A null LiveData value yields an empty list; the copy is an ArrayList
                        // because putStringArrayListExtra requires that type.
                        List<String> list = activity.getViewModel().selectedReasons.getValue();
                        if (list != null) {
                            reasonList.addAll(list);
                        }
                        intent.putStringArrayListExtra("selectedReasons", reasonList);
                        String customReason = ((OrderInputBinding) activity.binding).etRemark.getText().toString();
                        intent.putExtra("customReason", customReason);
                        intent.putExtra("mode", activity.getMode());

                        // In mode 1 the result carries no position or amount extras.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        }

        // Runs for every tap, including ignored ones, so the 500 ms window restarts on each tap.
        this.lastClickTime.element = currentTime;
    }

}
