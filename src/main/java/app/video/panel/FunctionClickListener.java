/*
 * Adapts a Kotlin Function1 to a click listener, passing the clicked view and discarding the
 * function's result.
 */
package app.video.panel;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
   public final Function1 action;

   public FunctionClickListener(Function1 action) {
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      this.action.invoke(view);
   }
}
