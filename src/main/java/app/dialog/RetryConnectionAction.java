package app.dialog;

import android.animation.ValueAnimator;

import java.util.Objects;

import app.order.viewmodel.ConnectMasterJob;
import app.order.viewmodel.ProductCountViewModel;

// Retry action
public final class RetryConnectionAction extends b9.j_2 implements a9.a_2 {
    public final ProductCountViewModel viewModel;
    public final ValueAnimator animator;
    public final CheckLanNetstatDialog host;
    public final b9.p_2 counter;
    public final b9.r_2<a9.a_2<Object>> resultHolder;

    public RetryConnectionAction(ProductCountViewModel viewModel, ValueAnimator animator, CheckLanNetstatDialog host, b9.p_2 counter, b9.r_2<a9.a_2<Object>> resultHolder) {
        super(0);
        this.viewModel = viewModel;
        this.animator = animator;
        this.host = host;
        this.counter = counter;
        this.resultHolder = resultHolder;
    }

    /**
     * Each attempt gets fresh callbacks and a new job. A failure goes to ConnectionResultHandler,
     * which may start the next attempt. requireNonNull throws before anything is launched if
     * viewModel is null. This returns without waiting for the job.
     */
    @Override
    public Object invoke() {
        ProductCountViewModel viewModel = this.viewModel;
        ValueAnimator animator = this.animator;
        CheckLanNetstatDialog host = this.host;
        MasterSuccessCallback onMasterConnected = new MasterSuccessCallback(animator, host);
        ConnectionResultHandler onMasterFailed = new ConnectionResultHandler(this.counter, host, viewModel, this.resultHolder);
        Objects.requireNonNull(viewModel);
        ConnectMasterJob connectMasterJob = new ConnectMasterJob(onMasterConnected, onMasterFailed, null);

        v.d_2.e(androidx.navigation.fragment.b_2.m(viewModel), null, null, connectMasterJob, 3, null);
        return p8.l_2.a;
    }
}
