/*
 * Lets the user reorder a cart product list by dragging items up or down, with swiping turned off.
 * On each move it copies the adapter's current list, shifts the dragged item to the target index
 * by adjacent swaps, and writes the result into the list held in CartStore's LiveData under
 * cacheKey. setValue then notifies that LiveData's observers. A drag gives the item a highlight
 * color, and white is restored after moves.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.order.adapter.CartProductAdapter;

import com.dramelio.recoposorder.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.masterdevice.CartStore;

// 实现ItemTouchHelper回调
public final class ItemMoveCallback extends ItemTouchHelper.SimpleCallback {
    
    public final CartProductAdapter adapterHolder;
    /**
     * Selects the CartStore LiveData entry that holds the list. It must be non-null whenever a
     * move happens.
     */
    public final String cacheKey;
    
    public ItemMoveCallback(CartProductAdapter adapter, String cacheKey) {
        // 上 | 下 拖动方向，不支持侧滑
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapterHolder = adapter;
        this.cacheKey = cacheKey;
    }
    
    // 选中和拖动改变背景色
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder itemViewHolder, int actionState) {
        if ((actionState == ItemTouchHelper.ACTION_STATE_DRAG) && (itemViewHolder != null) && itemViewHolder.itemView != null) {
            // Only the drag state highlights the row; no other action state changes the background
            // here.
            itemViewHolder.itemView.setBackgroundResource(R.color.color_b4d1d9);
        }
    }
    
    // 拖动移动后还原背景色
    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        //顺便把拖动起始位置也还原背景色
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Restores the dragged row to white after each completed move.
        viewHolder.itemView.setBackgroundResource(R.color.white);
    }
    
    // 交换列表数据位置
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int pos1 = source.getAdapterPosition();
        int pos2 = target.getAdapterPosition();
        // Works on a copy, so the adapter's current list is not modified during the swaps.
        List items = new ArrayList<>(adapterHolder.getCurrentList());
        
        if (pos1 != pos2) {
            // Moving up. Example: from 4 to 1 swaps (4,3), (3,2), (2,1), so the item lands at 1
            // and items 1 to 3 each move down one place.
            if (pos1 >= pos2) {
                if ((pos2 + 1) <= pos1) {
                    int i = pos1;
                    while (true) {
                        //上滑 逐级下沉填充 i-1 到 i 位
                        Collections.swap(items, i, i - 1);
                        if (i == pos2 + 1) break;
                        i--;
                    }
                }
            } else {
                //开始位置小于结束位置 往下滑 逐渐上填充 i+1
                for (int i = pos1; i < pos2; i++) {
                    // Moving down. Example: from 1 to 3 swaps (1,2), (2,3), so the item lands at 3
                    // and items 2 and 3 each move up one place.
                    Collections.swap(items, i, i + 1);
                }
            }
            
            CartStore db = CartStore.getInstance();
            String key = cacheKey;
            Objects.requireNonNull(key);
            // The list already stored in the LiveData is cleared and refilled in place, so it must
            // be non-null. Observers keep the same list object.
            List arr = (List) db.getLiveData(key).getValue();
            arr.clear();
            arr.addAll(items);
            // Setting the same list back is what triggers the LiveData observers.
            db.getLiveData(key).setValue((List) db.getLiveData(key).getValue());
            
            //最终交换完成后还原背景色
            target.itemView.setBackgroundResource(R.color.white);
        }
        
        // Always reports the move as accepted, including when source and target positions are
        // equal.
        return true;
    }
    
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
