/*
 * Handles two kinds of callback for screens: a finished QR scan or sub-screen result arrives
 * through onActivityResult, and a dialog closing arrives through onDismiss. A scan's text is
 * parsed as JSON into shop binding info and checked for required fields. It is then compared with
 * this device's IPv4 address; a match opens a bind dialog, and any failure shows a toast or a
 * message dialog instead. For the order detail screen, an OK result that asks for a refresh starts
 * a database job on the IO dispatcher, which can then reload the table on the UI thread.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.BindOrderDeviceQRInfoBean;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.IpAddressUtil;
import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.util.ToastUtil;
import com.melvitix.tool.widget.CommonDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.crash.CrashLogger;
import app.dialog.BindShopDialog;
import app.dialog.ComboPickFoodDialog;
import app.dialog.RemarkDialog;
import kotlinx.coroutines.Dispatchers;
import app.order.viewmodel.RefreshDbJob;
import app.order.viewmodel.ShopTableViewModel;
import com.journeyapps.barcodescanner.ScanIntentResult;
import app.lan.sync.OrderHelper;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two screens from one class. kind selects the branch and fixes what target and the result
 * must be: 0 expects a BindShopActivity with a ScanIntentResult, and any other value expects a
 * ShopTableOrderDetailActivity with an ActivityResult. onDismiss expects a ComboPickFoodDialog
 * for kind 2 and a RemarkDialog otherwise.
 */
public final class ActivityResultHandler implements ActivityResultCallback, CommonDialog.OnDismissListener {
    /**
     * A kind paired with the wrong target or result type makes the casts in the callbacks throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second; both are final, so one instance always serves
     * one screen.
     */
    public ActivityResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        int noFlags2;
        switch (this.kind) {
            case 0:
                BindShopActivity bindShopActivity = (BindShopActivity) this.target;
                ScanIntentResult scanResult = (ScanIntentResult) obj;
                noFlags2 = BindShopActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(bindShopActivity, "this$0");
                // Null contents means the scan produced no text, so nothing is parsed.
                String str = scanResult.getContents();
                if (str == null) {
                    Intent intent = scanResult.getOriginalIntent();
                    // Only the missing-camera-permission case gets a toast; any other empty scan
                    // returns silently.
                    if (intent != null && intent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                        ToastUtil.showToast("Cancelled due to missing camera permission");
                        return;
                    }
                    return;
                }
                try {
                    // Malformed JSON throws here and lands in the catch below, which shows the
                    // same unknown-QR toast as a payload with empty fields.
                    BindOrderDeviceQRInfoBean bindOrderDeviceQRInfoBean = (BindOrderDeviceQRInfoBean) GsonUtil.fromJson(str, BindOrderDeviceQRInfoBean.class);
                    // All three fields must be non-empty. A null field makes length() throw, and
                    // that exception is caught below and reported as an unknown code.
                    if (bindOrderDeviceQRInfoBean == null || bindOrderDeviceQRInfoBean.getShopId().length() <= 0 || bindOrderDeviceQRInfoBean.getShopName().length() <= 0 || bindOrderDeviceQRInfoBean.getHostAddress().length() <= 0) {
                        ToastUtil.showToast(bindShopActivity.getString(R.string.wrong_unknow_qr_code));
                        return;
                    }
                    String hostAddress = bindOrderDeviceQRInfoBean.getHostAddress();
                    String localAddress = IpAddressUtil.getLocalIpAddress();
                    OrderHelper.logTestInfo(hostAddress);
                    OrderHelper.logTestInfo(localAddress);
                    String[] hostParts = hostAddress.split("\\.");
                    String[] localParts = localAddress.split("\\.");
                    // Both addresses must be IPv4 and share the first three octets
                    boolean sameSegment = true;
                    if (hostParts.length != 4 || hostParts.length != localParts.length) {
                        sameSegment = false;
                    } else {
                        // length is 3, so the last octet is never compared.
                        int length = hostParts.length - 1;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            } else if (!TextUtils.equals(hostParts[i], localParts[i])) {
                                sameSegment = false;
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    if (sameSegment) {
                        // The dialog object is not kept. Its bind request callback carries the
                        // parsed bean, and the other callback holds the activity for another scan.
                        new BindShopDialog(bindShopActivity, bindOrderDeviceQRInfoBean.getShopName(), new BindDeviceRequest(bindShopActivity, bindOrderDeviceQRInfoBean), new ScanQrLauncher(bindShopActivity));
                        return;
                    }
                    String string = bindShopActivity.getString(R.string.dialog_content_not_in_same_network_segment);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialo\u2026_in_same_network_segment)");
                    // The template gets two arguments in this order: the shop's host address, then
                    // this device's address.
                    String format = String.format(string, Arrays.copyOf(new Object[]{hostAddress, localAddress}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    bindShopActivity.showMessageDialog(format);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error is printed and also sent to the crash logger before the generic
                    // unknown-QR toast is shown.
                    CrashLogger.logException(e);
                    ToastUtil.showToast(bindShopActivity.getString(R.string.wrong_unknow_qr_code));
                    return;
                }
            default:
                ShopTableOrderDetailActivity shopTableOrderDetailActivity = (ShopTableOrderDetailActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                noFlags2 = ShopTableOrderDetailActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(shopTableOrderDetailActivity, "this$0");
                // A cancelled or other result leaves the order data as
                // it is.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    boolean refresh = false;
                    // A missing data intent counts as refreshData=false, so only an OK result that
                    // sets the extra triggers a reload.
                    if (data != null ? data.getBooleanExtra("refreshData", false) : false) {
                        refresh = true;
                    }
                    if (refresh) {
                        ShopTableViewModel viewModel = shopTableOrderDetailActivity.getViewModel();
                        // Handed to the refresh job. When invoked, it posts loadTable to the UI
                        // thread and reads tableUuid at that moment rather than now.
                        kotlin.jvm.functions.Function0<kotlin.Unit> reloadTable = () -> {
                            shopTableOrderDetailActivity.runOnUiThread(() -> viewModel.loadTable(shopTableOrderDetailActivity.tableUuid));
                            return kotlin.Unit.INSTANCE;
                        };
                        ShowToastLambda showToastLambda = ShowToastLambda.INSTANCE;
                        Objects.requireNonNull(viewModel);
                        // The job runs in the view model's scope, so it is cancelled with the view
                        // model, and the IO dispatcher keeps the database work off the main
                        // thread.
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshDbJob(reloadTable, showToastLambda).invoke(continuation));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onDismiss() {
        // Kind 2 hides the keyboard through the combo dialog's root view. Every other kind casts
        // target to RemarkDialog and uses its input field.
        if (this.kind == 2) {
            KeyboardUtil.hideKeyboard(((ComboPickFoodDialog) this.target).binding.getRoot());
            return;
        }
        RemarkDialog dialog = (RemarkDialog) this.target;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        KeyboardUtil.hideKeyboard(dialog.binding.etInput);
    }
}
