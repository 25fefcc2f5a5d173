/*
 * Defers a call on the stored event until invoked, with the selector fixed at construction
 * choosing the target. Selectors 0 and 1 call into the class from the actions package, 2 and 3
 * into the class imported from the managers package, and any other value into that second class's
 * remaining method.
 */
package net.sydalor.android.triggers;

import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class TriggerEventProvider implements Function0 {
   public final int selector;
   public final com.braze.triggers.events.b_2 triggerEvent;

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            return com.braze.triggers.actions.c_2.c(this.triggerEvent);
         case 1:
            return com.braze.triggers.actions.c_2.d(this.triggerEvent);
         case 2:
            return f_2.e(this.triggerEvent);
         case 3:
            return f_2.b(this.triggerEvent);
         default:
            return f_2.c(this.triggerEvent);
      }
   }

   public TriggerEventProvider(com.braze.triggers.events.b_2 event, int selector) {
      this.selector = selector;
      this.triggerEvent = event;
   }
}
