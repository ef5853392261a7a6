package app.chapter.page;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;
import app.base.BaseApplication;

import com.google.android.material.tabs.TabLayout;

/**
 * Styles a tab only when its custom view is a TextView. Method b sets color b0 and a bold
 * typeface. Method c sets color j0 and the default typeface. Method a does nothing.
 */
public final class TabStyleListener implements TabLayout.c<TabLayout.g> {
    @Override
    public void a(TabLayout.g gVar) {
    }

    @Override
    public void b(TabLayout.g gVar) {
        View view = gVar.f;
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
    public void c(TabLayout.g gVar) {
        View view = gVar.f;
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
