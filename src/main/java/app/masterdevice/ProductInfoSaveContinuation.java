package app.masterdevice;

// Continuation state of MasterDeviceModel.syncProducts
@u8.e_2(c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel", f = "MasterDeviceModel.kt", l = 473, m = "getProductInfoToSave")
public final class ProductInfoSaveContinuation extends u8.c_2 {
    public Object spilledObject;
    public int spilledInt;
    public Object result;
    public int resumeLabel;
    public final MasterDeviceModel this$0;

    public ProductInfoSaveContinuation(MasterDeviceModel masterDeviceModel, s8.d_2<? super ProductInfoSaveContinuation> continuation) {
        super((s8.d_2) continuation);
        this.this$0 = masterDeviceModel;
    }

    /**
     * Setting the top bit of resumeLabel flags this object as resumed, and syncProducts is
     * re-entered with it rather than with a new one.
     */
    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return MasterDeviceModel.syncProducts(this.this$0, this);
    }
}
