/*
 * Stores the state of a suspended call to MasterDeviceModel so it can be resumed. The state kept
 * is the value the call resumes with and the label that selects where to continue.
 */
package app.masterdevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel", f = "MasterDeviceModel.kt", l = {311}, m = "getShopTableInfoToSave")
public final class ShopTableInfoContinuation extends ContinuationImpl {
    public Object stateA;
    public int stateB;
    public Object result;
    public int label;
    public final MasterDeviceModel owner;

    public ShopTableInfoContinuation(MasterDeviceModel masterDeviceModel, Continuation<? super ShopTableInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = masterDeviceModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label to mark a resumed call, then re-enters owner.syncShopTables
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncShopTables(this);
    }
}
