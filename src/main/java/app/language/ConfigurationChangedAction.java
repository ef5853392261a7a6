package app.language;

import android.app.Application;
import android.content.res.Configuration;

import com.bytedance.common.utility.Logger;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;

/**
 * Reapplies the saved locale to the application on every configuration change. The new
 * configuration is ignored, so the saved language wins over the system one.
 */
public final class ConfigurationChangedAction extends Lambda implements Function1 {
    public final Application $application;

    public ConfigurationChangedAction(Application application) {
        super(1);
        this.$application = application;
    }

    @Override
    public Object a(Object o) {
        Configuration configuration = (Configuration) o;
        Logger.i("LanguageContextHelper", "configuration changed");
        LanguageContextHelper.INSTANCE.applyLanguage(this.$application);
        return Unit.a;
    }
}
