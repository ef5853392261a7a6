/*
 * Renders pages of one PDF, given by a content Uri, into bitmaps for page rows. openRenderer must
 * succeed first. loadPage then fills LiveData either from the LRU cache or from a render on the IO
 * scheduler that is delivered on the main thread. Results on screen live in resultCache until
 * PdfPageViewHolder moves them back to bitmapCache. release disposes every subscription, recycles
 * all held bitmaps and closes the renderer.
 */
package app.pdf.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.LiveData;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.bytedance.common.utility.Logger;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PdfPageLoader {
   /**
    * Holds up to 10 results of released pages, so scrolling back reuses them instead of rendering
    * again.
    */
   public final BitmapLruCache bitmapCache;
   /**
    * Null until openRenderer succeeds and again after release; while it is null, renderPage yields
    * null.
    */
   public PdfRenderer renderer;
   /**
    * Per-page flag: false when a render is queued, true once its subscription is disposed. It is
    * locked separately because the IO thread reads it.
    */
   public final HashMap<Integer, Boolean> canceledMap;
   public final HashMap<Integer, Disposable> disposables;
   /**
    * Results bound to a view; their bitmaps must stay valid, so they are kept out of the recycling
    * LRU cache.
    */
   public final HashMap<Integer, PdfRenderResult> resultCache;
   public final Uri uri;

   public PdfPageLoader(Uri uri) {
      this.uri = uri;
      this.bitmapCache = new BitmapLruCache(10);
      this.resultCache = new HashMap<>();
      this.disposables = new HashMap<>();
      this.canceledMap = new HashMap<>();
   }

   /**
    * Synchronized because PdfRenderer allows only one open page at a time, and so that release
    * cannot close the renderer in the middle of a render.
    */
   public final synchronized Pair<PdfRenderer.Page, PdfRenderResult> renderPage(int index) {
      Boolean canceled;
      synchronized (this.canceledMap) {
         canceled = this.canceledMap.get(index);
      }
      // A page whose row was released before the IO thread got here is skipped, and no value is
      // emitted.
      if (canceled != null && Intrinsics.areEqual(canceled, true)) {
         Logger.i("PdfParser", "canceled");
         return null;
      } else {
         PdfRenderer renderer = this.renderer;
         PdfRenderer.Page page;
         if (renderer != null) {
            page = renderer.openPage(index);
         } else {
            page = null;
         }

         if (page != null) {
            Logger.i("PdfParser", "opened index:" + index);
            // Scale the page so that its width fills the screen
            double screenWidth = ViewUtils.getScreenWidth(BaseApplication.Companion.getInstance());
            double scale = screenWidth * 1.0D;
            double pageWidth = (double)page.getWidth();
            scale /= pageWidth;
            // For example, a 612 by 792 page on a 1080-pixel-wide screen scales by about 1.765,
            // giving a bitmap of about 1080 by 1397 pixels.
            int width = (int)((double)page.getWidth() * scale);
            int height = (int)((double)page.getHeight() * scale);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // The bitmap is filled with the app colour first, so any areas the page leaves
            // transparent show that colour.
            paint.setColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jy));
            (new Canvas(bitmap)).drawRect(0.0F, 0.0F, (float)width, (float)height, paint);
            // Mode 1 is RENDER_MODE_FOR_DISPLAY; a null clip and transform draw the whole page
            // scaled to fill the bitmap.
            page.render(bitmap, null, null, 1);
            try {
               // Closing the page frees the renderer for the next openPage.
               page.close();
            } catch (Throwable ignored) {
               // A failure to close the page does not affect the rendered bitmap
            }

            return new Pair<>(page, new PdfRenderResult(index, this.uri.toString(), bitmap, height, width));
         } else {
            Logger.i("PdfParser", "currentPage null");
            return null;
         }
      }
   }

   public final void release() {
      Logger.i("PdfParser", "realease");
      // Disposing each pending render marks its page canceled through doOnDispose.
      Iterator<Disposable> disposableIterator = this.disposables.values().iterator();

      while(disposableIterator.hasNext()) {
         Disposable disposable = disposableIterator.next();
         if (!disposable.isDisposed()) {
            disposable.dispose();
         }
      }

      // evictAll recycles the cached pages' bitmaps through entryRemoved. The loop after it
      // recycles the bitmaps still bound to views, which must stop drawing them.
      this.bitmapCache.evictAll();
      Iterator<PdfRenderResult> resultIterator = this.resultCache.values().iterator();

      while(resultIterator.hasNext()) {
         PdfRenderResult result = resultIterator.next();
         result.bitmap.recycle();
      }

      // Closing under the same lock as renderPage waits for any render in progress to finish.
      synchronized (this) {
         if (this.renderer != null) {
            this.renderer.close();
            this.renderer = null;
         }
      }
   }

   /**
    * Returns LiveData that receives the page at most once. A cache hit sets it at once on the
    * calling thread; a fresh render sets it later. It gets no value if the render is canceled,
    * fails or finds no renderer.
    */
   public final LiveData<PdfRenderResult> loadPage(final int index) {
      final MutableLiveData<PdfRenderResult> liveData = new MutableLiveData<>();
      PdfRenderResult cached = this.bitmapCache.get(index);
      if (cached != null) {
         // Removing rather than reading moves the result from the LRU cache into resultCache, so
         // an on-screen bitmap cannot be evicted and recycled.
         this.bitmapCache.remove(index);
         liveData.setValue(cached);
         Logger.i("PdfParser", "hit bitmapcache");
         this.resultCache.put(index, cached);
      } else {
         synchronized (this.canceledMap) {
            // Resets the flag in case an earlier request for this page was canceled.
            this.canceledMap.put(index, false);
         }
         Disposable disposable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter emitter) {
               Pair<PdfRenderer.Page, PdfRenderResult> rendered = PdfPageLoader.this.renderPage(index);
               if (rendered != null) {
                  Object result = rendered.getSecond();
                  ((ObservableEmitter)emitter).onNext(result);
               }

            }
         }).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).doOnDispose(new Action() {
            // A render already past the canceled check still finishes, but its result is no longer
            // delivered.
            @Override
            public final void run() {
               Logger.i("PdfParser", "mCanceledMap[index] = true");
               synchronized (PdfPageLoader.this.canceledMap) {
                  PdfPageLoader.this.canceledMap.put(index, true);
               }
            }
         }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
               PdfRenderResult result = (PdfRenderResult)o;
               liveData.setValue(result);
               PdfPageLoader.this.resultCache.put(index, result);
            }
         }, PdfRenderErrorLogger.INSTANCE);
         this.disposables.put(index, disposable);
      }

      return liveData;
   }

   /**
    * Opens the PDF read-only through the content resolver and returns whether the renderer was
    * created. On failure the descriptor is closed and the renderer field is not assigned.
    */
   public final boolean openRenderer() {
      boolean opened = false;
      ParcelFileDescriptor descriptor = null;
      try {
         descriptor = BaseApplication.Companion.getInstance().getContentResolver().openFileDescriptor(this.uri, "r");
         this.renderer = new PdfRenderer(new ParcelFileDescriptor(descriptor));
         opened = true;
      } catch (Exception e) {
         // The document could not be opened; report failure to the caller
         Logger.i("PdfParser", "openRenderer failed: " + e);
         if (descriptor != null) {
            try {
               descriptor.close();
            } catch (Exception ignored) {
               // Nothing more can be done with a descriptor that fails to close
            }
         }
      }

      return opened;
   }
}
