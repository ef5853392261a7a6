/*
 * Inflates layout R.layout.am into this FrameLayout and lets a caller mark the item selected or
 * set its label. Every constructor ends in the three-argument one, which calls super before
 * inflating so the children exist for later lookups. setSelect and setText reach their child views
 * through findChildView, which caches each id's result in viewCache.
 */
package com.fenrozo.business.account.userinfo.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.textview.PressTextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersonalSelectDialogItemView extends FrameLayout {
    /**
     * Created lazily on the first findChildView call; keys are boxed view ids.
     */
    public HashMap viewCache;

    public PersonalSelectDialogItemView(Context context) {
        // Mask 6 sets bits 2 and 4, so the marker constructor swaps in a null attribute set and
        // defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public PersonalSelectDialogItemView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet but replaces defStyleAttr with 0.
        this(context, attributeSet, 0, 4, null);
    }

    public PersonalSelectDialogItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.am, this, true);
    }

    public PersonalSelectDialogItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View findChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        // A null result is stored too, but get then returns null, so that id is searched again on
        // the next call.
        View childView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), childView);
        return childView;
    }

    /**
     * VISIBLE shows the R.id.oz marker and GONE removes it from layout. The
     * text color of R.id.aaj follows the same flag.
     */
    public final void setSelect(boolean selected) {
        ((ImageView) findChildView(R.id.oz)).setVisibility(selected ? View.VISIBLE : View.GONE);
        ((PressTextView) findChildView(R.id.aaj)).setTextColor(getContext().getResources().getColor(selected ? R.color.b0 : R.color.j0));
    }

    public final void setText(String text) {
        ((PressTextView) findChildView(R.id.aaj)).setText(text);
    }
}
