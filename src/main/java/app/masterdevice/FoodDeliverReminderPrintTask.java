/*
 * Coroutine body that serializes a food-deliver reminder print bean and reports it to
 * MasterDeviceModel as a failed print-task send. The constructor captures the bean, and create and
 * invoke build a fresh copy bound to the caller's continuation. invokeSuspend does all the work
 * synchronously, with no suspension points. Errors from conversion or notification are printed and
 * swallowed, so they do not fail the coroutine.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.bean.FoodDeliverReminderPrintBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.dramelio.recoposorder.mvvm.model.FoodDeliverReminderModel$printReminderBill$1",
   f = "FoodDeliverReminderModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FoodDeliverReminderPrintTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final FoodDeliverReminderPrintBean $bean;

   public FoodDeliverReminderPrintTask(FoodDeliverReminderPrintBean bean, kotlin.coroutines.Continuation<? super FoodDeliverReminderPrintTask> completion) {
      // Arity two satisfies the Function2 contract used by coroutine builders.
      super(2, (kotlin.coroutines.Continuation) completion);
      this.$bean = bean;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // invoke runs the copy's invokeSuspend directly rather than through resumption, and returns
      // Unit whatever that call returns.
      FoodDeliverReminderPrintTask task = new FoodDeliverReminderPrintTask(this.$bean, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the exception if the coroutine was resumed with a failed Result, before any work
      // is done.
      kotlin.ResultKt.throwOnFailure(result);
      FoodDeliverReminderPrintBean bean = this.$bean;

      try {
         // The bean is first converted by BeanUtil.toBean, and only the JSON of that result
         // reaches the notification.
         String json = ExtUtilKt.toJson(BeanUtil.toBean(bean));
         MasterDeviceModel.INSTANCE.notifyPrintTaskSendFailed(json);
      } catch (Exception e) {
         e.printStackTrace();
         e.getMessage();
      }

      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FoodDeliverReminderPrintTask(this.$bean, (kotlin.coroutines.Continuation) completion);
   }
}
