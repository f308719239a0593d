/*
 * Two-argument function object that forwards a String type and the int value of a Number code to
 * SelloutStatusHelper.getSelloutDetail, returning its result unchanged.
 */
package app.masterdevice;

public final class TypeCodeLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final TypeCodeLookup INSTANCE = new TypeCodeLookup();

   public TypeCodeLookup() {
      super(2);
   }

   @Override
   public Object invoke(Object typeArg, Object codeArg) {
      String type = (String) typeArg;
      int code = ((Number) codeArg).intValue();
      return SelloutStatusHelper.getSelloutDetail(type, code);
   }
}
