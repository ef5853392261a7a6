/*
 * LiveData observer that passes each new String to the UgcViewModel of a SearchResultActivity.
 * Kind 0 sets it as the image URL and kind 1 as the image key.
 */
package unnamed;

import com.fenrozo.business.solution.result.SearchResultActivity;
import androidx.lifecycle.Observer;

public final class SearchResultStringObserver<T> implements Observer {
    public final int kind;
    public final Object activity;

    @Override
    public final void onChanged(Object obj) {
        // The cast runs before the switch, so a value that is not a String throws
        // ClassCastException for every kind. A null value passes through to the setter.
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                ((SearchResultActivity) this.activity).getUgcViewModel().setImageUrl(str);
                return;
            case 1:
                ((SearchResultActivity) this.activity).getUgcViewModel().setImageKey(str);
                return;
            default:
                throw null;
        }
    }

    public SearchResultStringObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
