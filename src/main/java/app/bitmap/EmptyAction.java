/*
 * No-op RxJava Action, used as the dispose callback on a push-triggered load.
 */
package app.bitmap;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
   public static final EmptyAction INSTANCE = new EmptyAction();

   @Override
   public final void run() {
   }
}
