/*
 * LiveData observer on a RecentTabFragment that receives a Boolean. Id 1 swaps the image under
 * R.id.p8 between two drawables. Id 0 writes the flag into the answer-state map held by the
 * fragment's view model, under a key chosen by tab type, and then sets the map back on the
 * LiveData.
 */
package unnamed;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.home.recent2.RecentTabFragment;
import com.welsato.h.library.proto.PB_Library$WatchHistoryListType;

import java.util.HashMap;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

public final class ToggleObserver<T> implements Observer {
    public final int id;
    public final Object target;

    public ToggleObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object o) {
        int i = this.id;
        // Stays null if the LiveData or its value is absent; the put is then skipped and null is
        // what gets set back.
        HashMap<Integer, Boolean> hashMap = null;
        // Defaults to 1; only the search tab lowers it to 0.
        int key = 1;
        if (i != 0) {
            if (i == 1) {
                // Unboxing a null flag throws here.
                if ((Boolean) o) {
                    ((ImageView) ((RecentTabFragment) this.target)._$_findCachedViewById(R.id.p8)).setImageDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.s9));
                } else {
                    ((ImageView) ((RecentTabFragment) this.target)._$_findCachedViewById(R.id.p8)).setImageDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.sa));
                }
            } else {
                // Ids other than 0 and 1 throw.
                throw null;
            }
        } else {
            Boolean checked = (Boolean) o;
            LiveData historyLiveData = ((RecentTabFragment) this.target).getRecentViewModel().getAnswerStates();
            if (historyLiveData != null) {
                hashMap = (HashMap<Integer, Boolean>) historyLiveData.getValue();
            }
            // The search tab keeps its state under key 0, every other tab under key 1.
            if (((RecentTabFragment) this.target).tabType == PB_Library$WatchHistoryListType.WatchHistoryListType_ALL_Search) {
                key = 0;
            }
            if (hashMap != null) {
                if (hashMap.containsKey(key)) {
                    // Both paths make the same put, replacing or adding the entry, so each key
                    // holds one flag.
                    hashMap.put(key, checked);
                } else {
                    hashMap.put(key, checked);
                }
            }
            // The map was changed in place, but only setValue notifies the LiveData's observers,
            // so it is fetched again and set.
            MutableLiveData<HashMap<Integer, Boolean>> historyLiveData2 = ((RecentTabFragment) this.target).getRecentViewModel().getAnswerStates();
            if (historyLiveData2 != null) {
                historyLiveData2.setValue(hashMap);
            }
        }
    }
}
