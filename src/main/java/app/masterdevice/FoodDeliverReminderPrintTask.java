package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.bean.FoodDeliverReminderPrintBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

@u8.e_2(
   c = "com.dramelio.recoposorder.mvvm.model.FoodDeliverReminderModel$printReminderBill$1",
   f = "FoodDeliverReminderModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FoodDeliverReminderPrintTask extends u8.h_2 implements a9.p_2 {
   public final FoodDeliverReminderPrintBean $bean;

   public FoodDeliverReminderPrintTask(FoodDeliverReminderPrintBean bean, s8.d_2<? super FoodDeliverReminderPrintTask> completion) {
      super(2, (s8.d_2) completion);
      this.$bean = bean;
   }

   // Builds a fresh task with the given continuation and runs its body at once on the calling
   // thread.
   @Override
   public Object f(Object scope, Object completion) {
      FoodDeliverReminderPrintTask task = new FoodDeliverReminderPrintTask(this.$bean, (s8.d_2) completion);
      p8.l_2 unit = p8.l_2.a;
      task.m(unit);
      return unit;
   }

   // Serialization and send errors are caught and printed, so the task always completes normally.
   @Override
   public final Object m(Object result) {
      a3.o_2.u(result);
      FoodDeliverReminderPrintBean bean = this.$bean;

      try {
         String json = ExtUtilKt.toJson(BeanUtil.toBean(bean));
         MasterDeviceModel.INSTANCE.notifyPrintTaskSendFailed(json);
      } catch (Exception e) {
         e.printStackTrace();
         e.getMessage();
      }

      return p8.l_2.a;
   }

   // Only $bean is carried into the new instance, so every run serializes the same bean.
   @Override
   public final s8.d_2<p8.l_2> a(Object value, s8.d_2<?> completion) {
      return (s8.d_2<p8.l_2>) (s8.d_2) new FoodDeliverReminderPrintTask(this.$bean, (s8.d_2) completion);
   }
}
