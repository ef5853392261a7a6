/*
 * Restyles subject tabs whose custom view is a TextView: a selected tab turns bold with color b0
 * and an unselected one returns to normal weight with color j0, the same styles setupTabs gives
 * the tabs at creation. Reselecting a tab changes nothing.
 */
package com.fenrozo.business.practice.mocktest.entry;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view;
        if (tab != null) {
            view = tab.getCustomView();
        } else {
            view = null;
        }
        // A null tab, a tab with no custom view or one whose custom view isn't a TextView ends up
        // as null here, and both style calls below are skipped.
        if (!(view instanceof TextView)) {
            view = null;
        }
        TextView textView = (TextView) view;
        if (textView != null) {
            LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view;
        if (tab != null) {
            view = tab.getCustomView();
        } else {
            view = null;
        }
        if (!(view instanceof TextView)) {
            view = null;
        }
        TextView textView = (TextView) view;
        if (textView != null) {
            LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.b0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
