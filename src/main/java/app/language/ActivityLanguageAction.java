/*
 * One-argument function object, shared as a single instance, that applies the saved app language
 * to the Activity it receives; LanguageContextHelper.init hands it to the activity lifecycle
 * adapter.
 */
package app.language;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityLanguageAction extends Lambda implements Function1 {
    public static final ActivityLanguageAction INSTANCE = new ActivityLanguageAction();

    public ActivityLanguageAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException if the argument is not an Activity.
        Activity activity = (Activity) o;
        LanguageContextHelper.INSTANCE.applyLanguage(activity);
        return Unit.INSTANCE;
    }
}
