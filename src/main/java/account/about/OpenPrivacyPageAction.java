/*
 * Action run after PrivacyClickListener hands it to checkNetworkThen. It routes to the shared
 * //account/about_simple_url page and passes three extras: the privacy URL from profile settings,
 * the page name privacy_page and a title string, so the one page shows whatever the extras name.
 */
package account.about;

import app.config2.LegendSettingsKt;
import app.homework.solve.R;
import app.router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPrivacyPageAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // The activity is reached through the owning listener, so the route starts from
        // AboutActivity; it opens only when open() is called below, after every extra is set.
        RouteBuilder holder = RouteBuilder.createHolder(this.owner.activity, "//account/about_simple_url");
        String privacyUrl = LegendSettingsKt.getProfileSettings().getPrivacyUrl();
        holder.intent.putExtra("url", privacyUrl);
        holder.intent.putExtra("bundle_key_page_name", "privacy_page");
        String string = this.owner.activity.getResources().getString(R.string.dx);
        holder.intent.putExtra("bundle_key_title", string);
        holder.open();
        return Unit.INSTANCE;
    }

    public OpenPrivacyPageAction(PrivacyClickListener privacyClickListener) {
        super(0);
        this.owner = privacyClickListener;
    }

    public final PrivacyClickListener owner;
}
