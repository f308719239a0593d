/*
 * Holds the suspended state of the material department-stock sync in MasterDeviceModel.
 * invokeSuspend saves the value it is resumed with and calls owner.syncMaterialDeptStocks with
 * this same object, so that method can continue from the state kept here.
 */
package app.masterdevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel",
        f = "MasterDeviceModel.kt",
        l = {1175},
        m = "getMaterialDeptStockToSave"
)
public final class MaterialDeptStockToSaveContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public Object first;

    public int index;
    public final MasterDeviceModel owner;

    public MaterialDeptStockToSaveContinuation(MasterDeviceModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(  Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label, keeping its lower bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncMaterialDeptStocks((Continuation)this);
    }
}
