/*
 * Runs on each configuration change reported to the application: it logs the change and re-applies
 * the saved language to the application context. The Configuration argument is ignored, so the
 * saved setting takes precedence over whatever locale the new configuration carries.
 */
package app.language;

import android.app.Application;
import android.content.res.Configuration;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigurationChangedAction extends Lambda implements Function1 {
    /**
     * The application captured when the callback is registered; the language is always applied to
     * it, never to an activity.
     */
    public final Application $application;

    public ConfigurationChangedAction(Application application) {
        super(1);
        this.$application = application;
    }

    @Override
    public Object invoke(Object o) {
        Configuration configuration = (Configuration) o;
        Logger.i("LanguageContextHelper", "configuration changed");
        LanguageContextHelper.INSTANCE.applyLanguage(this.$application);
        return Unit.INSTANCE;
    }
}
