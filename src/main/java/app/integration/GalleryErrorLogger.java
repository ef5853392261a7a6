/*
 * Error callback for AppSchemeHandler's gallery request: it casts the value to Throwable and logs
 * it, so a failed load routes nothing.
 */
package app.integration;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class GalleryErrorLogger<T> implements Consumer {
    public static final GalleryErrorLogger INSTANCE = new GalleryErrorLogger<>();

    @Override
    public void accept(Object o) {
        Logger.e("SmartRouterHelper", "handle library gallery error: " + (Throwable) o);
    }
}
