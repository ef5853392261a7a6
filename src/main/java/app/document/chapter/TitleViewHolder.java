/*
 * Binds the header row of the chapter list. Title and subtitle are shown with their text when
 * non-empty and hidden when null or empty. View lookups are cached by id, as in the chapter row
 * holder.
 */
package app.document.chapter;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.fenrozo.business.document.chapter.PdfChapterTitleViewItem;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.view.effect.ViewUtils;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class TitleViewHolder extends BaseViewHolder2 implements LayoutContainer {
   public HashMap viewCache;
   public final View itemView;

   /**
    * Builds the cache on first use and calls findViewById only on a miss; it returns null when the
    * holder has no item view.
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
      PdfChapterTitleViewItem item = (PdfChapterTitleViewItem) e;
      // A null item leaves the views as they were last bound.
      if (item != null) {
         CharSequence title = item.getTitle();
         // An empty title hides the view instead of showing a blank line.
         if (title == null || title.length() == 0) {
            ViewUtils.setVisibility((TextView) this.findViewCached(R.id.aaj), View.GONE);
         } else {
            TextView titleView = (TextView) this.findViewCached(R.id.aaj);
            if (titleView != null) {
               // Visibility is set back explicitly because a recycled holder may have had this
               // view hidden by an earlier bind.
               titleView.setVisibility(View.VISIBLE);
               titleView.setText(item.getTitle());
            }
         }

         CharSequence subtitle = item.getSubtitle();
         // Same rule as the title: a null or empty subtitle hides its view, and any other text
         // makes it visible again.
         if (subtitle == null || subtitle.length() == 0) {
            ViewUtils.setVisibility((TextView) this.findViewCached(R.id.a7i), View.GONE);
         } else {
            TextView subtitleView = (TextView) this.findViewCached(R.id.a7i);
            if (subtitleView != null) {
               subtitleView.setVisibility(View.VISIBLE);
               subtitleView.setText(item.getSubtitle());
            }
         }
      }

   }

   public TitleViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
   }

   @Override
   public View getContainerView() {
      return this.itemView;
   }
}
