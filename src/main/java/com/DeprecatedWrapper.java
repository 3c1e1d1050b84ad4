/*
 * Adds nothing to DeserializerContext: each constructor hands its arguments straight to the
 * parent, and the one-argument form supplies Policy.defaultPolicy().
 */
package com;

@Deprecated
public class DeprecatedWrapper extends DeserializerContext {
   public DeprecatedWrapper(String text) {
      this(text, Policy.defaultPolicy());
   }

   public DeprecatedWrapper(String text, Policy policy) {
      super(text, policy);
   }

   public DeprecatedWrapper(String text, Policy policy, int mode) {
      super(text, policy, mode);
   }

   public DeprecatedWrapper(char[] buffer, int length, Policy policy, int mode) {
      super(buffer, length, policy, mode);
   }
}
