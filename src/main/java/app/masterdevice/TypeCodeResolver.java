/*
 * Kotlin Function2 whose invoke casts the first argument to String, narrows the second Number to
 * int and delegates to SelloutStatusHelper.getSelloutDetail.
 */
package app.masterdevice;

public final class TypeCodeResolver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final TypeCodeResolver INSTANCE = new TypeCodeResolver();

   public TypeCodeResolver() {
      super(2);
   }

   @Override
   public Object invoke(Object typeArg, Object codeArg) {
      String type = (String) typeArg;
      int code = ((Number) codeArg).intValue();
      return SelloutStatusHelper.getSelloutDetail(type, code);
   }
}
