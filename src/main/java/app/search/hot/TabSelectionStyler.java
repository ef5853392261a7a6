/*
 * Keeps the selected tab's label bold in one colour and unselected labels in regular weight in the
 * colour new labels start with, matching the fragment's initial styling. It acts only on tabs
 * whose custom view is a TextView; a null tab or any other custom view is left alone. Reselecting
 * a tab does nothing.
 */
package app.search.hot;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;

/**
 * tab的颜色
 */
public final class TabSelectionStyler implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView;
        TextView textView = null;
        if (tab != null) {
            customView = tab.getCustomView();
        } else {
            customView = null;
        }
        // instanceof is false for null, so a tab without a custom view is skipped.
        if (customView instanceof TextView) {
            textView = (TextView) customView;
        }
        if (textView != null) {
            LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.b0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        TextView textView = null;
        if (tab != null) {
            customView = tab.getCustomView();
        } else {
            customView = null;
        }
        if (customView instanceof TextView) {
            textView = (TextView) customView;
        }
        if (textView != null) {
            LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
