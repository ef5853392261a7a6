/*
 * The identity transform FeatureInstallListener passes when joining names. It casts each element
 * to String and returns it unchanged.
 */
package app.dynamicfeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeatureNameMapper extends Lambda implements Function1 {
    public static final FeatureNameMapper INSTANCE = new FeatureNameMapper();
    @Override
    public Object invoke(Object obj) {
        return (String) obj;
    }
    public FeatureNameMapper() {
        super(1);
    }
}
