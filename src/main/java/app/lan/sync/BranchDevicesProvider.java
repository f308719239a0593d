/*
 * Supplies the shared branch-device holder from BranchDevicesModel as a no-argument function, so
 * LanSyncManager can read it lazily on first use.
 */
package app.lan.sync;

import com.dramelio.recoposorder.mvvm.model.BranchDevicesModel;

public final class BranchDevicesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final BranchDevicesProvider instance = new BranchDevicesProvider();

    public BranchDevicesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BranchDevicesModel.branchDevices;
    }
}
