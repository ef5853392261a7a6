/*
 * Unwraps Event values and passes each event's content to a callback at most once. Later
 * deliveries of an already handled event, and events whose content is null, are dropped.
 */
package app.zenrilio.select;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumableObserver<T> implements Observer {
   public final Function1<T, Unit> callback;

   // Hands the event's content to the callback only the first time it is seen.
   @Override
   public void onChanged(Object value) {
      Event event = (Event) value;
      if(event != null) {
         Object content;
         if(event.getHandled()) {
            content = null;
         } else {
            // The event is marked before the callback runs, so a second delivery of this Event
            // finds it handled and passes nothing on.
            event.setHandled(true);
            content = event.getContent();
         }
         if(content != null) {
            Unit result = this.callback.invoke((T) content);
         }
      }

   }

   public ConsumableObserver(Function1<? super T, Unit> function1) {
      this.callback = (Function1<T, Unit>) function1;
   }
}
