/*
 * Binds one chapter row. Views are looked up by id inside the row and cached. On bind, the row
 * container gets a ripple background and a press-bounce click handler that forwards to the item's
 * callback. The title text is then set, and one secondary text view is always hidden.
 */
package app.document.chapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.homework.solve.R;

import com.fenrozo.business.document.chapter.PdfChapterViewItem;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.view.effect.ViewUtils;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class ChapterViewHolder extends BaseViewHolder2 implements LayoutContainer {
   public HashMap viewCache;
   public final View itemView;

   /**
    * Lazily creates the id-to-view cache and calls findViewById only on a miss, so rebinding a
    * recycled holder reuses earlier lookups; it returns null when the holder has no item view.
    */
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View containerView = this.itemView;
         if (containerView == null) {
            return null;
         }

         view = containerView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onBindItem(AdapterItem e) {
      PdfChapterViewItem item = (PdfChapterViewItem) e;
      // A null item leaves the row exactly as it was last bound.
      if (item != null) {
         ViewGroup container = (ConstraintLayout) this.findViewCached(R.id.z3);
         if (container != null) {
            // When the drawable cannot be loaded, the background is cleared to null instead of
            // wrapping a missing drawable.
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.ed);
            container.setBackground(drawable != null ? ViewUtils.rippleBackground(drawable, null, 1) : null);
         }

         ConstraintLayout layout = (ConstraintLayout) this.findViewCached(R.id.z3);
         if (layout != null) {
            // The listener holds this item, so each bind replaces the handler and a recycled row
            // never fires the previous item's callback.
            ViewUtils.bounceOnPress(layout, new ChapterClickListener(item));
         }

         TextView title = (TextView) this.findViewCached(R.id.a9e);
         if (title != null) {
            title.setText(item.getTitle());
         }

         // Hidden on every bind, so this view stays hidden whatever state a recycled row was left
         // in.
         ViewUtils.setVisibility((TextView) this.findViewCached(R.id.a97), View.GONE);
      }

   }

   public ChapterViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
   }

   @Override
   public View getContainerView() {
      return this.itemView;
   }
}
