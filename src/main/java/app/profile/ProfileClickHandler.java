package app.profile;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

/**
 * One click handler shared by several profile views, chosen by index: 0 opens the personal page, 1
 * the message center, 2–4 questions and answers, 5 points. target must be a ProfileFragment, and
 * any other index throws NullPointerException.
 */
public final class ProfileClickHandler extends k implements l {
    public final int index;
    public final Object target;

    @Override
    public final Object a(Object obj) {
        int i = this.index;
        if (i == 0) {
            ((ProfileFragment) this.target).getViewModel().openPersonalPage();
            return o.a;
        } else if (i == 1) {
            ((ProfileFragment) this.target).getViewModel().openMsgCenter();
            return o.a;
        } else if (i == 2) {
            ((ProfileFragment) this.target).getViewModel().openQuestionAndAnswer((ProfileFragment) this.target);
            return o.a;
        } else if (i == 3) {
            ((ProfileFragment) this.target).getViewModel().openQuestionAndAnswer((ProfileFragment) this.target);
            return o.a;
        } else if (i == 4) {
            ((ProfileFragment) this.target).getViewModel().openQuestionAndAnswer((ProfileFragment) this.target);
            return o.a;
        } else if (i == 5) {
            ((ProfileFragment) this.target).getViewModel().openPoints((ProfileFragment) this.target);
            return o.a;
        } else {
            throw null;
        }
    }

    public ProfileClickHandler(int i, Object obj) {
        super(1);
        this.index = i;
        this.target = obj;
    }
}
