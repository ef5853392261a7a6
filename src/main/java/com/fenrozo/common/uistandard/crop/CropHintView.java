/*
 * A text view whose measured width can be capped: when widthAtMost is positive, onMeasure swaps
 * the parent's width spec for an at-most spec of that size, then runs the normal text measurement.
 */
package com.fenrozo.common.uistandard.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class CropHintView extends AppCompatTextView {
   public int widthAtMost;

   public CropHintView(Context context) {
      this(context, null, 0);
   }

   public CropHintView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CropHintView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthSpec = widthMeasureSpec;
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST
      if (this.widthAtMost > 0) {
         // For example, widthAtMost 200 yields AT_MOST 200, so the text lays out no wider than 200
         // px even if the parent passed EXACTLY or UNSPECIFIED; zero or negative leaves the
         // parent's spec untouched.
         widthSpec = View.MeasureSpec.makeMeasureSpec(this.widthAtMost, Integer.MIN_VALUE);
      }

      super.onMeasure(widthSpec, heightMeasureSpec);
   }

   public final void setWidthAtMost(int widthAtMost) {
      // No requestLayout here, so a new cap only takes effect on the next measure pass.
      this.widthAtMost = widthAtMost;
   }
}
