/*
 * Styles gallery tabs and records the chosen subject. On selection the tab's custom TextView gets
 * colour b0 and bold text, and the subject for the tab's position is written into the activity's
 * selectedSubject. On deselection the styling is undone. A tab whose custom view is not a TextView
 * gets no styling but still sets the subject, and reselecting a tab changes nothing.
 */
package app.feed.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.util.DisplayHelper;
import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.library.gallery.views.BooksGalleryActivity;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class GalleryTabListener implements TabLayout.OnTabSelectedListener {
    public final BooksGalleryActivity activity;

    public GalleryTabListener(BooksGalleryActivity booksGalleryActivity) {
        this.activity = booksGalleryActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab gVar) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab gVar) {
        View customView = gVar.getCustomView();
        // A custom view that is missing or is not a TextView becomes null, which skips both
        // styling steps.
        TextView textView = (TextView) (!(customView instanceof TextView) ? null : customView);
        if (textView != null) {
            DisplayHelper.setTextColor(BaseApplication.Companion, R.color.b0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        BooksGalleryActivity booksGalleryActivity = this.activity;
        // The subject falls back to 0 when the lookup for the tab's position gives no pair or a
        // pair whose second is null.
        Pair pair = CollectionsKt.getOrNull(booksGalleryActivity.subjects, gVar.getPosition());
        Integer subject;
        int intValue;
        // Example: with a subjects list whose only pair has second 3, position 0 sets 3, while
        // position 1 is out of range and sets 0.
        if (pair != null && (subject = (Integer) pair.getSecond()) != null) {
            intValue = subject;
        } else {
            intValue = 0;
        }
        booksGalleryActivity.selectedSubject = intValue;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab gVar) {
        // Mirrors onTabSelected with colour j0 and the default typeface, undoing its bold styling.
        View customView = gVar.getCustomView();
        TextView textView = (TextView) (!(customView instanceof TextView) ? null : customView);
        if (textView != null) {
            DisplayHelper.setTextColor(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
