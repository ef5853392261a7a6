/*
 * A title bar that inflates its own layout, reads its icons, texts, colours and flags from XML
 * attributes, and fills in its left, title and right areas. Public setters change one part and
 * then call refreshContent and layoutTitle, which decide between right text and right icons and
 * pad the title away from the side areas. Child views are fetched through findCachedView, and
 * every setter relies on the layout having been inflated in the constructor. Click handlers are
 * Kotlin functions wrapped into listeners by EventReporter.toClickListener.
 */
package com.fenrozo.common.uistandard.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.textview.PressTextView;

import app.base.BaseApplication;
import app.keyboard.TouchDelegateHelper;
import app.view.effect.ViewUtils;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonToolBar extends FrameLayout {
    /**
     * Width and height used by layoutTitle as extra room beside the side areas; 0 means use the
     * default of 32 dp and 36 dp.
     */
    public int iconHeight;
    public int iconWidth;
    /**
     * Created on the first findCachedView call; maps boxed view ids to views.
     */
    public HashMap viewCache;
    public String titleText = "";
    public boolean lightStyle;
    public Boolean leftIconDefault;
    /**
     * A null or empty value counts as unset, and refreshContent then shows the right icons.
     */
    public String rightText;
    public boolean rightIconAlphaMode;
    public boolean rightSecondIconAlphaMode;
    public Drawable leftIcon;
    public Drawable rightIcon;
    public boolean marginMode;
    public Drawable rightSecondIcon;
    public boolean boldTitle;
    public Integer titleColor;
    public Integer rightTextSize;
    public Integer rightTextColor;
    public boolean noStatusBarPadding;

    /**
     * Read only when layoutTitle's posted task runs, so it takes effect on the next layoutTitle
     * call.
     */
    public final void setMarginMode(boolean marginMode) {
        this.marginMode = marginMode;
    }

    // Looks up child views by id once and caches them.
    public View findCachedView(int i) {
        // HashMap.get returns null for a stored null too, so an id that findViewById did not find
        // is searched again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public final ImageView getLeftImageView() {
        return (PressImageView) findCachedView(R.id.o7);
    }

    public final LinearLayout getLeftLayout() {
        return (LinearLayout) findCachedView(R.id.q1);
    }

    public final PressTextView getRightText() {
        return (PressTextView) findCachedView(R.id.a_3);
    }

    // Shows the right text if set, otherwise the right icons.
    public final void refreshContent() {
        // Right text wins over the right icons, but this path does not hide icons that an earlier
        // call showed.
        PressTextView textView = (PressTextView) findCachedView(R.id.a_3);
        String str = this.rightText;
        // Empty text is folded into null so both cases take the icon path below.
        if (str != null) {
            if (str.length() <= 0) {
                str = null;
            }
        }
        if (str != null) {
            Number number = this.rightTextSize;
            ViewUtils.setVisibility(textView, View.VISIBLE);
            textView.setText(str);
            // The size and colour are applied together, and only when a size is set.
            if (number != null) {
                textView.setStateColors(number.intValue(), this.rightTextColor, null);
            }
            // Enlarges the text's touch area by 12 on each side, measured against the enclosing
            // frame.
            TouchDelegateHelper.getInstance(textView, (FrameLayout) findCachedView(R.id.t4)).expandTouchArea(12.0f, 12.0f, 12.0f, 12.0f);
        } else {
            // With no first right icon, the first slot is hidden, and the second slot is hidden
            // below as well, even if a second icon is set.
            Drawable drawable = this.rightIcon;
            if (drawable != null) {
                ViewUtils.setVisibility((RelativeLayout) findCachedView(R.id.yp), View.VISIBLE);
                ((PressImageView) findCachedView(R.id.ov)).setImageDrawable(drawable);
                Drawable drawable2 = this.rightSecondIcon;
                if (drawable2 != null) {
                    ViewUtils.setVisibility((RelativeLayout) findCachedView(R.id.yq), View.VISIBLE);
                    ((PressImageView) findCachedView(R.id.ow)).setImageDrawable(drawable2);
                    // Returns early so the second slot, which has an icon, is not hidden by the
                    // line after this branch.
                    return;
                }
            } else {
                ViewUtils.setVisibility((RelativeLayout) findCachedView(R.id.yp), View.GONE);
            }
            // Reached when there is no second icon, or no first icon at all.
            ViewUtils.setVisibility((RelativeLayout) findCachedView(R.id.yq), View.GONE);
        }
    }

    /**
     * Stored only; call layoutTitle for the new size to affect the title padding.
     */
    public final void setIconSize(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public final void setLeftIcon(boolean visible, Drawable drawable) {
        ((LinearLayout) findCachedView(R.id.q1)).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((PressImageView) findCachedView(R.id.o7)).setImageDrawable(drawable);
    }

    /**
     * The click target is the whole left area, not only the icon, and its touch area grows by 24
     * on each side within the enclosing frame.
     */
    public final void setLeftIconClick(Function0<Unit> function0) {
        ((LinearLayout) findCachedView(R.id.q1)).setOnClickListener(EventReporter.toClickListener(new LeftIconClickWrapper(function0)));
        TouchDelegateHelper.getInstance((LinearLayout) findCachedView(R.id.q1), (FrameLayout) findCachedView(R.id.t4)).expandTouchArea(24.0f, 24.0f, 24.0f, 24.0f);
    }

    /**
     * Shows the left text if it was gone, sets it, and pads the title again because the left area
     * may have changed width.
     */
    public final void setLeftText(String text) {
        if (((TextView) findCachedView(R.id.a8l)).getVisibility() == View.GONE) {
            ((TextView) findCachedView(R.id.a8l)).setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) findCachedView(R.id.a8l);
        if (textView != null) {
            textView.setText(text);
        }
        layoutTitle();
    }

    /**
     * A null alpha flag turns alpha mode off, while setRightIcon$default with the flag omitted
     * passes true. The drawable is stored, then refreshContent shows or hides the icon slots and
     * layoutTitle pads the title again.
     */
    public final void setRightIcon(Drawable drawable, Boolean bool) {
        PressImageView pressImageView = (PressImageView) findCachedView(R.id.ov);
        if (pressImageView != null) {
            boolean z = false;
            if (bool != null) {
                z = bool.booleanValue();
            }
            pressImageView.setAlphaMode(z);
        }
        this.rightIcon = drawable;
        refreshContent();
        layoutTitle();
    }

    /**
     * The listener goes on the first icon's container, and its touch area grows by 12 on each
     * side.
     */
    public final void setRightIconClick(Function0<Unit> function0) {
        ((RelativeLayout) findCachedView(R.id.yp)).setOnClickListener(EventReporter.toClickListener(new RightIconClickWrapper(function0)));
        TouchDelegateHelper.getInstance((RelativeLayout) findCachedView(R.id.yp), (FrameLayout) findCachedView(R.id.t4)).expandTouchArea(12.0f, 12.0f, 12.0f, 12.0f);
    }

    /**
     * Changes the visibility of only the child found by tag inside the first right icon container;
     * the child looked up by id -1000 is used only in the log lines.
     */
    public final void setRightIconPrefixVisibility(int i) {
        View view;
        ImageView imageView;
        Logger.d("CommonToolBar", "setRightIconPrefixVisibility visibility:" + i);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.yp);
        if (relativeLayout != null) {
            view = relativeLayout.findViewById(-1000);
        } else {
            view = null;
        }
        ImageView imageView2 = (ImageView) view;
        RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(R.id.yp);
        if (relativeLayout2 != null) {
            imageView = (ImageView) relativeLayout2.findViewWithTag("h_in_app.red.dot");
        } else {
            imageView = null;
        }
        Logger.d("CommonToolBar", "setRightIconPrefixVisibility, right_icon_relati:" + ((RelativeLayout) findCachedView(R.id.yp)) + ", imgvById:" + imageView2);
        Logger.d("CommonToolBar", "setRightIconPrefixVisibility, right_icon_relati:" + ((RelativeLayout) findCachedView(R.id.yp)) + ", imgvByTag:" + imageView);
        if (imageView != null) {
            imageView.setVisibility(i);
        }
        layoutTitle();
    }

    /**
     * Takes a View visibility constant and, unlike setRightIconVisible, checks the container for
     * null.
     */
    public final void setRightIconVisiblity(int visibility) {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.yp);
        if (relativeLayout != null) {
            relativeLayout.setVisibility(visibility);
        }
    }

    public final void setRightIconVisible(boolean visible) {
        ((RelativeLayout) findCachedView(R.id.yp)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same steps as setRightIcon, for the second right icon slot.
     */
    public final void setRightSecondIcon(Drawable drawable, Boolean bool) {
        PressImageView pressImageView = (PressImageView) findCachedView(R.id.ow);
        if (pressImageView != null) {
            boolean z = false;
            if (bool != null) {
                z = bool.booleanValue();
            }
            pressImageView.setAlphaMode(z);
        }
        this.rightSecondIcon = drawable;
        refreshContent();
        layoutTitle();
    }

    public final void setRightSecondIconClick(Function0<Unit> function0) {
        ((RelativeLayout) findCachedView(R.id.yq)).setOnClickListener(EventReporter.toClickListener(new RightSecondIconClickWrapper(function0)));
        TouchDelegateHelper.getInstance((RelativeLayout) findCachedView(R.id.yq), (FrameLayout) findCachedView(R.id.t4)).expandTouchArea(12.0f, 12.0f, 12.0f, 12.0f);
    }

    public final void setRightSecondIconVisible(boolean visible) {
        ((RelativeLayout) findCachedView(R.id.yq)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setRightTextClick(Function0<Unit> function0) {
        ((PressTextView) findCachedView(R.id.a_3)).setOnClickListener(EventReporter.toClickListener(new RightTextClickWrapper(function0)));
    }

    public final void setRightTextVisible(boolean visible) {
        ((PressTextView) findCachedView(R.id.a_3)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setLeftText, this does not call layoutTitle, because the title padding depends only
     * on the side areas.
     */
    public final void setTitle(String title) {
        if (((TextView) findCachedView(R.id.aaj)).getVisibility() == View.GONE) {
            ((TextView) findCachedView(R.id.aaj)).setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) findCachedView(R.id.aaj);
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * The mask 6 selects the defaults for both the attribute set and the style argument.
     */
    public CommonToolBar(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * The mask 4 selects the default style argument of 0.
     */
    public CommonToolBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CommonToolBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.titleText = "";
        // Defaults used when no attribute set is given; the attribute block below replaces them.
        this.lightStyle = true;
        this.leftIconDefault = false;
        this.rightText = "";
        this.rightIconAlphaMode = true;
        this.rightSecondIconAlphaMode = true;
        if (attributeSet != null) {
            // These indices must match the attribute order in R.styleable.CommonToolBar.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CommonToolBar);
            this.leftIcon = obtainStyledAttributes.getDrawable(0);
            this.rightIcon = obtainStyledAttributes.getDrawable(3);
            this.marginMode = obtainStyledAttributes.getBoolean(1, false);
            this.rightSecondIcon = obtainStyledAttributes.getDrawable(6);
            this.titleText = obtainStyledAttributes.getString(11);
            this.rightText = obtainStyledAttributes.getString(7);
            this.boldTitle = obtainStyledAttributes.getBoolean(12, true);
            // Colour defaults are resolved through the application context rather than the given
            // context.
            this.titleColor = Integer.valueOf(obtainStyledAttributes.getColor(13, ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j0)));
            this.rightTextSize = Integer.valueOf(obtainStyledAttributes.getColor(8, ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.b0)));
            this.rightTextColor = Integer.valueOf(obtainStyledAttributes.getColor(9, ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.b6)));
            this.leftIconDefault = Boolean.valueOf(obtainStyledAttributes.getBoolean(10, false));
            this.lightStyle = obtainStyledAttributes.getBoolean(14, true);
            this.rightIconAlphaMode = obtainStyledAttributes.getBoolean(4, true);
            this.rightSecondIconAlphaMode = obtainStyledAttributes.getBoolean(5, true);
            this.noStatusBarPadding = obtainStyledAttributes.getBoolean(2, false);
            // The TypedArray must be recycled once all values are read.
            obtainStyledAttributes.recycle();
        }
        // Inflates the layout and attaches it to this view; each findCachedView call below needs
        // this to have happened first.
        LayoutInflater.from(context).inflate(R.layout.ln, this, true);
        // Unless the flag is set, pushes the content below the status bar by padding the top by
        // the status bar height.
        if (!this.noStatusBarPadding) {
            ((LinearLayout) findCachedView(R.id.q3)).setPadding(0, ViewUtils.getStatusBarHeight(context), 0, 0);
        }
        // The views are null-checked here, though later lines in this constructor cast and use
        // them directly.
        PressImageView pressImageView = (PressImageView) findCachedView(R.id.o7);
        if (pressImageView != null) {
            pressImageView.setAlphaMode(true);
        }
        PressImageView pressImageView2 = (PressImageView) findCachedView(R.id.ov);
        if (pressImageView2 != null) {
            pressImageView2.setAlphaMode(this.rightIconAlphaMode);
        }
        PressImageView pressImageView3 = (PressImageView) findCachedView(R.id.ow);
        if (pressImageView3 != null) {
            pressImageView3.setAlphaMode(this.rightSecondIconAlphaMode);
        }
        // An explicit left icon makes the left area visible; without one it keeps its layout
        // default unless the default icon applies below.
        Drawable drawable = this.leftIcon;
        if (drawable != null) {
            ViewUtils.setVisibility((LinearLayout) findCachedView(R.id.q1), View.VISIBLE);
            ((PressImageView) findCachedView(R.id.o7)).setImageDrawable(drawable);
        }
        // Attribute getString returns null when the title attribute is missing, so the text is set
        // only when present.
        String str = this.titleText;
        if (str != null) {
            ((TextView) findCachedView(R.id.aaj)).setText(str);
        }
        ((TextView) findCachedView(R.id.aaj)).setTypeface(this.boldTitle ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Light style uses fixed resource colours for the background, title and left text, and
        // ignores titleColor.
        if (this.lightStyle) {
            ((LinearLayout) findCachedView(R.id.q3)).setBackgroundColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jy));
            ((TextView) findCachedView(R.id.aaj)).setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j0));
            TextView textView = (TextView) findCachedView(R.id.a8l);
            LogBuilder.setTextColorFromRes(BaseApplication.Companion, R.color.j0, textView);
            // A built-in left icon is shown only when the default flag is TRUE and no icon came
            // from attributes; a null flag counts as false.
            if (Intrinsics.areEqual(this.leftIconDefault, Boolean.TRUE) && this.leftIcon == null) {
                PressImageView pressImageView4 = (PressImageView) findCachedView(R.id.o7);
                if (pressImageView4 != null) {
                    pressImageView4.setAlphaMode(true);
                }
                ViewUtils.setVisibility((LinearLayout) findCachedView(R.id.q1), View.VISIBLE);
                ((PressImageView) findCachedView(R.id.o7)).setImageResource(R.drawable.qi);
            }
            ((LinearLayout) findCachedView(R.id.q3)).setBackgroundColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jy));
        } else {
            // Other style: the built-in icon differs and the left area gets a start padding of 9
            // dp, rounded to the nearest pixel; at density 2.0 that is (int)(18 + 0.5) = 18 px.
            if (Intrinsics.areEqual(this.leftIconDefault, Boolean.TRUE) && this.leftIcon == null) {
                ViewUtils.setVisibility((LinearLayout) findCachedView(R.id.q1), View.VISIBLE);
                PressImageView pressImageView5 = (PressImageView) findCachedView(R.id.o7);
                if (pressImageView5 != null) {
                    pressImageView5.setAlphaMode(true);
                }
                EventReporter.setPaddingStart((LinearLayout) findCachedView(R.id.q1), (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 9) + 0.5f));
                PressImageView pressImageView6 = (PressImageView) findCachedView(R.id.o7);
                if (pressImageView6 != null) {
                    pressImageView6.setImageResource(R.drawable.ql);
                }
            }
            // Only this style applies titleColor, which holds either the attribute value or its
            // default.
            Integer num = this.titleColor;
            if (num != null) {
                ((TextView) findCachedView(R.id.aaj)).setTextColor(num.intValue());
            }
        }
        // Shows the right text or icons, then pads the title, after all fields are set.
        refreshContent();
        layoutTitle();
    }

    /**
     * Each set bit in the mask replaces an argument with its default: bit 2 gives a null attribute
     * set and bit 4 gives style 0.
     */
    public /* synthetic */ CommonToolBar(Context context, AttributeSet attributeSet, int i, int i3, DefaultConstructorMarker defaultCtorMarker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i);
    }

    /**
     * Bit 2 of the mask means the flag was omitted, and then alpha mode is true.
     */
    public static /* synthetic */ void setRightIcon$default(CommonToolBar commonToolBar, Drawable drawable, Boolean bool, int i) {
        Boolean z;
        if ((i & 2) != 0) {
            z = Boolean.valueOf(true);
        } else {
            z = bool;
        }
        commonToolBar.setRightIcon(drawable, z);
    }

    public static /* synthetic */ void setRightSecondIcon$default(CommonToolBar commonToolBar, Drawable drawable, Boolean bool, int i) {
        Boolean z;
        if ((i & 2) != 0) {
            z = Boolean.valueOf(true);
        } else {
            z = bool;
        }
        commonToolBar.setRightSecondIcon(drawable, z);
    }

    // Keeps the title clear of the left and right icon areas once they are laid out.
    public final void layoutTitle() {
        int i;
        // Fixed sizes are turned into pixels here; the side widths are read later, after layout.
        // At density 3.0 the defaults give (int)(96 + 0.5) = 96 and (int)(108 + 0.5) = 108 px.
        int i2 = this.iconWidth;
        if (i2 == 0) {
            i = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 32) + 0.5f);
        } else {
            i = i2;
        }
        int i3;
        int i4 = this.iconHeight;
        if (i4 == 0) {
            i3 = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 36) + 0.5f);
        } else {
            i3 = i4;
        }
        ((TextView) findCachedView(R.id.aaj)).post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Margin mode sizes the title using the side widths plus the extra room, and
                // aligns it to the start, vertically centred.
                if (CommonToolBar.this.marginMode) {
                    ViewUtils.setLayoutSize((TextView) CommonToolBar.this.findCachedView(R.id.aaj), ((LinearLayout) CommonToolBar.this.findCachedView(R.id.q1)).getWidth() + i, -3, ((FrameLayout) CommonToolBar.this.findCachedView(R.id.yr)).getWidth() + i3, -3);
                    ((TextView) CommonToolBar.this.findCachedView(R.id.aaj)).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    return;
                }
                // Otherwise the same padding goes on both sides so the text stays centred on the
                // whole bar. With a left area 120 px wide, i = 96, an empty right area and i3 =
                // 108, this gives 216 against 108, so both paddings are 216.
                int width = ((LinearLayout) CommonToolBar.this.findCachedView(R.id.q1)).getWidth() + i;
                int width2 = ((FrameLayout) CommonToolBar.this.findCachedView(R.id.yr)).getWidth() + i3;
                // Keeps the larger of the two sides.
                if (width >= width2) {
                    width2 = width;
                }
                // Padding, not layout size, is changed here, so the title view still spans the
                // bar.
                EventReporter.setPaddingStart((TextView) CommonToolBar.this.findCachedView(R.id.aaj), width2);
                EventReporter.setPaddingEnd((TextView) CommonToolBar.this.findCachedView(R.id.aaj), width2);
            }
        });
    }
}
