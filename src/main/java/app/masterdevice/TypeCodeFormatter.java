/*
 * Two-argument Kotlin function object that casts its arguments to a String type and a Number code
 * and returns SelloutStatusHelper.getSelloutDetail for them; other argument types throw
 * ClassCastException.
 */
package app.masterdevice;

public final class TypeCodeFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final TypeCodeFormatter INSTANCE = new TypeCodeFormatter();

   public TypeCodeFormatter() {
      super(2);
   }

   @Override
   public Object invoke(Object typeArg, Object codeArg) {
      String type = (String) typeArg;
      int code = ((Number) codeArg).intValue();
      return SelloutStatusHelper.getSelloutDetail(type, code);
   }
}
