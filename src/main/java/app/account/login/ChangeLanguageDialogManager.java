/*
 * Shows a one-time language-switch hint dialog and, on confirm, switches the app language. A
 * "show_language_dialog" flag in the "account_kv" key-value repo decides whether the dialog may
 * appear, and the repo is opened lazily through spLazy. The static initializer builds the Kotlin
 * metadata for the delegated "sp" property, the singleton instance and the lazy repo.
 * showChangeLanguageDialog builds the dialog and hands it to a LanguageDialogListener, which
 * receives the user's answer.
 */
package app.account.login;

import android.app.Activity;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.events.language.LanguageChangedEvent;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.dialog.HintDialog;
import com.fenrozo.commonbusiness.service.main.IMainService;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;
import androidx.fragment.app.FragmentManager;
import kotlin.LazyKt;
import org.greenrobot.eventbus.EventBus;

public final class ChangeLanguageDialogManager {
    public static final KProperty[] $$delegatedProperties;
    public static final ChangeLanguageDialogManager instance;
    /**
     * Opened on the first getValue call rather than at class load, and both reads in
     * showChangeLanguageDialog get the same repo instance.
     */
    public static final Lazy spLazy;

    /**
     * Initializer for spLazy: opens the "account_kv" repo against the application instance, so no
     * Activity context is held; super(0) declares a zero-argument function.
     */
    public static final class AccountKvProvider extends Lambda implements Function0 {
        public static final AccountKvProvider INSTANCE = new AccountKvProvider();

        @Override
        public Object invoke() {
            return KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "account_kv");
        }

        public AccountKvProvider() {
            super(0);
        }
    }

    /**
     * Dismisses the dialog on either answer, but only a confirm reports the click, saves "hi" as
     * the language and posts a LanguageChangedEvent.
     */
    public static final class LanguageDialogListener extends Lambda implements Function2 {
        public final HintDialog dialog;

        @Override
        public Object invoke(Object result, Object text) {
            boolean confirmed = (Boolean) result;
            dialog.dismiss();
            Logger.d("AccountManager", "doOnAnswerEntryClick result: " + confirmed);
            // Mapping the answer to the dialog or null is what gates the block below. The second
            // callback argument is never read.
            HintDialog confirmedDialog = confirmed ? dialog : null;
            if (confirmedDialog != null) {
                EventReporter.report(TrackEvent.create("new_info_lan_click"));
                ServiceRegistry.getService(IMainService.class).saveLanguageSp("hi");
                EventBus.getDefault().post(new LanguageChangedEvent());
            }
            return Unit.INSTANCE;
        }

        public LanguageDialogListener(HintDialog dialog) {
            super(2);
            this.dialog = dialog;
        }
    }

    static {
        // One-element metadata array for the delegated "sp" property, whose value comes from
        // spLazy.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl spProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ChangeLanguageDialogManager.class), "sp",
                "getSp()Lcom/fenrozo/common/utility/kv/SpWrapper;");
        Reflection.property1(spProperty);
        properties[0] = spProperty;
        $$delegatedProperties = properties;
        instance = new ChangeLanguageDialogManager();
        spLazy = LazyKt.lazy(AccountKvProvider.INSTANCE);
    }

    // Shows the dialog only once; the stored flag is cleared after the first display.
    public final boolean showChangeLanguageDialog(Activity activity, FragmentManager fm) {
        Logger.i("AccountManager", "showChangeLanguageDialog");
        // A missing key reads as true, so the dialog shows on every call until the flag below has
        // been written.
        if (((KevaRepo) spLazy.getValue()).keva.getBoolean("show_language_dialog", true)) {
            Logger.i("AccountManager", "truly_showChangeLanguageDialog");
            HintDialog dialog = new HintDialog(activity);
            dialog.setTitle(null, Integer.valueOf(R.string.cd));
            dialog.setIcon(Integer.valueOf(R.drawable.bt));
            dialog.setConfirmText(Integer.valueOf(R.string.ce), null);
            dialog.setCancelText(Integer.valueOf(R.string.cc), null);
            // The listener keeps the dialog itself so it can dismiss it from inside the result
            // callback.
            dialog.setResultCallback(new LanguageDialogListener(dialog));
            dialog.show();
            EventReporter.report(TrackEvent.create("new_info_lan_show"));
            ((KevaRepo) spLazy.getValue()).keva.storeBoolean("show_language_dialog", false);
            return true;
        }
        return false;
    }
}
