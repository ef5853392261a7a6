/*
 * Click listener for the more button that calls the item's onCheckedChange callback with true when
 * one is set; SubjectPullStateListener calls the same callback with false after a full pull.
 */
package app.concept.home;

import android.view.View;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoreClickListener implements View.OnClickListener {
    public final ConceptHomeSubjectViewItem item;

    public MoreClickListener(ConceptHomeSubjectViewItem item){
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = item.getOnCheckedChange();
        if (callback != null) {
            Unit result = (Unit) callback.invoke(true);
        }
    }
}
