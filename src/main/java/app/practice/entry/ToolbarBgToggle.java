package app.practice.entry;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.base.BaseApplication;
import app.common.EventReporter;
import app.homework.solve.R;

import l2.o;
import l2.v.b.l;

/**
 * Toolbar fade callback. true puts a solid color on the background view; false sets a drawable on
 * it instead.
 */
public final class ToolbarBgToggle extends l2.v.c.k implements l {
   public final PracticeHomeFragment owner;

   public ToolbarBgToggle(PracticeHomeFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object a(Object value) {
      // The argument has to be a non-null Boolean; unboxing throws otherwise.
      boolean isVisible = ((Boolean)value).booleanValue();
      View background;
      if(isVisible) {
         background = this.owner._$_findCachedViewById(R.id.abh);
         if(background != null) {
            background.setBackgroundColor(EventReporter.getColor(R.color.jy));
         }
      } else {
         background = this.owner._$_findCachedViewById(R.id.abh);
         Drawable drawable = EventReporter.getDrawable(R.drawable.su, BaseApplication.Companion.getInfo());
         background.setBackground(drawable);
      }

      return o.a;
   }
}
