/*
 * Supplies one AB setting per instance: the index fixed at construction picks which IABSettings
 * getter invoke() calls through e.a. FeatureFlags wraps the two shared constants in lazy values,
 * so each getter here normally runs once.
 */
package app.config.feature;

import com.fenrozo.commonbusiness.settings.ab.IABSettings;

import f.b.w.a.b.e;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureFlagSupplier extends Lambda implements Function0 {

    public final int index;

    public static final FeatureFlagSupplier PAGE_SEARCH_ENABLE = new FeatureFlagSupplier(0);
    public static final FeatureFlagSupplier SOLUTION_LIST_ENABLE = new FeatureFlagSupplier(1);

    public FeatureFlagSupplier(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return e.a(IABSettings.class).getPageSearchEnable();
            case 1:
                return e.a(IABSettings.class).getSolutionListEnable();
        }
        // Any index other than 0 or 1 reaches this line, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}
