/*
 * Boolean callback for the subject tab fragment's toolbar fade. true gives the view abh a solid
 * colour resource, and false replaces its background with a drawable resource; the view is found
 * through the fragment's view cache.
 */
package app.search.hot;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.homework.solve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToolbarColorAction extends Lambda implements Function1 {
    public final SearchSubjectTabFragment fragment;

    @Override
    public Object invoke(Object o1) {
        if (((Boolean) o1).booleanValue()) {
            this.fragment._$_findCachedViewById(R.id.abh).setBackgroundColor(EventReporter.getColor(R.color.jy));
        } else {
            this.fragment._$_findCachedViewById(R.id.abh).setBackground(EventReporter.getDrawable(R.drawable.su, BaseApplication.Companion.getInstance()));
        }
        return Unit.INSTANCE;
    }

    public ToolbarColorAction(SearchSubjectTabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
