/*
 * Screen for choosing a table area, backed by a TableAreaViewModel kept in this activity's own
 * store. initView binds areaListener as the list adapter, submits areaList to it and binds
 * selectedArea to the layout. initData connects the confirm button to AreaConfirmClickListener,
 * which hands selectedArea back to the calling screen.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.binding.TableAreaBindingBase;
import app.order.viewmodel.TableAreaViewModel;

import com.dramelio.recoposorder.R;
import com.melvitix.tool.base.BaseActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class SelectShopTableAreaActivity extends BaseActivity<TableAreaBindingBase> {
    public final Lazy viewModel;

    public SelectShopTableAreaActivity() {
        AreaViewModelFactoryProvider factoryProducer = new AreaViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TableAreaViewModel.class),
                new AreaViewModelStoreProvider(this), factoryProducer);
    }

    @Override
    public void initView() {
        binding.setAdapter(getViewModel().areaListener);
        // The adapter must be bound before the list is submitted, so the first frame shows
        // areaList.
        getViewModel().areaListener.submitList(getViewModel().areaList);
        binding.setTableAreas(getViewModel().selectedArea);
    }

    @Override
    public void initData() {
        View btnConfirm = binding.btnArea;
        // The ref starts at 0, so the first tap is always far more than 500 ms after it.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        btnConfirm.setOnClickListener(new AreaConfirmClickListener(lastClickTime, 500L, this));
    }

    public final TableAreaViewModel getViewModel() {
        return (TableAreaViewModel) viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shop_table_area;
    }
}
