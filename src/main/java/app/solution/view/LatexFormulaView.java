/*
 * Linear layout that inflates its own child layout and shows a LaTeX string in its LaTeXtView
 * child. That child is found through an id-to-view cache that is created on first use.
 */
package app.solution.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.homework.solve.R;

import com.edu.ev.latex.android.LaTeXtView;

import java.util.HashMap;

public final class LatexFormulaView extends LinearLayout {
    public HashMap viewCache;

    // bits of defaultsMask mark the arguments that fall back to their defaults
    public LatexFormulaView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // A mask with value 2 set passes a null AttributeSet and value 4 passes defStyleAttr 0;
        // for example, mask 6 uses both defaults and mask 0 passes both arguments through.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.iv, this, true);
    }

    /**
     * Each id is searched once and its result cached. A cached null still falls through to
     * findViewById on the next call, so a child that was absent is searched again.
     */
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

    public final void setLatexFormula(String formula) {
        LaTeXtView laTeXtView = (LaTeXtView) findViewCached(R.id.t1);
        // If the child is absent, the formula is dropped without an error.
        if (laTeXtView != null) {
            laTeXtView.setLaTeXText(formula);
        }
    }
}
