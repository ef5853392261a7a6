package app.homework.cropload;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;

import app.base.BaseApplication;
import app.outline.StringBuilders;
import tracking.report.EventReporter;
import app.util.DisplayHelper;

/**
 * Căn vị trí TabLayout khi bố cục đã sẵn sàng.
 *
 * Luồng xử lý:
 * 1. Đặt translationY = (chiều cao tab 0 - chiều cao view nội dung của tab 0) / 2 - 4dp, chỉ khi giá trị dương.
 * 2. Gắn listener dịch TabLayout theo chiều ngang để tab được chọn nằm giữa màn hình.
 * 3. Chọn tab ứng với searchMode của fragment.
 */
public final class TabCenterTask implements Runnable {
    public final SearchFragment fragment;

    @Override
    public final void run() {
        // Looked up again in the listener through the fragment, so both places must use the same
        // view id.
        TabLayout layout = (TabLayout) fragment._$_findCachedViewById(R.id.a5g);

        int tabHeight = getTabItemHeight(layout, 0);

        int tabViewHeight = getTabContentHeight(layout, 0);

        // (chiều cao tab - chiều cao view nội dung) / 2 - 4dp; nếu không dương thì dùng 0.
        Integer offset = (tabHeight - tabViewHeight) / 2
                - (int) (StringBuilders.getDisplayMetrics(BaseApplication.Companion).density * 4 + 0.5F);
        // Example: tab 60px, content 40px, density 2 gives (60 - 40) / 2 - 8 = 2. Before layout
        // both heights are 0, so the result is negative and translationY falls back to 0.
        if (!(offset > 0)) {
            offset = null;
        }
        layout.setTranslationY(offset != null ? offset.intValue() : 0);

        // Attached before the initial selection below; keep this order so that the selection also
        // goes through the listener.
        layout.addOnTabSelectedListener(new TabSelectListener(layout, this));

        // Tab index is the ordinal of searchMode, so the enum order must match the tab order. An
        // index with no tab yields null and nothing is selected.
        TabLayout.Tab tab = layout.getTabAt(fragment.searchMode.ordinal());
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Chiều cao view (LinearLayout) của tab tại vị trí đã cho, 0 nếu không có.
     */
    private final int getTabItemHeight(TabLayout tabLayout, int i) {
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        if (tab != null) {
            LinearLayout linearLayout = tab.view;
            if (linearLayout != null)
                return linearLayout.getHeight();
        }
        return 0;
    }

    /**
     * Chiều cao view nội dung của tab tại vị trí đã cho, 0 nếu không có.
     */
    private final int getTabContentHeight(TabLayout tabLayout, int i) {
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null)
                return view.getHeight();
        }
        return 0;
    }

    public TabCenterTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Lắng nghe thay đổi chọn tab của TabLayout.
     */
    public static final class TabSelectListener implements TabLayout.OnTabSelectedListener {

        /** Bỏ nền tiêu đề của tab. */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    ((TextView) view.findViewById(R.id.aa2)).setBackground(null);
                }
            }
        }

        /**
         * Đặt nền cho tiêu đề tab và dịch TabLayout theo chiều ngang để tab này nằm giữa màn hình.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView maTv2 = (TextView) view.findViewById(R.id.aa2);
                    maTv2.setBackground(EventReporter.getDrawable(R.drawable.pn, maTv2.getContext()));

                    // Tổng chiều rộng các tab đứng trước tab này
                    int position = tab.getPosition();
                    int deltaX = 0;
                    // Example: tabs of width 100 and 120 before the selected one, selected width
                    // 80, screen 360: deltaX = 220 + 40 - 180 = 80, and setX(-80) puts the tab
                    // centre at 180.
                    for (int i = 0; i < position; i++) {
                        TabLayout.Tab it = layout.getTabAt(i);
                        // A missing tab or tab view counts as width 0.
                        deltaX += (it != null && it.view != null ? it.view.getWidth() : 0);
                    }
                    int selectedWidth = 0;
                    TabLayout.Tab tab__ = layout.getTabAt(tab.getPosition());
                    if (tab__ != null && tab__.view != null) {
                        selectedWidth = tab__.view.getWidth();
                    }
                    deltaX += selectedWidth / 2 - DisplayHelper
                            .getScreenWidth(view.getContext()) / 2;
                    ((TabLayout) task.fragment._$_findCachedViewById(R.id.a5g)).setX(-(float) deltaX);
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        public final TabLayout layout;
        public final TabCenterTask task;

        public TabSelectListener(TabLayout layout, TabCenterTask task) {
            super();
            this.layout = layout;
            this.task = task;
        }
    }
}
