/*
 * A frame view that inflates its own layout into itself and exposes one card child. The card's
 * corner radius, width and height can be set, and the card is returned as the view to animate.
 * Child lookups go through a lazily created, id-keyed cache, so repeated setters avoid a fresh
 * findViewById each time.
 */
package homework.main.common.ui.placeholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.card.LCardView;

import java.util.HashMap;

public final class PlaceHolderView extends FrameLayout {
   public HashMap viewCache;

   public PlaceHolderView(Context context) {
      super(context, null, 0, 0);
      LayoutInflater.from(context).inflate(R.layout.lf, this);
      ((LCardView)this.findCachedView(R.id.du)).setVisibility(View.VISIBLE);
   }

   /**
    * Each id is looked up once and the result stored. A null result is stored too, but since it
    * cannot be told apart from a miss, each later call runs findViewById again.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public final View getAnimatedView() {
      LCardView container = (LCardView)this.findCachedView(R.id.du);
      return (View)container;
   }

   public final void setCorner(int corner) {
      ((LCardView)this.findCachedView(R.id.du)).setCornerRadius(corner);
   }

   /**
    * Writes directly into the card's existing layout params object instead of assigning new
    * params; setWidth does the same for width.
    */
   public final void setHeight(int height) {
      LCardView container = (LCardView)this.findCachedView(R.id.du);
      container.getLayoutParams().height = height;
   }

   public final void setWidth(int width) {
      LCardView container = (LCardView)this.findCachedView(R.id.du);
      container.getLayoutParams().width = width;
   }
}
