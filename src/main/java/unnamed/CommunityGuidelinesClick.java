/*
 * One-argument click callback on an AboutActivity, where the id picks the action and the clicked
 * argument is ignored: 0 calls rateUs and 1 opens the community guidelines page through
 * RouteBuilder. Branch 1 asks the debug service whether BOE is on to choose between the fixed URL
 * and one from the BOE config map. It then puts the URL, a page name and a localized title on the
 * holder's intent before opening it.
 */
package unnamed;

import app.homework.solve.R;

import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.account.about.AboutActivity;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommunityGuidelinesClick extends Lambda implements Function1 {
    public final int id;
    public final Object target;

    public CommunityGuidelinesClick(int i, Object obj) {
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                boolean boeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
                String url = "https://www.studyhelper.example/guidelines";
                // In BOE mode the production URL is swapped for its test counterpart.
                if (boeEnabled) {
                    // The cast to String holds only if the map's values are strings; a missing key
                    // yields null.
                    url = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap().get("https://www.cyrerio.com/guidelines");
                    // A missing entry becomes an empty string, so the route is still built and no
                    // null reaches createHolder or the extras.
                    if (url == null) {
                        url = "";
                    }
                }
                RouteBuilder routeBuilder = RouteBuilder.createHolder((AboutActivity) this.target, url);
                routeBuilder.intent.putExtra("url", url);
                routeBuilder.intent.putExtra("bundle_key_page_name", "community_guidelines");
                String title = ((AboutActivity) this.target).getResources().getString(R.string.bu);
                routeBuilder.intent.putExtra("bundle_key_title", title);
                // All extras must be on the intent before open, which starts the route with the
                // intent as it stands.
                routeBuilder.open();
                return Unit.INSTANCE;
            }
            // Ids other than 0 and 1 throw when invoked.
            throw null;
        }
        ((AboutActivity) this.target).rateUs();
        return Unit.INSTANCE;
    }
}
