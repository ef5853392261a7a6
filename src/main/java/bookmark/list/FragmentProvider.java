/*
 * Returns the fragment given at construction as a no-argument function, so ViewModelStoreProvider
 * can get the view model owner lazily.
 */
package bookmark.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 返回宿主 Fragment，供 ViewModelStoreProvider 取得 ViewModelStore。
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
