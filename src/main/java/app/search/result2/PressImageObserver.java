/*
 * Sets the image of a cached PressImageView on the multi-question screen from a drawable resource
 * id posted as an Integer, so posting a new id swaps the icon.
 */
package app.search.result2;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;
import com.fenrozo.common.uistandard.imageview.PressImageView;

public final class PressImageObserver<T> implements Observer {
    public final MultiQuestionSearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        // The value is unboxed without a check, so a non-null drawable resource id is expected.
        Integer num = (Integer) obj;
        ((PressImageView) this.activity.findCachedViewById(R.id.nb)).setImageDrawable(ContextCompat.getDrawable(this.activity, num.intValue()));
    }

    public PressImageObserver(MultiQuestionSearchResultActivity multiQuestionSearchResultActivity) {
        this.activity = multiQuestionSearchResultActivity;
    }
}
