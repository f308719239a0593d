/*
 * Screen where staff pick a job user for a table, then either save that choice or go on to open
 * the table. The table UUID and mode come lazily from the launching intent, and initView looks the
 * table up in ShopTableRepository. If the UUID is blank or no table matches, initView closes the
 * screen at once. Otherwise it starts loading the table's job users in the view model's scope,
 * binds the view model's currentUser to the layout, and builds one tab page per department. The
 * confirm button is throttled and reads currentUser. Mode 0 runs SetJobUserJob, which toasts and
 * finishes on success; any other mode starts SelectBookRecordActivity or OpenTableActivity, using
 * the shopTable and openTableExtra that initView stored.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import com.dramelio.recoposorder.mvvm.model.bean.OpenTableExtra;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import app.order.adapter.DepartmentPagerAdapter;
import kotlinx.coroutines.BuildersKt;
import app.ui.callback.TabConfigurator;
import kotlin.collections.CollectionsKt;
import util.CommonUtils;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.masterdevice.DepartmentHelper;
import app.masterdevice.ShopTableRepository;
import app.binding.MainTabBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.util.StringUtil;
import app.order.viewmodel.DepartmentNameGetter;
import app.order.viewmodel.DepartmentTypeGetter;
import app.order.viewmodel.JobUserListJob;
import app.order.viewmodel.JobUserViewModel;
import app.order.viewmodel.SetJobUserJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SetJobUserActivity extends BaseActivity<MainTabBinding> {
    /**
     * Both static fields hold the same Companion object, so either name reaches it.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;

    /**
     * ViewModelLazy creates JobUserViewModel on the first getValue, using the activity's store and
     * default factory, and returns the stored instance after that.
     */
    public final Lazy jobUserViewModel$delegate;
    /**
     * Taken from the launching intent in initView and may be null. The confirm handler forwards it
     * to the next screen and reads its book-record flag.
     */
    public OpenTableExtra openTableExtra;
    /**
     * Null until initView looks the table up. initView finishes the activity when no table is
     * found, so the confirm handler's null checks only matter in that case.
     */
    public ShopTableDto shopTable;
    /**
     * Lazily read "mode" extra. 0 makes the confirm button save the assignment; any other value
     * opens a follow-up screen.
     */
    public final Lazy mode$delegate;
    /**
     * Lazily read "tableUUID" extra. It is never null: it falls back to "" when the extra is
     * missing.
     */
    public final Lazy tableUuid$delegate;

    public SetJobUserActivity() {
        // Both providers are only called when the lazy is first read, so building them in the
        // constructor does not touch the view model store yet.
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        jobUserViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(JobUserViewModel.class),
                storeProvider, factoryProvider);

        // Table UUID from the launching intent, empty when absent.
        final class TableUuidGetter extends Lambda implements Function0 {
            TableUuidGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                // This runs on the first getTableUuid call rather than in the constructor, so the
                // launching intent is already set when it is read.
                String stringExtra = getIntent().getStringExtra("tableUUID");
                return stringExtra != null ? stringExtra : "";
            }
        }

        tableUuid$delegate = LazyKt.lazy(new TableUuidGetter());

        final class ModeGetter extends Lambda implements Function0 {
            ModeGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                // A missing extra gives 0, which takes the save-assignment path in the confirm
                // handler.
                return Integer.valueOf(getIntent().getIntExtra("mode", 0));
            }
        }

        mode$delegate = LazyKt.lazy(new ModeGetter());
    }

    public final JobUserViewModel getJobUserViewModel() {
        return (JobUserViewModel) this.jobUserViewModel$delegate.getValue();
    }

    @Override
    public void initView() {
        openTableExtra = (OpenTableExtra) getIntent().getParcelableExtra("openTableExtra");
        // findTable may return null for an unknown UUID; the guard below handles that.
        shopTable = ShopTableRepository.getInstance().findTable(this.getTableUuid());
        String tableUUID = this.getTableUuid();
        Intrinsics.checkNotNullExpressionValue(tableUUID, "tableUUID");
        // A blank UUID, including the "" fallback when the extra is missing, or an unknown table
        // shows a toast through the application context and finishes. The return skips all tab and
        // coroutine setup.
        if (StringUtil.isBlank(tableUUID) || this.shopTable == null) {
            ToastUtil.showToastInContext(BaseAppliction.context,
                    getString(com.dramelio.recoposorder.R.string.toast_unknown_table));
            this.finish();
            return;
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);

        // Loads the job users of this table once the lifecycle allows it.
        @DebugMetadata(c = "com.dramelio.recoposorder.mvvm.view.activity.SetJobUserActivity$init$1", f = "SetJobUserActivity.kt", l = {}, m = "invokeSuspend")
        final class InitSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public Object invoke(Object p1, Object p2) {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                InitSuspendTask task = new InitSuspendTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if this continuation was resumed with a failure, as Kotlin coroutines
                // require before the body runs.
                ResultKt.throwOnFailure(result);
                JobUserViewModel jobUserViewModel = SetJobUserActivity.this.getJobUserViewModel();
                String tableUUID = SetJobUserActivity.this.getTableUuid();
                Intrinsics.checkNotNullExpressionValue(tableUUID, "tableUUID");
                Objects.requireNonNull(jobUserViewModel);
                // The job-user load runs in the view model's scope, not the lifecycle scope, so it
                // is tied to the view model. The lifecycle task only starts it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(jobUserViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new JobUserListJob(tableUUID, jobUserViewModel).execute(continuation));
                return Unit.INSTANCE;
            }

            public InitSuspendTask(Continuation<? super InitSuspendTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new InitSuspendTask((Continuation) completion);
            }
        }

        InitSuspendTask initTask = new InitSuspendTask(null);
        // launchWhenCreated holds the task back until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated(initTask);

        ((MainTabBinding) this.binding).setUserInfo(this.getJobUserViewModel().currentUser);
        ((MainTabBinding) this.binding).tabLayout.removeAllTabs();
        // This is only a null check on the view model. Departments are loaded directly from
        // DepartmentHelper's DAO.
        Objects.requireNonNull(this.getJobUserViewModel());
        ArrayList departmentList = new ArrayList<>();
        DepartmentHelper departmentHelper = DepartmentHelper.INSTANCE;
        List departmentDtoList = DepartmentHelper.departmentDtoDao.loadAll();
        Intrinsics.checkNotNullExpressionValue(departmentDtoList, "departmentDtoDao.loadAll()");
        // An empty table leaves departmentList empty, so the pager gets no pages and the mediator
        // makes no tabs.
        if (!departmentDtoList.isEmpty()) {
            // Sorted by the first selector, ties broken by the second.
            Function1[] selectors = new Function1[]{
                    DepartmentTypeGetter.typeGetter,
                    DepartmentNameGetter.nameGetter
            };
            // For example, entries whose first-selector values are 2, 1, 1 and second-selector
            // values "B", "C", "A" come out as (1,"A"), (1,"C"), (2,"B"). compareBy puts null
            // values first.
            departmentList.addAll(CollectionsKt.sortedWith(departmentDtoList, ComparisonsKt.compareBy(selectors)));
        }
        ((MainTabBinding) this.binding).viewPager.setAdapter(new
                DepartmentPagerAdapter(this, departmentList));
        // The true, true arguments turn on auto-refresh when the adapter changes and smooth
        // scrolling when a tab is selected.
        TabLayoutMediator mediator = new TabLayoutMediator(
                ((MainTabBinding) this.binding).tabLayout,
                ((MainTabBinding) this.binding).viewPager, true, true,
                new TabConfigurator(departmentList, 0));
        // attach creates the tabs from the pager's adapter. It must come after setAdapter, because
        // TabLayoutMediator fails without an adapter.
        mediator.attach();
    }

    @Override
    public void initData() {
        View confirmButton = ((MainTabBinding) this.binding).btnConfirm;
        Intrinsics.checkNotNullExpressionValue(confirmButton, "Binding.btnConfirm");
        // Holds the time of the previous click and is shared with the listener. It starts at 0, so
        // the first click always passes.
        Ref.LongRef throttle = new Ref.LongRef();

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                long timeNow = System.currentTimeMillis();
                // Clicks within 500 ms of the previous one are ignored.
                if (timeNow - throttle.element > 500L) {
                    // If no job user is selected yet, the click does nothing except update the
                    // throttle time.
                    JobUserInfo jobUserInfo = getJobUserViewModel().currentUser.getValue();
                    if (jobUserInfo != null) {
                        if (((Number) mode$delegate.getValue()).intValue() == 0) {
                            JobUserViewModel jobUserViewModel = getJobUserViewModel();
                            String tableUUID = getTableUuid();
                            Intrinsics.checkNotNullExpressionValue(tableUUID, "tableUUID");
                            String jobUserId = jobUserInfo.getId();
                            ShowSuccessAndFinish onSuccess = new ShowSuccessAndFinish(SetJobUserActivity.this);
                            Objects.requireNonNull(jobUserViewModel);
                            Intrinsics.checkNotNullParameter(jobUserId, "jobUserId");
                            // Runs in the view model's scope. SetJobUserJob gets the table, the
                            // chosen user's id, and the ShowSuccessAndFinish callback.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(jobUserViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new SetJobUserJob(tableUUID, jobUserId, onSuccess).execute(continuation));
                        } else {
                            SetJobUserActivity activity = SetJobUserActivity.this;
                            int currentMode = ((Number) activity.mode$delegate.getValue()).intValue();
                            // Maps the incoming mode to the next screen's mode: 2 becomes 1, and
                            // every other non-zero value (for example 1 or 3) becomes 0.
                            int mode = currentMode == 2 ? 1 : 0;
                            OpenTableExtra extra = activity.openTableExtra;
                            // Is 1 only when openTableExtra exists and its book-record flag is
                            // set; a missing extra takes the open-table path.
                            int selectBookRecord = extra != null && extra.getShouldToSelectBooKRecord() ?
                                    1 : 0;
                            // Stays "" when the current user or its id is null.
                            String bookingJobUserId = "";
                            if (selectBookRecord != 0) {
                                ShopTableDto shopTableDto = activity.shopTable;
                                // With no table, neither branch starts an activity and the click
                                // has no effect.
                                if (shopTableDto != null) {
                                    JobUserInfo currentUser = activity.getJobUserViewModel().currentUser.getValue();
                                    if (currentUser != null) {
                                        String id = currentUser.getId();
                                        if (id != null) {
                                            bookingJobUserId = id;
                                        }
                                    }
                                    // The chosen job user, the table, the pass-through extra and
                                    // the mapped mode go to SelectBookRecordActivity as intent
                                    // extras.
                                    Pair[] extras = new Pair[4];
                                    extras[0] = new Pair<>("jobUserId", bookingJobUserId);
                                    extras[1] = new Pair<>("shopTableDto", shopTableDto);
                                    extras[2] = new Pair<>("openTableExtra", activity.openTableExtra);
                                    extras[3] = new Pair<>("mode", mode);
                                    activity.startActivity(CommonUtils.createIntent(activity,
                                            SelectBookRecordActivity.class, extras));
                                }
                            } else {
                                ShopTableDto shopTableDto = activity.shopTable;
                                if (shopTableDto != null) {
                                    JobUserInfo currentUser = activity.getJobUserViewModel().currentUser.getValue();
                                    String jobUserId;
                                    if (currentUser == null || (jobUserId = currentUser.getId()) == null) {
                                        jobUserId = "";
                                    }
                                    Pair[] extras = new Pair[5];
                                    extras[0] = new Pair<>("shopTableDto", shopTableDto);
                                    extras[1] = new Pair<>("mode", mode);
                                    extras[2] = new Pair<>("jobUserId", jobUserId);
                                    // This path skips picking a booking record, so bookRecordId is
                                    // passed as an empty string.
                                    extras[3] = new Pair<>("bookRecordId", "");
                                    extras[4] = new Pair<>("openTableExtra", activity.openTableExtra);
                                    activity.startActivity(CommonUtils.createIntent(activity,
                                            OpenTableActivity.class, extras));
                                }
                            }
                        }
                    }
                }
                // The time is recorded on every click, including ignored ones, so fast repeated
                // taps stay blocked. For example, taps at 1000, 1300 and 1700 ms: only the first
                // passes (300 and 400 ms gaps).
                throttle.element = timeNow;
            }

        });
    }

    public final String getTableUuid() {
        return (String) this.tableUuid$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return com.dramelio.recoposorder.R.layout.activity_set_job_user;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Builds the launching intent. Its "tableUUID", "mode" and "openTableExtra" keys are the
         * same keys the lazies and initView read back.
         */
        public static Intent createIntent(Context context, String tableUUID, int mode,
                                         OpenTableExtra openTableExtra) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tableUUID, "tableUUID");
            Pair[] extras = new Pair[3];
            extras[0] = new Pair<>("tableUUID", tableUUID);
            extras[1] = new Pair<>("mode", mode);
            extras[2] = new Pair<>("openTableExtra", openTableExtra);
            return CommonUtils.createIntent(context,
                    SetJobUserActivity.class, extras);
        }

    }

    /**
     * Passed to ViewModelLazy; supplies the activity's default view model factory when the lazy is
     * first read.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }

    }

    /**
     * Passed to ViewModelLazy; supplies the activity's ViewModelStore, which holds the created
     * view model between reads.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }

    }
}
