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
public final class BookmarkTabListener implements TabLayout.OnTabSelectedListener {
    public final BookmarkFragment owner;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public BookmarkTabListener(BookmarkFragment bookmarkFragment) {
        this.owner = bookmarkFragment;
    }

    /**
     * Bolds the tab text with b0 and stores the tab position as the index setupTabs restores next time. The
     * tab type is pushed only for an in-range index.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs whose custom view is not a TextView skip styling.
        TextView textView = (TextView) (!(tab.getCustomView() instanceof TextView) ? null : tab.getCustomView());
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
            repo.keva.storeInt("bookmark_container_sp_tab", tab.getPosition());
        }
        int position = tab.getPosition();
        if (position >= 0 && position < this.owner.tabItems.size()) {
            this.owner.getViewModel().getPageCount().postValue(this.owner.tabItems.get(position).getSecond());
        }
    }

    /**
     * Mirrors onTabSelected: the regular typeface and the j0 color.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) (!(tab.getCustomView() instanceof TextView) ? null : tab.getCustomView());
        if (textView != null) {
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.j0, textView);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
