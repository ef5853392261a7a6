/*
 * Click action that opens a PDF page full screen. It takes the bitmap shown in the page ImageView,
 * hands a copy to PdfBigActivity through a static setter, and starts that activity with a scene
 * transition that shares the ImageView under the name pdf_big. It does nothing when the holder's
 * context is not an Activity.
 */
package app.pdf.view;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenrozo.business.document.detail.PdfBigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Opens the tapped page in PdfBigActivity with a shared-element transition
public final class OpenPdfBigAction extends Lambda implements Function1 {
   public final PdfPageViewHolder holder;
   public final ImageView imageView;

   public OpenPdfBigAction(ImageView imageView, PdfPageViewHolder holder, PdfRenderResult result) {
      super(1);
      this.imageView = imageView;
      this.holder = holder;
   }

   @Override
   public Object invoke(Object arg) {
      View view = (View)arg;
      Context context = this.holder.context;
      Activity activity;
      if (context instanceof Activity) {
         activity = (Activity)context;
      } else {
         activity = null;
      }

      if (activity != null) {
         Drawable drawable = this.imageView.getDrawable();
         int width = drawable.getIntrinsicWidth();
         int height = drawable.getIntrinsicHeight();
         Bitmap bitmap;
         if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            // When the intrinsic size matches, the backing bitmap is reused as is; otherwise it is
            // rescaled to the intrinsic width and height.
            if (width == bitmapDrawable.getIntrinsicWidth() && height == bitmapDrawable.getIntrinsicHeight()) {
               bitmap = bitmapDrawable.getBitmap();
            } else {
               bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            }
         } else {
            // Other drawables are drawn into a new ARGB_8888 bitmap of their intrinsic size. Their
            // bounds are saved and restored around the draw, so the ImageView's placement of the
            // drawable is unchanged.
            Rect bounds = drawable.getBounds();
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(left, top, right, bottom);
         }

         // The copy is immutable and separate from the displayed bitmap, which the page cache may
         // recycle once the row is released.
         PdfBigActivity.Companion.setPdfBitmap(bitmap.copy(bitmap.getConfig(), false));
         // The target activity's shared view must carry the same transition name for the animation
         // to link the two.
         Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity)this.holder.context, this.imageView, "pdf_big").toBundle();
         activity.startActivity(new Intent(this.holder.context, PdfBigActivity.class), options);
      }

      return Unit.INSTANCE;
   }
}
