/*
 * Runs once the master device's QR info is read. It records the master's address locally, updates
 * the dialog hint, and starts the bind job in the dialog model's coroutine scope.
 */
package app.order.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.BindOrderDeviceQRInfoBean;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDto;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.PreferenceUtils;

import app.lan.sync.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MasterIpConnectAction extends Lambda<Unit> implements Function0<Unit> {

    public final BindOrderDeviceQRInfoBean qrInfo;

    public final BindShopDialogViewModel viewModel;

    public MasterIpConnectAction(BindOrderDeviceQRInfoBean qrInfo, BindShopDialogViewModel viewModel) {
        // Arity 0, since this function takes no arguments.
        super(0);
        this.qrInfo = qrInfo;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // The master becomes the default LAN device, the row the LAN code reads the master's address from.
        BaseDao.deleteAll(BaseDao.getDaoSession().getLanDeviceDtoDao());
        // Deleting every row first leaves exactly this one LAN device row. The host address fills
        // both the first and third constructor arguments, and the current time is stored with it.
        BaseDao.insert(BaseDao.getDaoSession().getLanDeviceDtoDao(), new LanDeviceDto(qrInfo.getHostAddress(), qrInfo.getShopName(), qrInfo.getHostAddress(), "", 1, System.currentTimeMillis()));
        // The same address is also kept in preferences under the key masterIp.
        PreferenceUtils.put(BaseAppliction.context, "masterIp", qrInfo.getHostAddress());
        viewModel.hintMessage.setValue(CommonUtils.getStringRes(R.string.dialog_hint_getting_data_from_master));
        // The job runs in the view model's scope, so it is cancelled when the dialog model is
        // cleared; invoke returns without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new BindShopJob(viewModel).run(continuation));
        return Unit.INSTANCE;
    }
}
