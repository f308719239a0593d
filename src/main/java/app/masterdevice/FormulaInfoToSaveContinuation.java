/*
 * Keeps the suspended state of the formula sync in MasterDeviceModel. invokeSuspend records the
 * value it is resumed with and re-enters owner.syncFormulas with this same object, so that method
 * gets back its state.
 */
package app.masterdevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel",
        f = "MasterDeviceModel.kt",
        l = {422},
        m = "getFormulaInfoToSave"
)
public final class FormulaInfoToSaveContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public Object first;
    public int index;

    public final MasterDeviceModel owner;

    public FormulaInfoToSaveContinuation(MasterDeviceModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(  Object result) {
        this.result = result;
        // Setting the sign bit with Integer.MIN_VALUE leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncFormulas((Continuation)this);
    }
}
