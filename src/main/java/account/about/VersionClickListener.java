/*
 * Click handler for the update row, built for each response with the parsed version number. It
 * ignores its argument and hands a RedDotClickAction to the activity's checkNetworkThen.
 */
package account.about;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VersionClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        this.owner.activity.checkNetworkThen(new RedDotClickAction(this));
        return Unit.INSTANCE;
    }

    public VersionClickListener(VersionCheckConsumer versionCheckConsumer, int version) {
        super(1);
        this.owner = versionCheckConsumer;
        this.version = version;
    }

    public final VersionCheckConsumer owner;
    /**
     * Dotless version number, for example 124 for 1.2.4, which is written to the store when the
     * row is clicked.
     */
    public final int version;
}
