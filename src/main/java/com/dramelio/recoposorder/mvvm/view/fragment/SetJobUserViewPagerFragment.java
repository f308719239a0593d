/*
 * Shows the job users of one department in a pager page and tracks which job user is current. The
 * department id comes from the fragment arguments. The JobUserViewModel is scoped to the host
 * activity, so the activity and every page share one currentUser and users state. initView creates
 * the adapter and subscribes to both LiveData fields. initData then attaches a bind listener to
 * that adapter, so initView has to run first. Each time an item is bound, its user id is logged
 * and that user is written into currentUser.
 */
package com.dramelio.recoposorder.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.order.adapter.BindingListAdapter;
import app.order.adapter.JobUserAdapter;
import app.binding.BaseEmptyListBinding;
import app.binding.JobUserItemBinding;
import app.lan.sync.OrderHelper;
import app.ui.callback.ActivityObserver2;
import app.ui.callback.MultiScreenObserver;
import app.order.viewmodel.JobUserViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;
import com.melvitix.tool.base.BaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SetJobUserViewPagerFragment extends BaseFragment<BaseEmptyListBinding> {
    public static final int DEFAULT_POSITION = 0;
    public String deptId;
    public JobUserAdapter adapter;
    /**
     * Kotlin Lazy that holds the JobUserViewModel. It is only resolved on the first getViewModel
     * call.
     */
    public final Lazy viewModel;

    public SetJobUserViewPagerFragment() {
        // Nothing from the activity is read here. The store and factory providers run only when
        // the lazy is first resolved, and that has to happen after the fragment is attached,
        // because requireActivity throws IllegalStateException before then.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JobUserViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public void initView() {
        Bundle mArguments = getArguments();
        // deptId becomes null when the fragment has no arguments or the key is missing.
        this.deptId = mArguments != null ? mArguments.getString("deptId") : null;
        // The adapter is kept in a field because initData reads it later to install the bind
        // listener.
        JobUserAdapter jobUserAdapter = this.adapter = new JobUserAdapter(getViewModel());
        this.binding.setAdapter(jobUserAdapter);
        // Both observers are registered with the fragment as lifecycle owner, so they only receive
        // updates while the fragment is at least started.
        getViewModel().currentUser.observe(this, new ActivityObserver2(this, 5));
        getViewModel().users.observe(this, new MultiScreenObserver(this, 6));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_job_user_view_pager;
    }

    @Override
    public void initData() {
        BindingListAdapter bindingListAdapter = this.adapter;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached. This guard fails only if initData runs before initView.
        if (bindingListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            bindingListAdapter = null;
        }
        // Logs the bound job user and makes it the current one
        final class ItemBindListener extends Lambda implements Function4 {
            /**
             * Takes view, item binding, data item and position. Only the data item is used; the
             * position is unboxed and then ignored. A null binding or data item makes the
             * checkNotNullParameter calls throw.
             */
            @Override
            public Object invoke(Object viewObj, Object bindingObj, Object dataObj, Object positionObj) {
                View view = (View) viewObj;
                JobUserItemBinding jobUserItemBinding = (JobUserItemBinding) bindingObj;
                JobUserInfo jobUserInfo = (JobUserInfo) dataObj;
                ((Number) positionObj).intValue();
                Intrinsics.checkNotNullParameter(jobUserItemBinding, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(jobUserInfo, "data");
                OrderHelper.logTestInfo("jobUserId:" + jobUserInfo.getId());
                SetJobUserViewPagerFragment setJobUserViewPagerFragment = SetJobUserViewPagerFragment.this;
                int defaultPosition = SetJobUserViewPagerFragment.DEFAULT_POSITION;
                // setValue has to run on the main thread. Every observer of currentUser, including
                // the one registered in initView, is notified with the bound user.
                setJobUserViewPagerFragment.getViewModel().currentUser.setValue(jobUserInfo);
                return Unit.INSTANCE;
            }

            public ItemBindListener() {
                // The arity of 4 matches the Function4 that the adapter calls.
                super(4);
            }
        }
        bindingListAdapter.setBindListener(new ItemBindListener());
    }

    public final JobUserViewModel getViewModel() {
        // The first call builds the view model or fetches it from the activity's store. Later
        // calls return the same instance.
        return (JobUserViewModel) this.viewModel.getValue();
    }

    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment $fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.$fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            // requireActivity throws if the fragment is detached. Using the activity's store ties
            // the view model's lifetime to the activity, not to this page.
            ViewModelStore viewModelStore = this.$fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment $fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.$fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // The activity's default factory creates JobUserViewModel when the activity store does
            // not hold one yet.
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
