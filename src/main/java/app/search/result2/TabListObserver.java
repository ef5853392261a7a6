/*
 * Rebuilds the activity's simple tab strip from each emitted TabState list. The strip is shown
 * only when there is more than one tab, and a count label shows the formatted tab count for two or
 * more. Old tab views are removed and one TabItemView is added per state. The tab at the view
 * model's position tag for the other tab layout's selected position is added as selected, and the
 * activity's listener is attached last. An empty list only hides the strip.
 */
package app.search.result2;

import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;
import com.fenrozo.business.solution.widget.SimpleTabLayout;
import app.solution.view.TabItemView;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.Observer;

public final class TabListObserver<T> implements Observer {
    public final MultiQuestionSearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        List list2 = (List) obj;
        boolean z = false;
        ((SimpleTabLayout) this.activity.findViewCached(R.id.a2e)).setVisibility(list2.size() > 1 ? View.VISIBLE : View.GONE);
        if (!list2.isEmpty()) {
            // Only non-empty lists get here, so a size of 1 hides the count label and any larger
            // size shows it.
            switch (list2.size()) {
                case 0:
                case 1:
                    TextView textView = (TextView) this.activity.findViewCached(R.id.a_e);
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                        break;
                    }
                    break;
                default:
                    TextView textView2 = (TextView) this.activity.findViewCached(R.id.a_e);
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                    TextView textView3 = (TextView) this.activity.findViewCached(R.id.a_e);
                    if (textView3 != null) {
                        String string = BaseApplication.Companion.getInstance().getString(R.string.xw);
                        Object[] objArr = {Integer.valueOf(list2.size())};
                        // The string resource is formatted with the tab count as its single
                        // argument; for example, 3 tabs pass 3.
                        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                        textView3.setText(format);
                        break;
                    }
                    break;
            }
            ((SimpleTabLayout) this.activity.findViewCached(R.id.a2e)).removeAllViews();
            // The initially selected tab is the position tag mapped from the other tab layout's
            // current selection; with no tag, it falls back to 0.
            Integer a = this.activity.getViewModel().getPositionTag(((TabLayout) this.activity.findViewCached(R.id.xq)).getSelectedTabPosition());
            int intValue = a != null ? a.intValue() : 0;
            Iterator it = list2.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int nextIndex = index + 1;
                if (index >= 0) {
                    TabState tabState = (TabState) item;
                    TabItemView tabItemView = new TabItemView(this.activity, null, 0, 6);
                    tabItemView.setTitle(tabState.title);
                    tabItemView.setSelectedState(false);
                    SimpleTabLayout simpleTabLayout = (SimpleTabLayout) this.activity.findViewCached(R.id.a2e);
                    // Every view starts unselected, and addTab's flag marks only the tab whose
                    // index equals the chosen position; resetting the flag afterwards keeps later
                    // tabs unselected.
                    if (index == intValue) {
                        z = true;
                    }
                    simpleTabLayout.addTab(tabItemView, z);
                    index = nextIndex;
                    z = false;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            ((SimpleTabLayout) this.activity.findViewCached(R.id.a2e)).setOnTabSelectedListener(this.activity.tabListener);
        }
    }

    public TabListObserver(MultiQuestionSearchResultActivity multiQuestionSearchResultActivity) {
        this.activity = multiQuestionSearchResultActivity;
    }
}
