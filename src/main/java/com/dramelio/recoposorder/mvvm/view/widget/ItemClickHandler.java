/*
 * Adapts the adapter's four-argument click callback to the caller's three-argument one. It drops
 * the view and binding and passes the owning popup window, the clicked item and its position.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.view.View;
import android.widget.PopupWindow;

import app.order.adapter.PopListItem;

import app.binding.PopGridListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function4 {
    
    public final Function3<? super PopupWindow, ? super PopListItem, ? super Integer, Unit> onSelected;
    public final GridPopupWindow gridPopupWindow;
    
    public ItemClickHandler(Function3<? super PopupWindow, ? super PopListItem, ? super Integer, Unit> onSelected, GridPopupWindow gridPopupWindow) {
        // Arity 4 matches the Function4 contract this lambda implements.
        super(4);
        this.onSelected = onSelected;
        this.gridPopupWindow = gridPopupWindow;
    }
    
    @Override
    public Object invoke(Object view, Object binding, Object data, Object position) {
        View itemView = (View) view;
        PopGridListBinding itemBinding = (PopGridListBinding) binding;
        PopListItem item = (PopListItem) data;
        int index = ((Number) position).intValue();
        onSelected.invoke(gridPopupWindow.popupWindow, item, index);
        // Function4 must return a value, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
