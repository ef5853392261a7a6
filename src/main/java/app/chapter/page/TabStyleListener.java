package app.chapter.page;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;
import app.base.BaseApplication;

import com.google.android.material.tabs.TabLayout;

/**
 * Styles a tab only when its custom view is a TextView. Selecting sets color b0 and a bold
 * typeface. Unselecting sets color j0 and the default typeface. Reselecting does nothing.
 */
public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // An absent or non-TextView custom view turns into null, so neither the color nor the
        // typeface is touched.
        if (!(view instanceof TextView)) {
            view = null;
        }
        TextView textView = (TextView) view;
        if (textView != null) {
            textView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.b0));
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (!(view instanceof TextView)) {
            view = null;
        }
        TextView textView = (TextView) view;
        if (textView != null) {
            textView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.j0));
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
