/*
 * Base for data-bound fragments: subclasses supply the layout id plus initView and initData, and
 * receive a binding tied to the fragment's view lifecycle. onCreateView inflates the layout into
 * binding without attaching it, and onViewCreated runs the subclass hooks. The two onEvent methods
 * give EventBus the subscriber methods it needs to accept the registration.
 */
package com.melvitix.tool.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.bean.Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates and binds in onCreateView, registers for events in onViewCreated and unregisters in
 * onDestroyView().
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements View.OnClickListener {

    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the FragmentManager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // The view's owner ends at onDestroyView, so bound LiveData stops being observed when the
        // view goes, even while the fragment itself stays on the back stack.
        binding.setLifecycleOwner(lifecycleOwner);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered before initView and initData so that both run with events already subscribed.
        // Each registration is paired with the unregister in onDestroyView().
        EventBus.getDefault().register(this);

        initView();

        initData();
        boolean debugMode = BaseAppliction.isDebugMode;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bean bean) {
    }

}
