/*
 * Action run after TermsClickListener hands it to checkNetworkThen. It routes to the shared
 * //account/about_simple_url page and passes three extras: the conditions URL from profile
 * settings, the page name terms_page and a title string, so the one page shows whatever the extras
 * name.
 */
package account.about;

import app.config2.LegendSettingsKt;
import app.homework.solve.R;
import app.router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenTermsPageAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // The activity is reached through the owning listener, so the route starts from
        // AboutActivity; it opens only when open() is called below, after every extra is set.
        RouteBuilder holder = RouteBuilder.createHolder(this.owner.activity, "//account/about_simple_url");
        String termsUrl = LegendSettingsKt.getProfileSettings().getConditionsUrl();
        holder.intent.putExtra("url", termsUrl);
        holder.intent.putExtra("bundle_key_page_name", "terms_page");
        String string = this.owner.activity.getResources().getString(R.string.ea);
        holder.intent.putExtra("bundle_key_title", string);
        holder.open();
        return Unit.INSTANCE;
    }

    public OpenTermsPageAction(TermsClickListener termsClickListener) {
        super(0);
        this.owner = termsClickListener;
    }

    public final TermsClickListener owner;
}
