package app.bookmark.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps tab text styling, the remembered tab index and the view model's page type in sync with tab
 * callbacks.
 */
public final class BookmarkTabListener implements TabLayout.c<TabLayout.g> {
    public final BookmarkFragment owner;

    @Override
    public void a(TabLayout.g gVar) {
    }

    public BookmarkTabListener(BookmarkFragment bookmarkFragment) {
        this.owner = bookmarkFragment;
    }

    /**
     * Bolds the tab text with b0 and stores gVar.e as the index setupTabs restores next time. The
     * tab type is pushed only for an in-range index.
     */
    @Override
    public void b(TabLayout.g gVar) {
        // Tabs whose custom view is not a TextView skip styling.
        TextView textView = (TextView) (!(gVar.f instanceof TextView) ? null : gVar.f);
        if (textView != null) {
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.b0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        Context context = this.owner.getContext();
        if (context != null) {
            // Remember the selected tab for the next visit
            KevaRepo repo = KevaRepoManager.openRepo(context, "bookmark_container_sp");
            int i = gVar.e;
            repo.keva.storeInt("bookmark_container_sp_tab", i);
        }
        int i2 = gVar.e;
        if (i2 >= 0 && i2 < this.owner.tabItems.size()) {
            this.owner.getViewModel().getPageCount().postValue(this.owner.tabItems.get(i2).getSecond());
        }
    }

    /**
     * Mirrors b: the regular typeface and the j0 color.
     */
    @Override
    public void c(TabLayout.g gVar) {
        TextView textView = (TextView) (!(gVar.f instanceof TextView) ? null : gVar.f);
        if (textView != null) {
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
