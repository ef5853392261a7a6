/*
 * Creates a new SpStoreImpl for each store name requested.
 */
package app.config.remote;

import f.b.w.a.b.g.g;
import f.b.w.a.b.g.h;

public final class SpStoreFactory implements h {

    @Override
    public g a(String name) {
        return new SpStoreImpl(name);
    }
}
