package app.zenrilio.select;

import i2.p.t;

import l2.o;
import l2.v.b.l;

public final class ConsumableObserver<T> implements t {
   public final l<T, o> callback;

   // Hands the event's content to the callback only the first time it is seen.
   @Override
   public void a(Object value) {
      Event event = (Event) value;
      if(event != null) {
         Object content;
         if(event.hasBeenHandled) {
            content = null;
         } else {
            event.hasBeenHandled = true;
            content = event.content;
         }
         // Null content still uses up the event, but the callback is skipped.
         if(content != null) {
            o result = this.callback.a((T) content);
         }
      }

   }

   public ConsumableObserver(l<? super T, o> function1) {
      this.callback = (l<T, o>) function1;
   }
}
