/*
 * Linear layout that inflates its step layout and writes a step name into a text child. That child
 * is found through an id-to-view cache created on the first lookup.
 */
package app.solution.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homework.solve.R;

import java.util.HashMap;

public final class StepItemView extends LinearLayout {
    public HashMap viewCache;

    // bits of defaultsMask mark the arguments that fall back to their defaults
    public StepItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // A mask with value 2 set substitutes a null AttributeSet and value 4 substitutes
        // defStyleAttr 0; mask 0 passes both through unchanged.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.iu, this, true);
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void setStepName(String stepName) {
        TextView textView = (TextView) findViewCached(R.id.a8j);
        // The text child must exist in the inflated layout, because the lookup result is used
        // without a null check.
        textView.setText(stepName);
    }
}
