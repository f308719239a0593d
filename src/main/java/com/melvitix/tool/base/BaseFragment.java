package com.melvitix.tool.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;

import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.bean.Bean;

import event.EventBusUtils;

import na.j_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates and binds in onCreateView, registers for events in onViewCreated and unregisters in
 * E().
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements View.OnClickListener {

    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        FragmentViewLifecycleOwner lifecycleOwner = R;
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Ties the binding to the view's lifecycle owner; a null owner has already thrown above.
        binding.q(lifecycleOwner);
        return binding.g;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered before initView and initData so that both run with events already subscribed.
        // Each registration is paired with the unregister in E().
        EventBusUtils.register(this);

        initView();

        initData();
        boolean debugMode = BaseAppliction.isDebugMode;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void E() {
        super.E();
        EventBusUtils.unregister(this);
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();

    @j_2(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onEvent(Bean bean) {
    }

}
