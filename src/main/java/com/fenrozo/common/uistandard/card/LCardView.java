package com.fenrozo.common.uistandard.card;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * A card: its children stack vertically (unless the layout sets an orientation), it is clipped to
 * rounded corners and casts a shadow of the given size. Corner radius and shadow size are in px.
 */
public class LCardView extends LinearLayout {

    public int cornerRadius;
    public int shadowSize;

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
        this.cornerRadius = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public final void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        invalidateOutline();
    }

    public final int getCornerRadius() {
        return this.cornerRadius;
    }

    /** The shadow is the card's elevation; 0 draws it flat. */
    public final void setShadowSize(int size) {
        this.shadowSize = size;
        setElevation(size);
    }

    public final int getShadowSize() {
        return this.shadowSize;
    }
}
