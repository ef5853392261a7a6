package app.video.panel;

import android.view.View;

import l2.v.b.l;

public final class FunctionClickListener implements View.OnClickListener {
   public final l action;

   public FunctionClickListener(l action) {
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      // Nothing is throttled; every click, even with a null view, reaches the action.
      this.action.a(view);
   }
}
