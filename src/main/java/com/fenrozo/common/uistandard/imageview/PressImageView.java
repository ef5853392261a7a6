/*
 * An image view that wraps each image it receives so touches give visual feedback. Each image
 * setter either ends in setImageDrawable or loads the drawable itself, then stores the result as
 * originalDrawable. It then builds either a RippleDrawable in pressColor or a StateListDrawable
 * whose extra states show a second copy, tinted with pressColor or drawn at half alpha. The
 * constructor reads the modes and color from attributes and wraps any drawable already set.
 */
package com.fenrozo.common.uistandard.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import androidx.core.content.ContextCompat;

public final class PressImageView extends AppCompatImageView {
    /**
     * Chosen when the pressed copy is built: true fades it to alpha 127, false tints it with
     * pressColor.
     */
    public boolean alphaMode;
    public Drawable originalDrawable;
    /**
     * Set only from the styleable attribute at construction; when true, images are wrapped in a
     * ripple and no pressed copy is made.
     */
    public boolean rippleMode;
    public Drawable pressedDrawable;
    /**
     * When this is 0, setImageDrawable skips all wrapping.
     */
    public int pressColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.bn);

    // Shows a tinted (or half-transparent) copy of the drawable for pressed, focused, disabled and selected states.
    public final void applyPressState() {
        // Without an original drawable nothing is wrapped and the current image stays as it is.
        if (this.originalDrawable != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            Drawable drawable = this.pressedDrawable;
            if (drawable != null) {
                if (this.alphaMode) {
                    // mutate() gives the copy its own state, so the alpha or filter does not
                    // spread to drawables sharing its constant state, the original included.
                    drawable.mutate().setAlpha(127);
                } else {
                    // SRC_ATOP paints pressColor only over the drawable's non-transparent pixels,
                    // so the copy keeps its shape.
                    drawable.mutate().setColorFilter(new PorterDuffColorFilter(this.pressColor, PorterDuff.Mode.SRC_ATOP));
                }
                stateListDrawable.addState(new int[]{16842919}, drawable);
                stateListDrawable.addState(new int[]{16842908}, drawable);
                stateListDrawable.addState(new int[]{-16842910}, drawable);
                stateListDrawable.addState(new int[]{16842913}, drawable);
            }
            // StateListDrawable uses the first matching entry, and the empty set matches every
            // state, so this fallback must be added last. When pressedDrawable is null, this is
            // the only entry and pressing shows no change.
            stateListDrawable.addState(new int[0], this.originalDrawable);
            // Padding is read before the swap and written back after it, so it is the same
            // afterwards.
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            super.setImageDrawable(stateListDrawable);
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public final void applyRipple() {
        Drawable drawable = this.originalDrawable;
        if (drawable != null) {
            // No mask layer is given; the ripple in pressColor is drawn over the original drawable
            // as its content.
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(this.pressColor), drawable, null);
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            super.setImageDrawable(rippleDrawable);
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Does not rebuild the current image; the new mode applies from the next image set.
     */
    public final void setAlphaMode(boolean alphaMode) {
        this.alphaMode = alphaMode;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Wrapping with the context's resources lets the bitmap drawable use the display density;
        // the normal drawable path then applies.
        setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
        Logger.d("PressImageView", "setImageBitmap");
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A pressColor of 0 turns off wrapping, so the drawable is shown as given and
        // originalDrawable is left unchanged.
        if (this.pressColor == 0) {
            super.setImageDrawable(drawable);
        } else {
            boolean z = this.rippleMode;
            this.originalDrawable = drawable;
            if (z) {
                applyRipple();
            } else {
                // The pressed copy is a fresh drawable from the same constant state. A drawable
                // without a constant state yields no copy, so only the normal state is added.
                Drawable.ConstantState constantState = drawable != null ? drawable.getConstantState() : null;
                this.pressedDrawable = constantState != null ? constantState.newDrawable() : null;
                applyPressState();
            }
            Logger.d("PressImageView", "setImageDrawable");
        }
    }

    @Override
    public void setImageResource(int i) {
        // Unlike setImageDrawable, this path does not check pressColor, so it always wraps.
        this.originalDrawable = ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), i);
        if (this.rippleMode) {
            applyRipple();
        } else {
            // A second load gives a separate object for the pressed state, and the mutate() in
            // applyPressState keeps its tint off the first.
            this.pressedDrawable = ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), i);
            applyPressState();
        }
        Logger.d("PressImageView", "setImageResource");
    }

    @Override
    public void setImageURI(Uri uri) {
        Bitmap bitmap;
        if (uri != null) {
            // Decodes on the calling thread; any failure is logged and leaves the current image as
            // it is. A null uri does nothing.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(BaseApplication.Companion.getInstance().getContentResolver(), uri);
            } catch (Exception e) {
                Logger.e("PressImageView", "setImageURI error: ", e);
                bitmap = null;
            }
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
            Logger.d("PressImageView", "setImageURI");
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    public PressImageView(Context context) {
        this(context, null);
    }

    public PressImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PressImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Styleable index 1 is the press color, with the same default as the field; index 0 is
        // alphaMode and index 2 is rippleMode.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PressImageView);
            this.pressColor = obtainStyledAttributes.getColor(1, ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.bn));
            this.alphaMode = obtainStyledAttributes.getBoolean(0, false);
            this.rippleMode = obtainStyledAttributes.getBoolean(2, false);
            obtainStyledAttributes.recycle();
        }
        // If the superclass constructor set a drawable, pressColor was still 0 at that point
        // (field initializers run after super), so the drawable went in unwrapped. It is read back
        // here and wrapped now that the attributes are known.
        this.originalDrawable = getDrawable();
        if (this.rippleMode) {
            applyRipple();
        } else {
            Drawable drawable = getDrawable();
            Drawable.ConstantState constantState = drawable != null ? drawable.getConstantState() : null;
            this.pressedDrawable = constantState != null ? constantState.newDrawable() : null;
            applyPressState();
        }
    }
}
