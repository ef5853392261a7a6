/*
 * Tab listener that styles a tab's custom TextView as selected or unselected and publishes the
 * selected tab's position to the view model's wrong-count LiveData. Selection applies color b0 and
 * a bold typeface, and unselection restores color j0 and the default typeface. Reselecting a tab
 * changes nothing.
 */
package app.home.recent2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.home.view.MelviViaActivity;

import androidx.lifecycle.MutableLiveData;

public final class MelviViaTabListener implements TabLayout.OnTabSelectedListener {
    public final MelviViaActivity activity;

    public MelviViaTabListener(MelviViaActivity melviViaActivity) {
        this.activity = melviViaActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab gVar) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab gVar) {
        View customView;
        if (gVar != null) {
            customView = gVar.getCustomView();
        } else {
            customView = null;
        }
        // A tab with no custom view, or whose custom view is not a TextView, skips styling but
        // still publishes its position.
        TextView textView = (TextView) (!(customView instanceof TextView) ? null : customView);
        if (textView != null) {
            LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // If the getter returns null, the position is not recorded.
        MutableLiveData<Integer> selectedTab = this.activity.getRecentViewModel().getWrongCount();
        if (selectedTab != null) {
            // Records the tab's position. A null tab passes null instead.
            selectedTab.setValue(gVar != null ? Integer.valueOf(gVar.getPosition()) : null);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab gVar) {
        View customView;
        if (gVar != null) {
            customView = gVar.getCustomView();
        } else {
            customView = null;
        }
        // This is the same TextView check as in onTabSelected, but unselection publishes nothing.
        TextView textView = (TextView) (!(customView instanceof TextView) ? null : customView);
        if (textView != null) {
            LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
