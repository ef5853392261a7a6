package unnamed;

import com.fenrozo.business.solution.view.SolutionDetailActivity;
import androidx.lifecycle.Observer;

/**
 * Forwards a String value to the activity's UGC view model. Kind 0 sets the image URL and kind 1
 * the image key.
 */
public final class SolutionDetailStringObserver<T> implements Observer {
    public final int kind;
    public final Object activity;

    public SolutionDetailStringObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str;
        int i = this.kind;
        if (i == 0) {
            str = (String) obj;
            ((SolutionDetailActivity) this.activity).getUgcViewModel().setImageUrl(str);
        } else if (i == 1) {
            str = (String) obj;
            ((SolutionDetailActivity) this.activity).getUgcViewModel().setImageKey(str);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
