package app.language;

import android.app.Activity;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;

/**
 * Applies the saved locale to an activity from lifecycle callbacks. The argument must be an
 * Activity.
 */
public final class ActivityLanguageAction extends Lambda implements Function1 {
    public static final ActivityLanguageAction INSTANCE = new ActivityLanguageAction();

    public ActivityLanguageAction() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        Activity activity = (Activity) o;
        LanguageContextHelper.INSTANCE.applyLanguage(activity);
        return Unit.a;
    }
}
