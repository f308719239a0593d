package app.ui.callback;

import androidx.activity.result.ActivityResultLauncher;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ScanQRCodeBindShopActivity;

/**
 * Launches the activity's bindResultLauncher with options whose class is
 * ScanQRCodeBindShopActivity. The result goes wherever that launcher was registered.
 */
public final class ScanQrLauncher extends b9.j_2 implements a9.a_2 {
    public final BindShopActivity activity;

    public ScanQrLauncher(BindShopActivity bindShopActivity) {
        super(0);
        this.activity = bindShopActivity;
    }

    @Override
    public Object invoke() {
        ActivityResultLauncher<d7.u_2> launcher = this.activity.bindResultLauncher;
        d7.u_2 scanOptions = new d7.u_2();
        scanOptions.b = ScanQRCodeBindShopActivity.class;
        launcher.launch(scanOptions, null);
        return p8.l_2.a;
    }
}
