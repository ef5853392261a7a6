/*
 * Dialog fragment offering three photo actions (view, select, take) on the personal profile.
 * createContent inflates the layout and attaches one shared click listener to three rows. That
 * listener dispatches on the clicked view's id, calls the matching method on the outer object of
 * the Listener given to setListener, then dismisses that listener's fragment. Views are found
 * through an id-keyed cache that onDestroyView clears.
 */
package account.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.account.personal.PersonalPhotoListener;
import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.R;

import com.bytedance.common.utility.Logger;

import java.util.HashMap;

public final class PersonalDetailFragment extends BaseDialogFragment {
    /**
     * Must be a PersonalPhotoListener, because the click handler casts it. While it is null,
     * clicks do nothing and the dialog stays open.
     */
    public Listener listener;
    /**
     * Id-to-view cache, created on the first lookup.
     */
    public HashMap _$_findViewCache;
    public final View.OnClickListener clickListener;

    /**
     * Declares no methods; the click handler only uses it as a type to cast from.
     */
    public interface Listener {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is destroyed, this returns null without caching
            // anything.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void createContent(ViewGroup viewGroup) {
        getLayoutInflater().inflate(R.layout.a6, viewGroup);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.qs);
        // Each row is null-checked, so an id missing from the inflated layout leaves that row
        // without a listener instead of throwing.
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this.clickListener);
        }
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.qp);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(this.clickListener);
        }
        LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(R.id.qq);
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(this.clickListener);
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public PersonalDetailFragment() {
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Integer num;
                if (view != null) {
                    num = Integer.valueOf(view.getId());
                } else {
                    num = null;
                }
                // Row ids map to actions: qs views, qp selects and qq takes a photo. Any other id,
                // or a null view, returns without doing anything.
                if (num == null || num.intValue() != R.id.qs) {
                    if (num == null || num.intValue() != R.id.qp) {
                        if (num == null || num.intValue() != R.id.qq) {
                            return;
                        }
                        PersonalDetailFragment.Listener listener = PersonalDetailFragment.this.listener;
                        if (listener != null) {
                            PersonalPhotoListener permissionCallback = (PersonalPhotoListener) listener;
                            Logger.i("account-PersonalDetailFragment", "onTakePhoto");
                            permissionCallback.outer.takePhoto();
                            // Dismisses the fragment held by the listener, which is not
                            // necessarily this one, and only after the outer call has run.
                            permissionCallback.fragment.dismiss();
                            return;
                        }
                        return;
                    }
                    PersonalDetailFragment.Listener listener2 = PersonalDetailFragment.this.listener;
                    if (listener2 != null) {
                        PersonalPhotoListener permissionCallback2 = (PersonalPhotoListener) listener2;
                        Logger.i("account-PersonalDetailFragment", "onSelectPhoto");
                        permissionCallback2.outer.selectPhoto();
                        permissionCallback2.fragment.dismiss();
                        return;
                    }
                } else {
                    PersonalDetailFragment.Listener listener3 = PersonalDetailFragment.this.listener;
                    if (listener3 != null) {
                        PersonalPhotoListener permissionCallback3 = (PersonalPhotoListener) listener3;
                        Logger.i("account-PersonalDetailFragment", "onViewPhoto");
                        permissionCallback3.outer.viewPhoto();
                        permissionCallback3.fragment.dismiss();
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here keeps views of the destroyed hierarchy from being returned once
        // the view is created again.
        _$_clearFindViewByIdCache();
    }
}
