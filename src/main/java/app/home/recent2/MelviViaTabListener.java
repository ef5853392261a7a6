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

public final class MelviViaTabListener implements TabLayout.d {
    public final MelviViaActivity activity;

    public MelviViaTabListener(MelviViaActivity melviViaActivity) {
        this.activity = melviViaActivity;
    }

    @Override
    public void a(TabLayout.g gVar) {
    }

    /**
     * A null tab, or a custom view that is not a TextView, skips the styling but still updates
     * selectedTab.
     */
    @Override
    public void b(TabLayout.g gVar) {
        View customView;
        if (gVar != null) {
            customView = gVar.f;
        } else {
            customView = null;
        }
        TextView textView = (TextView) (!(customView instanceof TextView) ? null : customView);
        if (textView != null) {
            LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        MutableLiveData<Integer> selectedTab = this.activity.getRecentViewModel().getSelectedTab();
        if (selectedTab != null) {
            // Records the tab's e value. A null tab passes null instead.
            selectedTab.b(gVar != null ? Integer.valueOf(gVar.e) : null);
        }
    }

    /**
     * This undoes the styling above with R.color.j0 and the default typeface. It leaves
     * selectedTab unchanged.
     */
    @Override
    public void c(TabLayout.g gVar) {
        View customView;
        if (gVar != null) {
            customView = gVar.f;
        } else {
            customView = null;
        }
        TextView textView = (TextView) (!(customView instanceof TextView) ? null : customView);
        if (textView != null) {
            LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
