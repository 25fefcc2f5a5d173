/*
 * Defers one of two calls on the stored actions object until invoked: selector 0 takes the first
 * call, and every other selector the second.
 */
package net.sydalor.android.triggers;

import kotlin.jvm.functions.Function0;

public final class TriggerActionProvider implements Function0 {
   public final int selector;
   public final com.braze.triggers.actions.c_2 triggerActions;

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            return com.braze.triggers.actions.c_2.a(this.triggerActions);
         default:
            return com.braze.triggers.actions.c_2.b(this.triggerActions);
      }
   }

   public TriggerActionProvider(com.braze.triggers.actions.c_2 actions, int selector) {
      this.selector = selector;
      this.triggerActions = actions;
   }
}
