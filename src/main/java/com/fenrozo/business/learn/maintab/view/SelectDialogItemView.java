/*
 * Inflates a selectable row, a text view plus an icon, into this FrameLayout, and exposes setText
 * and setSelect to fill and mark it. Views are found through a lazily built id-to-view cache, so
 * repeated setSelect calls do not search the hierarchy again.
 */
package com.fenrozo.business.learn.maintab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.homework.solve.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectDialogItemView extends FrameLayout {
    public HashMap _$_findViewCache;

    public SelectDialogItemView(Context context) {
        // Mask 6 sets bits 2 and 4, so the marker constructor substitutes a null AttributeSet and
        // a defStyleAttr of 0.
        this(context, null, 0, 6, null);
    }

    public SelectDialogItemView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given AttributeSet and only defaults defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * The map is created on first use. A lookup that finds nothing stores null, and because get
     * then returns null again, the next call repeats findViewById for that id.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(id, foundView);
        return foundView;
    }

    public final void setSelect(boolean selected) {
        int visibility;
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.oz);
        if (selected) {
            // With GONE an unselected row gives up the icon's space
            // entirely.
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
        ((TextView) _$_findCachedViewById(R.id.aaj)).setTextColor(getContext().getResources().getColor(selected ? R.color.b0 : R.color.j0));
    }

    public final void setText(String text) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.aaj);
        textView.setText(text);
    }

    public SelectDialogItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attaching to this view makes the layout's views children of the FrameLayout, which the
        // findViewById calls in the cache rely on.
        LayoutInflater.from(context).inflate(R.layout.eh, this, true);
    }

    public SelectDialogItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
