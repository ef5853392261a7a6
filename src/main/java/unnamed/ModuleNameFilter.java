/*
 * Predicate over module name strings that returns a Boolean, combining f.q.b.i.a.a.a.a on the name
 * and the names set with the InstallRequest's install type and module name.
 */
package unnamed;

import java.util.Set;

import splitinstall.request.InstallRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModuleNameFilter extends Lambda implements Function1 {
    public final int kind;
    /**
     * Passed to f.q.b.i.a.a.a.a as a Set on each call.
     */
    public final Object names;
    public final Object request;

    public ModuleNameFilter(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.names = obj;
        this.request = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both kinds start from rejection.
        boolean accepted = false;
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
            }
            String moduleName = (String) obj;
            // Kind 1 accepts at once when f.q.b.i.a.a.a.a returns false and the install type is 1
            // or 2; with type 3 it falls through to the module-name match.
            if (!f.q.b.i.a.a.a.a(moduleName, (Set) this.names)) {
                int installType = ((InstallRequest) this.request).getInstallType();
                if (1 == installType || 2 == installType) {
                    accepted = true;
                    return Boolean.valueOf(accepted);
                }
            }
            // Otherwise the name is accepted only when Intrinsics.areEqual matches it against the request's module name.
            if (Intrinsics.areEqual(((InstallRequest) this.request).moduleName, moduleName)) {
                accepted = true;
            }
            return Boolean.valueOf(accepted);
        }
        String moduleName = (String) obj;
        // Kind 0 accepts a name that either fails the set check or matches the request's module name.
        if (!f.q.b.i.a.a.a.a(moduleName, (Set) this.names) || Intrinsics.areEqual(((InstallRequest) this.request).moduleName, moduleName)) {
            accepted = true;
        }
        return Boolean.valueOf(accepted);
    }
}
