/*
 * Holds the suspended state of the material sync in MasterDeviceModel. invokeSuspend stores the
 * value it is resumed with and re-enters owner.syncMaterials with this same object, so that method
 * gets back the state held here.
 */
package app.masterdevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel",
        f = "MasterDeviceModel.kt",
        l = {371},
        m = "getMaterialToSave"
)
public final class MaterialToSaveContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public Object first;
    public int index;

    public final MasterDeviceModel owner;

    public MaterialToSaveContinuation(MasterDeviceModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(  Object result) {
        this.result = result;
        // Setting the sign bit with Integer.MIN_VALUE keeps the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncMaterials((Continuation)this);
    }
}
