/*
 * Frame layout for one tab that inflates its layout and resolves a selected and an unselected text
 * color once at construction. It then updates a title text child and a container's selected state
 * on request. Children are found through an id-to-view cache, created on first use and keyed by
 * resource id.
 */
package app.solution.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.homework.solve.R;

import java.util.HashMap;

public final class TabItemView extends FrameLayout {
    public final int selectedColor;
    public final int unselectedColor;
    public HashMap viewCache;

    // bits of defaultsMask mark the arguments that fall back to their defaults
    public TabItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // A mask with value 2 set passes a null AttributeSet and value 4 passes defStyleAttr 0;
        // mask 6 uses both defaults.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        // Passing this as the root attaches the inflated layout directly to the view.
        LayoutInflater.from(context).inflate(R.layout.j7, this);
        this.selectedColor = context.getResources().getColor(R.color.jy);
        this.unselectedColor = context.getResources().getColor(R.color.b0);
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null fails this check, so findViewById runs again for that id on the next call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void setSelectedState(boolean selected) {
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.jj);
        frameLayout.setSelected(selected);
        // The selected flag goes to the container, while the title color is chosen in code from
        // the two colors stored at construction.
        if (selected) {
            TextView textView = (TextView) findViewCached(R.id.aaj);
            textView.setTextColor(this.selectedColor);
            return;
        }
        TextView textView2 = (TextView) findViewCached(R.id.aaj);
        textView2.setTextColor(this.unselectedColor);
    }

    public final void setTitle(String title) {
        TextView textView = (TextView) findViewCached(R.id.aaj);
        textView.setText(title);
    }
}
