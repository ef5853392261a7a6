/*
 * Applies the chapter-list part of BookState to the fragment's views. It shows or hides the
 * DragViewAllLayout under R.id.gv and the PressTextView under R.id.ab0, widens the touch area of
 * an ancestor of that text view when it is showing, and then fills the layout with either the
 * chapter items or a placeholder.
 */
package app.homework.books.state;

import android.view.View;
import com.fenrozo.common.uistandard.drag.DragViewAllLayout;
import com.fenrozo.common.uistandard.textview.PressTextView;

import app.view.effect.ViewUtils;
import homework.main.common.ui.placeholder.PlaceHolderInfo;
import app.homework.solve.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

/**
 * Receives four BookState values together. super(4) declares that arity, and invoke(Object...) casts them in the
 * order showViewAll, list, showFooter, placeholder info.
 */
public final class ChapterListUpdater extends Lambda implements Function4 {
    public final TextbookPageFragment $fragment;

    public ChapterListUpdater(TextbookPageFragment textbookPageFragment) {
        super(4);
        this.$fragment = textbookPageFragment;
    }

    @Override
    public Object invoke(Object showViewAll, Object list, Object showFooter, Object placeHolderInfo) {
        invoke(((Boolean) showViewAll).booleanValue(), (List) list, ((Boolean) showFooter).booleanValue(), (PlaceHolderInfo) placeHolderInfo);
        return Unit.INSTANCE;
    }

    public final void invoke(boolean showViewAll, List list, boolean showFooter, PlaceHolderInfo placeHolderInfo) {
        DragViewAllLayout dragViewAllLayout = (DragViewAllLayout) this.$fragment._$_findCachedViewById(R.id.gv);
        dragViewAllLayout.setVisibility(showViewAll ? View.VISIBLE : View.GONE);
        PressTextView pressTextView = (PressTextView) this.$fragment._$_findCachedViewById(R.id.ab0);
        pressTextView.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        // The check reads the visibility set just above; when it reports false, the ancestor's
        // touch area is left as it was.
        if (EventReporter.isVisible((PressTextView) this.$fragment._$_findCachedViewById(R.id.ab0))) {
            ViewUtils.findAncestor((PressTextView) this.$fragment._$_findCachedViewById(R.id.ab0), Integer.valueOf(3))
                    .expandTouchArea(24.0f, 16.0f, 24.0f, 16.0f);
        }
        // list must not be null, since isEmpty is called on it. A non-empty list is submitted
        // together with the footer flag and returns early; an empty one shows placeHolderInfo
        // instead and never reaches submitItems.
        if (!list.isEmpty()) {
            ((DragViewAllLayout) this.$fragment._$_findCachedViewById(R.id.gv)).submitItems(list, showFooter);
            return;
        }
        ((DragViewAllLayout) this.$fragment._$_findCachedViewById(R.id.gv)).showPlaceHolder(placeHolderInfo);
    }
}
