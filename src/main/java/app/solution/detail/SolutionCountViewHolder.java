/*
 * Binds a SolutionCountViewItem to a list row by writing a plural-aware count text into one
 * TextView. The TextView is cached by id in a map so later binds skip findViewById. A null item
 * leaves the row unchanged.
 */
package app.solution.detail;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.base.BaseApplication;

import com.fenrozo.business.solution.view.SolutionCountViewItem;

import java.util.HashMap;

public final class SolutionCountViewHolder extends BaseViewHolder2 {
    public HashMap viewCache;

    public SolutionCountViewHolder(View view) {
        super(view);
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        SolutionCountViewItem countItem = (SolutionCountViewItem) adapterItem;
        if (countItem != null) {
            int count = countItem.getCount();
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // The map is created lazily on the first bind. A view found under itemView is stored
            // by id, but when itemView is null nothing is cached.
            View itemView = (View) this.viewCache.get(R.id.a_e);
            if (itemView == null) {
                View rootView = this.itemView;
                if (rootView == null) {
                    itemView = null;
                } else {
                    itemView = rootView.findViewById(R.id.a_e);
                    this.viewCache.put(R.id.a_e, itemView);
                }
            }
            String str = "";
            // getQuantityString picks the plural form for count and formats count into it, so
            // counts of 1 and 3 can use different forms. Any exception leaves the text empty.
            try {
                str = BaseApplication.Companion.getInstance().getResources().getQuantityString(R.plurals.b, count, Integer.valueOf(count));
            } catch (Exception ignored) {
            }
            ((TextView) itemView).setText(str);
        }
    }
}
