package unnamed;

import android.view.View;
import android.widget.ImageView;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import java.util.HashSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import app.home.recent2.RecentTabFragment;
import app.util.AppUtils;
import app.view.effect.ViewUtils;

/**
 * Three observers for the same fragment. Kind 0 forwards an int to the ll list, kind 1 reacts to a
 * state code, and kind 2 reacts to a mode value.
 */
public final class RecentTabObserver<T> implements Observer {
    public final int kind;
    public final Object fragment;

    public RecentTabObserver(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Integer num = (Integer) obj;
            ((PagingRecyclerView) ((RecentTabFragment) this.fragment)._$_findCachedViewById(R.id.ll)).scrollToPosition(num.intValue());
        } else if (i == 1) {
            Integer num2 = (Integer) obj;
            // In kind 1, code 2 shows the retry loading view. Code 3 calls refresh and resets the edit
            // state and selected count to 0, and code 4 only calls refresh.
            if (num2 == null || num2.intValue() != 2) {
                if (num2 != null && num2.intValue() == 3) {
                    ((RecentTabFragment) this.fragment).refresh();
                    MutableLiveData<Integer> firstLiveData = ((RecentTabFragment) this.fragment).getRecentViewModel().getCurrentIndex();
                    // Either live value may be absent, in which case its reset is skipped. Codes
                    // other than 2, 3 and 4 are ignored.
                    if (firstLiveData != null) {
                        firstLiveData.setValue(Integer.valueOf(0));
                    }
                    MutableLiveData<Integer> secondLiveData = ((RecentTabFragment) this.fragment).getRecentViewModel().getCorrectCount();
                    if (secondLiveData != null) {
                        secondLiveData.setValue(Integer.valueOf(0));
                    }
                } else if (num2 != null && num2.intValue() == 4) {
                    ((RecentTabFragment) this.fragment).refresh();
                }
            } else {
                AppUtils.showRetryLoading((RecentTabFragment) this.fragment, null, 1, null);
            }
        } else if (i == 2) {
            Integer num3 = (Integer) obj;
            int i3 = ((RecentTabFragment) this.fragment).getListViewModel().getMode();
            // In kind 2, a value equal to the current mode is ignored. Any other value is stored
            // through setMode before the 0 or 1 handling runs. A null value is ignored.
            if (num3 != null && num3.intValue() != i3) {
                ((RecentTabFragment) this.fragment).getListViewModel().setMode(num3.intValue());
                // Mode 0 deselects all items and empties the selection set in place. It then hands the
                // set back through setValue, hides p8, and sets selectAllChecked to false.
                if (num3.intValue() == 0) {
                    ((RecentTabFragment) this.fragment).setAllItemsSelected(false);
                    HashSet hashSet = (HashSet) ((RecentTabFragment) this.fragment).getListViewModel().getSelectedItems().getValue();
                    if (hashSet != null) {
                        hashSet.clear();
                    }
                    ((RecentTabFragment) this.fragment).getListViewModel().getSelectedItems().setValue(hashSet);
                    ViewUtils.setVisibility((ImageView) ((RecentTabFragment) this.fragment)._$_findCachedViewById(R.id.p8), View.GONE);
                    ((RecentTabFragment) this.fragment).getListViewModel().getSelectAllChecked().setValue(Boolean.FALSE);
                } else if (num3.intValue() == 1) {
                    ((RecentTabFragment) this.fragment).setAllItemsSelected(true);
                    ViewUtils.setVisibility((ImageView) ((RecentTabFragment) this.fragment)._$_findCachedViewById(R.id.p8), View.VISIBLE);
                }
            }
        } else {
            throw null;
        }
    }
}
