package app.search.hot;

import app.base.BaseApplication;
import app.ext.EventReporter;
import app.homework.solve.R;

public final class ToolbarColorAction extends l2.v.c.k implements l2.v.b.l {
    public final SearchSubjectTabFragment fragment;

    @Override
    public Object a(Object o1) {
        // True paints the tab bar a solid color and false restores its drawable background. The
        // bar is used without a null check.
        if (((Boolean) o1).booleanValue()) {
            this.fragment._$_findCachedViewById(R.id.abh).setBackgroundColor(EventReporter.getColor(R.color.jy));
        } else {
            this.fragment._$_findCachedViewById(R.id.abh).setBackground(EventReporter.getDrawable(R.drawable.su, BaseApplication.Companion.getContext()));
        }
        return l2.o.a;
    }

    public ToolbarColorAction(SearchSubjectTabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
