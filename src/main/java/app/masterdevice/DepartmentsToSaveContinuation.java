/*
 * Holds the suspended state of the department sync in MasterDeviceModel. invokeSuspend stores the
 * value it resumes with and calls owner.syncDepartments with this same object, so that method gets
 * back the state kept here.
 */
package app.masterdevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel",
        f = "MasterDeviceModel.kt",
        l = {1200},
        m = "getDepartmentsToSave"
)
public final class DepartmentsToSaveContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public Object first;
    public int index;

    public final MasterDeviceModel owner;

    public DepartmentsToSaveContinuation(MasterDeviceModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(  Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncDepartments((Continuation)this);
    }
}
