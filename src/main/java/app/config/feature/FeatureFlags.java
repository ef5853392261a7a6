/*
 * Gives callers AB-experiment switches through one shared instance. The page-search and
 * solution-list flags are read once, on the first getter call, by lazy values that wrap the
 * FeatureFlagSupplier constants, and they keep that value afterwards. The external-search and UGC
 * points-hint flags are read from IABSettings again on every call.
 */
package app.config.feature;

import com.fenrozo.commonbusiness.settings.ab.IABSettings;

import f.b.w.a.b.e;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * AB实验相关的功能开关
 */
public final class FeatureFlags {

    public static final FeatureFlags instance = new FeatureFlags();

    /** The same instance under the name the Java callers use. */
    public static final FeatureFlags INSTANCE = instance;

    /**
     * Computed on the first getValue() and cached; the getter's cast unboxes the Boolean the
     * supplier returns.
     */
    public static final Lazy firstPageSearchEnable = LazyKt.lazy(FeatureFlagSupplier.PAGE_SEARCH_ENABLE);

    public final boolean getFirstPageSearchEnable() {
        return (Boolean) firstPageSearchEnable.getValue();
    }

    public static final Lazy firstSolutionListEnable = LazyKt.lazy(FeatureFlagSupplier.SOLUTION_LIST_ENABLE);

    public final boolean getFirstSolutionListEnable() {
        return (Boolean) firstSolutionListEnable.getValue();
    }

    /** Whether search results open as a solution list (the firstSolutionListEnable setting). */
    public final boolean isSolutionListEnabled() {
        return getFirstSolutionListEnable();
    }

    /**
     * Not cached, so a changed setting shows up on the next call, unlike the two lazy flags.
     */
    public final boolean shouldShowExternalSearchFirst() {
        return e.a(IABSettings.class).showExternalSearchFirst();
    }

    public final boolean isUgcPointsHintDialogEnable() {
        return e.a(IABSettings.class).getUgcPointsHintDialogEnable();
    }
}
