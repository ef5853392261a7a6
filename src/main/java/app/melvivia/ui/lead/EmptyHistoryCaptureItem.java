/*
 * Status renderer for an empty search history that inflates layout d_ and turns its zd button into
 * a capture shortcut. A click reports an analytics event tagged with the search-history page and
 * the snap lead type. It then asks the registered submit service to start capture-and-submit for a
 * result. Both steps run only when the hosting activity is a BaseActivity.
 */
package app.melvivia.ui.lead;

import android.app.Activity;
import android.view.View;

import app.base.page.BaseActivity;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.submit.ISubmitService;
import com.cyrerio.uikit.roundview.RoundTextView;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

public final class EmptyHistoryCaptureItem extends BaseStatusRenderer {
    public final Activity activity;

    public EmptyHistoryCaptureItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_;
    }

    @Override
    public int getRetryViewId() {
        // This is the same view id that render wires below, so the retry view and the click target
        // are one view.
        return R.id.zd;
    }

    @Override
    public void render(StatusBinder statusBinder, String str) {
        ((RoundTextView) statusBinder.findView(R.id.zd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = EmptyHistoryCaptureItem.this.activity;
                if (!(activity instanceof BaseActivity)) {
                    activity = null;
                }
                BaseActivity baseActivity2 = (BaseActivity) activity;
                if (baseActivity2 != null) {
                    // The solutions empty state reports the same event name, and the page,
                    // tab_name and lead_type fields tell the two apart.
                    TrackEvent create = TrackEvent.create("empty_history_lead_study_click");
                    create.putString("page", "search_history_page");
                    create.putString("tab_name", "search_history");
                    create.putString("lead_type", "snap");
                    EventReporter.report(baseActivity2, create);
                }
                Activity activity2 = EmptyHistoryCaptureItem.this.activity;
                if (!(activity2 instanceof BaseActivity)) {
                    activity2 = null;
                }
                BaseActivity baseActivity3 = (BaseActivity) activity2;
                if (baseActivity3 != null) {
                    // The service is looked up again on each click.
                    ISubmitService iSubmitService = ServiceRegistry.getService(ISubmitService.class);
                    EmptyHistoryCaptureItem renderer = EmptyHistoryCaptureItem.this;
                    // The renderer is passed as the TrackHandler only if it implements that
                    // interface; otherwise null is passed.
                    iSubmitService.startCaptureAndSubmitForResult(baseActivity3,
                            (TrackHandler) (Object) ((Object) renderer instanceof TrackHandler ? renderer : null));
                }
            }
        });
    }
}
