/*
 * Callback taking a Boolean that swaps the background of the owner fragment's abh view: true sets
 * color jy, and false sets drawable su, loaded through the application instance.
 */
package app.practice.entry;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.homework.solve.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToolbarBgToggle extends Lambda implements Function1 {
   /**
    * Fragment whose cached view lookup supplies the view to restyle.
    */
   public final PracticeHomeFragment owner;

   public ToolbarBgToggle(PracticeHomeFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object value) {
      // The argument is unboxed directly, so it must be a non-null Boolean or this throws.
      boolean isVisible = ((Boolean)value).booleanValue();
      View background;
      if(isVisible) {
         background = this.owner._$_findCachedViewById(R.id.abh);
         if(background != null) {
            background.setBackgroundColor(EventReporter.getColor(R.color.jy));
         }
      } else {
         background = this.owner._$_findCachedViewById(R.id.abh);
         Drawable drawable = EventReporter.getDrawable(R.drawable.su, BaseApplication.Companion.getInstance());
         background.setBackground(drawable);
      }

      return Unit.INSTANCE;
   }
}
