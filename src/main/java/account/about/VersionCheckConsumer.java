/*
 * Handles the check-version response on the About page. When compareVersion finds the latest
 * version newer than the installed versionName, it shows the update row and its label, shows a red
 * dot only for a version not yet clicked, and wires the row to a VersionClickListener; otherwise
 * it hides the row. The red dot state is shared with RedDotClickAction through the activity's keva
 * store under last_version_red_dot_pressed.
 */
package account.about;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApplication;
import app.applog.AppParams;
import app.view.effect.ViewUtils;
import app.homework.solve.R;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;
import com.fenrozo.business.account.about.AboutActivity;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;
import kotlin.text.StringsKt;

public final class VersionCheckConsumer<T> implements Consumer {
    @Override
    public void accept(Object t) {
        String lastestVersion = ((PB_Ops$CheckVersionResp) t).lastestVersion;
        AppParams appParams = (AppParams) BaseApplication.Companion.getInstance().getInfo();
        if (this.activity.compareVersion(lastestVersion, appParams.versionName) > 0) {
            if (lastestVersion != null) {
                // Version with the dots removed, compared with the last one whose red dot was pressed
                int parseInt = Integer.parseInt(StringsKt.replace(lastestVersion, ".", "", false));
                ViewUtils.setVisibility((FrameLayout) this.activity.findViewCached(R.id.j6), View.VISIBLE);
                ViewUtils.setVisibility((TextView) this.activity.findViewCached(R.id.a82), View.VISIBLE);
                // The default of 0 shows a dot for any newer version before the first click. For
                // example, latest 1.2.4 gives 124 and a stored 123 from clicking 1.2.3 gives 123 <
                // 124, so the dot shows and an impression is reported. Parsing throws
                // NumberFormatException if the version holds anything but digits and dots.
                if (this.activity.spStore.keva.getInt("last_version_red_dot_pressed", 0) < parseInt) {
                    ViewUtils.setVisibility((ImageView) this.activity.findViewCached(R.id.os), View.VISIBLE);
                    TrackEvent event = TrackEvent.create("new_version_impression");
                    EventReporter.report(this.activity, event);
                }
                ((FrameLayout) this.activity.findViewCached(R.id.j6)).setOnClickListener(EventReporter.wrapClick(new VersionClickListener(this, parseInt)));
                return;
            }
            // Reached when compareVersion reported a newer version for a null string; it throws
            // NullPointerException instead of parsing.
            Intrinsics.throwNpe();
            throw null;
        }
        ViewUtils.setVisibility((FrameLayout) this.activity.findViewCached(R.id.j6), View.GONE);
    }

    public VersionCheckConsumer(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public final AboutActivity activity;
}
