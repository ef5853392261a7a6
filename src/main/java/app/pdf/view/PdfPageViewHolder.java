/*
 * Holder for one PDF page row. bind observes the item's page LiveData from its PdfPageLoader,
 * using the view's lifecycle owner; the observer shows and sizes the bitmap and makes a click open
 * the page full screen. onDeferredBind reverses this: it clears the image, cancels a pending
 * render, moves a shown result into the loader's LRU cache, stops observing and installs the no-op
 * listener.
 */
package app.pdf.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import tracking.report.EventReporter;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;

import com.fenrozo.business.document.widget.PdfPageViewItem;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.disposables.Disposable;

public final class PdfPageViewHolder extends BaseViewHolder2 {
   /**
    * The page LiveData from the latest bind, kept so that onDeferredBind can remove the observer.
    */
   public LiveData<PdfRenderResult> liveData;
   public Observer<PdfRenderResult> observer = new Observer() {
      @Override
      public void onChanged(Object o) {
         PdfRenderResult result = (PdfRenderResult)o;
         if (result != null) {
            View view = PdfPageViewHolder.this.itemView.findViewById(R.id.ol);
            if (view != null) {
               ImageView imageView = (ImageView)view;
               imageView.setImageBitmap(result.bitmap);
               ViewGroup.LayoutParams params = imageView.getLayoutParams();
               // The ImageView is sized to the rendered pixel size, for example 1080 by 1397, so
               // the row matches the page.
               params.height = result.height;
               params = imageView.getLayoutParams();
               params.width = result.width;
               PdfPageViewHolder.this.itemView.setOnClickListener(EventReporter.toClickListener(new OpenPdfBigAction(imageView, PdfPageViewHolder.this, result)));
            }
         }

      }
   };

   public PdfPageViewHolder(View view) {
      super(view);
   }

   @Override
   public void bind(AdapterItem adapterItem) {
      PdfPageViewItem item = (PdfPageViewItem)adapterItem;
      if (item != null) {
         // Without a lifecycle owner for the view's context, nothing is loaded or observed.
         LifecycleOwner lifeCallback = EventReporter.findLifecycleOwner(this.itemView.getContext());
         if (lifeCallback != null) {
            this.liveData = item.getPdfParser().loadPage(item.getPageIndex());
            LiveData<PdfRenderResult> current = this.liveData;
            if (current != null) {
               current.observe(lifeCallback, this.observer);
            }
         }
      }
   }

   @Override
   public void onDeferredBind() {
      // The image is cleared before the result goes to the LRU cache, so the view no longer draws
      // a bitmap that a later eviction would recycle.
      View view = this.itemView.findViewById(R.id.ol);
      if (view != null) {
         ((ImageView)view).setImageDrawable(null);
      }

      PdfPageViewItem item = (PdfPageViewItem)this.item;
      if (item != null) {
         PdfPageLoader loader = item.getPdfParser();
         if (loader != null) {
            PdfPageViewItem currentItem = (PdfPageViewItem)this.item;
            int index;
            if (currentItem != null) {
               index = currentItem.getPageIndex();
            } else {
               index = -1;
            }

            // Disposing makes the loader mark this page canceled, so a render that has not yet
            // started is skipped.
            Disposable disposable = loader.disposables.get(index);
            if (disposable != null) {
               disposable.dispose();
            }

            loader.disposables.remove(index);
            PdfRenderResult result = loader.resultCache.get(index);
            if (result != null) {
               // The LRU cache keeps at most 10 released pages, so a page that is soon shown again
               // comes back without rendering.
               PdfRenderResult previous = loader.bitmapCache.put(index, result);
            }

            loader.resultCache.remove(index);
         }
      }

      LiveData<PdfRenderResult> current = this.liveData;
      if (current != null) {
         current.removeObserver(this.observer);
      }

      this.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
   }
}
