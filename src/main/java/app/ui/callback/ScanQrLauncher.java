/*
 * No-argument function that starts a barcode scan through the BindShopActivity's
 * bindResultLauncher, with ScanQRCodeBindShopActivity as the capture screen. The scan result
 * returns to whatever callback that launcher was registered with.
 */
package app.ui.callback;

import androidx.activity.result.ActivityResultLauncher;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ScanQRCodeBindShopActivity;

public final class ScanQrLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BindShopActivity activity;

    public ScanQrLauncher(BindShopActivity bindShopActivity) {
        super(0);
        this.activity = bindShopActivity;
    }

    @Override
    public Object invoke() {
        // The launcher field must be assigned before invoke runs; otherwise the launch call fails
        // on null.
        ActivityResultLauncher<com.journeyapps.barcodescanner.ScanOptions> launcher = this.activity.bindResultLauncher;
        com.journeyapps.barcodescanner.ScanOptions scanOptions = new com.journeyapps.barcodescanner.ScanOptions();
        // Makes the scanner use this capture activity instead of its default screen.
        scanOptions.setCaptureActivity(ScanQRCodeBindShopActivity.class);
        launcher.launch(scanOptions, null);
        return kotlin.Unit.INSTANCE;
    }
}
