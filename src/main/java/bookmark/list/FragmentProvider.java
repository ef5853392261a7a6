package bookmark.list;

import androidx.fragment.app.Fragment;

import l2.v.c.k;

/**
 * 返回宿主 Fragment，供 ViewModelStoreProvider 取得 ViewModelStore。
 */
public final class FragmentProvider extends k implements l2.v.b.a {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Returns the fragment itself, so the store used is the fragment's own.
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
