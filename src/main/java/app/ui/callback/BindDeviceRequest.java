/*
 * Builds an OrderDevice that describes this terminal (brand and model, current IP, serial number).
 * It then marks the bind shop view model as binding and sends a bindDevice request to the host
 * address taken from the scanned QR info bean. NetworkLoader delivers the response to a
 * BindDeviceCallback holding a MasterIpConnectAction, a ShopNameSubmitAction, a connection
 * description, the device and the QR bean. ShopNameSubmitAction receives a BindShopMessageHandler,
 * so any message it passes on appears as a dialog on the activity. Nothing runs until this
 * no-argument function is invoked.
 */
package app.ui.callback;

import android.os.Build;

import app.ui.adapter.NetworkLoader;
import app.order.viewmodel.BindShopDialogViewModel;
import app.order.viewmodel.MasterIpConnectAction;
import app.order.viewmodel.ShopNameSubmitAction;
import app.masterdevice.BindDeviceCallback;
import app.masterdevice.MasterDeviceModel;

import com.dramelio.recoposorder.mvvm.model.bean.BindOrderDeviceQRInfoBean;
import com.dramelio.recoposorder.mvvm.model.bean.OrderDevice;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.IpAddressUtil;

import java.util.Objects;

public final class BindDeviceRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Activity that supplies the view model and shows messages through the BindShopMessageHandler.
     */
    public final BindShopActivity activity;
    public final BindOrderDeviceQRInfoBean bean;

    public BindDeviceRequest(BindShopActivity bindShopActivity, BindOrderDeviceQRInfoBean bindOrderDeviceQRInfoBean) {
        super(0);
        this.activity = bindShopActivity;
        this.bean = bindOrderDeviceQRInfoBean;
    }

    @Override
    public Object invoke() {
        // The device name is Build.BRAND and Build.MODEL joined by a single space.
        String deviceName = Build.BRAND + " " + Build.MODEL;
        String deviceIp = IpAddressUtil.getDeviceIp();
        // The IP and serial number must be non-null; a null from either utility throws here,
        // before any request object or binding state exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceIp, "getDeviceIp()");
        String serialNumber = DeviceUtil.getSN();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serialNumber, "getSN()");
        OrderDevice orderDevice = new OrderDevice(deviceName, deviceIp, serialNumber);
        BindShopActivity bindShopActivity = this.activity;
        int defaultInsert = BindShopActivity.NO_FLAGS;
        BindShopDialogViewModel bindShopDialogViewModel = bindShopActivity.getViewModel();
        BindOrderDeviceQRInfoBean bindOrderDeviceQRInfoBean = this.bean;
        BindShopActivity bindShopActivity2 = this.activity;
        BindShopMessageHandler bindShopMessageHandler = new BindShopMessageHandler(bindShopActivity2);
        // A null view model throws here, before isBinding is touched, so a failed start leaves no
        // binding flag set.
        Objects.requireNonNull(bindShopDialogViewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindOrderDeviceQRInfoBean, "qrInfo");
        // Binding is flagged before the request is issued, so observers of isBinding see it for
        // the whole time the request is in flight.
        bindShopDialogViewModel.isBinding.setValue(Boolean.TRUE);
        MasterDeviceModel instance = MasterDeviceModel.INSTANCE;
        MasterIpConnectAction masterIpConnectAction = new MasterIpConnectAction(bindOrderDeviceQRInfoBean, bindShopDialogViewModel);
        ShopNameSubmitAction shopNameSubmitAction = new ShopNameSubmitAction(bindShopDialogViewModel, bindShopMessageHandler);
        String hostAddress = bindOrderDeviceQRInfoBean.getHostAddress();
        // The IP is read again rather than reused from deviceIp, giving a description of the form
        // "<device ip> --->> <host address>".
        String connectionInfo = IpAddressUtil.getDeviceIp() + " --->> " + hostAddress;
        // The request targets the QR host with this device, and NetworkLoader.load pairs it with
        // the callback that receives the outcome.
        NetworkLoader.load(MasterDeviceModel.api.bindDevice(hostAddress, orderDevice), new BindDeviceCallback(masterIpConnectAction, shopNameSubmitAction, connectionInfo, orderDevice, bindOrderDeviceQRInfoBean));
        return kotlin.Unit.INSTANCE;
    }
}
