package app.homework.books.state;

import app.homework.solve.R;

import com.fenrozo.business.library.information.view.ExerciseInformationCard;

public final class InfoCardHider extends l2.v.c.k implements l2.v.b.l {
    public final TextbookPageFragment this$0;

    public InfoCardHider(TextbookPageFragment textbookPageFragment) {
        super(1);
        this.this$0 = textbookPageFragment;
    }

    @Override
    public Object a(Object num) {
        ((ExerciseInformationCard) this.this$0._$_findCachedViewById(R.id.hw)).setVisibility(8);
        return l2.o.a;
    }
}
