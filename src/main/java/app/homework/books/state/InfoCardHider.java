/*
 * Callback that TextbookPageFragment subscribes to BookState's subject. Whatever value arrives,
 * including null, invoke sets the ExerciseInformationCard found under id hw to GONE and returns
 * Unit.
 */
package app.homework.books.state;

import android.view.View;
import app.homework.solve.R;

import com.fenrozo.business.library.information.view.ExerciseInformationCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InfoCardHider extends Lambda implements Function1 {
    public final TextbookPageFragment this$0;

    public InfoCardHider(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.this$0 = textbookPageFragment;
    }

    @Override
    public Object invoke(Object num) {
        ((ExerciseInformationCard) this.this$0._$_findCachedViewById(R.id.hw)).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
