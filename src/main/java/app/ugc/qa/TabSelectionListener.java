/*
 * Restyles the TextView custom views that QuestionTabFragment puts in its tabs. The selected tab
 * turns bold in color b0, and the tab losing selection goes back to the normal typeface in color
 * j0. Tabs without a TextView custom view are left alone, and reselecting a tab does nothing.
 */
package app.ugc.qa;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // A missing or non-TextView custom view becomes null, so the styling below is skipped.
        if (!(view instanceof TextView)) {
            view = null;
        }
        TextView textView = (TextView) view;
        if (textView != null) {
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.b0, textView);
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
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
