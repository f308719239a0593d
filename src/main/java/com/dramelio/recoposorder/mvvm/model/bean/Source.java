/*
 * Wraps one source IP string that is set at construction and can be replaced later; the value is
 * not checked.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

public class Source {
   private String sourceIp;

   public Source(String sourceIp) {
      this.sourceIp = sourceIp;
   }

   public final String getSourceIp() {
      return this.sourceIp;
   }

   public final void setSourceIp(String str) {
      this.sourceIp = str;
   }
}
