package app.integration;

import com.bytedance.common.utility.Logger;

public final class GalleryErrorLogger<T> implements k2.a.q.d {
    public static final GalleryErrorLogger INSTANCE = new GalleryErrorLogger<>();

    @Override
    public void a(Object o) {
        Logger.e("SmartRouterHelper", "handle library gallery error: " + (Throwable) o);
    }
}
