/*
 * Action run after VersionClickListener hands it to checkNetworkThen. It records the clicked
 * version as the last one whose red dot was pressed, hides the red dot, reports a new_version_clk
 * event and asks IMainService to jumpToGp from the activity.
 */
package account.about;

import android.view.View;
import android.widget.ImageView;

import app.view.effect.ViewUtils;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import com.fenrozo.commonbusiness.service.main.IMainService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

public final class RedDotClickAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        VersionClickListener versionClickListener = parent;
        // Storing the version makes the stored-less-than-version test in VersionCheckConsumer
        // false, so the dot stays hidden until a higher number arrives. For example, storing 123
        // hides it for 1.2.3 but not for 1.2.4 (124).
        versionClickListener.owner.activity.spStore.keva.storeInt("last_version_red_dot_pressed", parent.version);
        ViewUtils.setVisibility((ImageView) parent.owner.activity.findViewCached(R.id.os), View.GONE);
        TrackEvent event = TrackEvent.create("new_version_clk");
        EventReporter.report(parent.owner.activity, event);
        ServiceRegistry.getService(IMainService.class).jumpToGp(parent.owner.activity);
        return Unit.INSTANCE;
    }

    public RedDotClickAction(VersionClickListener versionClickListener) {
        super(0);
        this.parent = versionClickListener;
    }

    public final VersionClickListener parent;
}
