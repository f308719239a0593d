/*
 * Holds the suspended state of MasterDeviceModel.syncProducts and hands itself back to that method
 * when the coroutine resumes.
 */
package app.masterdevice;

// Continuation state of MasterDeviceModel.syncProducts
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel", f = "MasterDeviceModel.kt", l = 473, m = "getProductInfoToSave")
public final class ProductInfoSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spilledObject;
    public int spilledInt;
    public Object result;
    public int resumeLabel;
    public final MasterDeviceModel this$0;

    public ProductInfoSaveContinuation(MasterDeviceModel masterDeviceModel, kotlin.coroutines.Continuation<? super ProductInfoSaveContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = masterDeviceModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the state number in the lower bits
        // of resumeLabel is kept while the object is marked as a resumption.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.syncProducts(this);
    }
}
