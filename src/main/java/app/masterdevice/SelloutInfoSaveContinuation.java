package app.masterdevice;

// Continuation state of MasterDeviceModel.syncSelloutDetails
@u8.e_2(c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel", f = "MasterDeviceModel.kt", l = 397, m = "getSelloutInfoToSave")
public final class SelloutInfoSaveContinuation extends u8.c_2 {
    public Object spilledObject;
    public int spilledInt;
    public Object result;
    public int resumeLabel;
    public final MasterDeviceModel this$0;

    public SelloutInfoSaveContinuation(MasterDeviceModel masterDeviceModel, s8.d_2<? super SelloutInfoSaveContinuation> continuation) {
        super((s8.d_2) continuation);
        this.this$0 = masterDeviceModel;
    }

    /**
     * Setting the top bit of resumeLabel flags this object as resumed, and syncSelloutDetails is
     * re-entered with it rather than with a new one.
     */
    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return MasterDeviceModel.syncSelloutDetails(this.this$0, this);
    }
}
