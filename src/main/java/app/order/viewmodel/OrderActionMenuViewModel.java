/*
 * Holds the order action popup's menu entries as a mutable list of five labelled items, plus an
 * empty MediatorLiveData for publishing the current entries.
 */
package app.order.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.R;

import java.util.List;

import app.lan.sync.CommonUtils;
import app.order.adapter.PopListItem;
import kotlin.collections.CollectionsKt;

public final class OrderActionMenuViewModel extends ViewModel {
    /**
     * The order here is the display order; every item shares the same two false flags and the
     * value 6.
     */
    public final List<PopListItem> optionItems =
    CollectionsKt.mutableListOf(new PopListItem[]{
                    new PopListItem(CommonUtils.getStringRes(R.string.give), false, false,6),
                    new PopListItem(CommonUtils.getStringRes(R.string.remark), false, false,6),
                    new PopListItem(CommonUtils.getStringRes(R.string.clear), false, false,6),
                    new PopListItem(CommonUtils.getStringRes(R.string.activity_main_order_split_line), false, false,6),
                    new PopListItem(CommonUtils.getStringRes(R.string.activity_main_order_on_hold), false, false,6)
            });
    /**
     * Starts with no value and no sources.
     */
    public final MediatorLiveData<List<PopListItem>> optionItemsLiveData = new MediatorLiveData<>();
}
