/*
 * Dialog that offers seven fixed entries, each tied to an id from 6 to 12. createContent inflates
 * the layout, labels each entry, routes every entry's click to onClick and marks the entry
 * matching selectedId. onClick maps the clicked view back to its id, tells the listener and
 * dismisses. All view lookups go through viewCache, which is emptied in onDestroyView.
 * setSelectedId and setListener take effect only if called before content creation and before a
 * click, respectively.
 */
package learn.maintab.select;

import android.view.View;
import android.view.ViewGroup;

import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.R;

import com.fenrozo.business.learn.maintab.view.SelectDialogItemView;

import java.util.HashMap;

public final class SelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * With no listener, a choice only dismisses the dialog.
     */
    public Listener listener;
    /**
     * Null, or a value outside 6 to 12, leaves every entry unmarked.
     */
    public Integer selectedId;
    /**
     * Maps a view id to the view found for it; it is created on first lookup.
     */
    public HashMap viewCache;

    @Override
    public void createContent(ViewGroup container) {
        getLayoutInflater().inflate(R.layout.eg, container);

        // Only a starting value: it is replaced below, or the method returns before using it.
        int selectedResId = R.id.n1;

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n1)).setText(getString(R.string.b5));

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n2)).setText(getString(R.string.b6));

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n3)).setText(getString(R.string.b7));

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n4)).setText(getString(R.string.b8));

        ((SelectDialogItemView)_$_findCachedViewById(R.id.mu)).setText(getString(R.string.ay));

        ((SelectDialogItemView)_$_findCachedViewById(R.id.mv)).setText(getString(R.string.az));

        ((SelectDialogItemView)_$_findCachedViewById(R.id.mw)).setText(getString(R.string.b0));

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n1)).setOnClickListener(this);

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n2)).setOnClickListener(this);

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n3)).setOnClickListener(this);

        ((SelectDialogItemView)_$_findCachedViewById(R.id.n4)).setOnClickListener(this);

        ((SelectDialogItemView)_$_findCachedViewById(R.id.mu)).setOnClickListener(this);

        ((SelectDialogItemView)_$_findCachedViewById(R.id.mv)).setOnClickListener(this);

        ((SelectDialogItemView)_$_findCachedViewById(R.id.mw)).setOnClickListener(this);

        Integer selected = this.selectedId;

        // Same id-to-view mapping as onClick. For example, 9 marks the n4 entry.
        if (selected != null && selected == 6) {
            selectedResId = R.id.n1;
        } else {
            if (selected != null && selected == 7) {
                selectedResId = R.id.n2;
            } else {
                if (selected != null && selected == 8) {
                    selectedResId = R.id.n3;
                } else {
                    if (selected != null && selected == 9) {
                        selectedResId = R.id.n4;
                    } else {
                        if (selected != null && selected == 10) {
                            selectedResId = R.id.mu;
                        } else {
                            if (selected != null && selected == 11) {
                                selectedResId = R.id.mv;
                            } else {
                                if (selected != null && selected == 12) {
                                    selectedResId = R.id.mw;
                                } else {
                                    // Any other selectedId returns here, so no entry is marked.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        ((SelectDialogItemView)_$_findCachedViewById(selectedResId)).setSelect(true);
    }

    /**
     * Only the id reaches the listener; the title argument is not passed on.
     */
    public final void onItemChosen(String title, int id) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onSelected(id);
        }
    }

    @Override
    public void onCancelClicked() {
        Listener listener = this.listener;
        if (listener != null) {
            Listener callback = listener;
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setSelectedId(int id) {
        this.selectedId = id;
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches no entry and falls through to a plain
        // dismiss.
        Integer vid = v != null ? v.getId() : null;
        String content;
        int targetType;
        // Each branch compares the clicked id with one entry's view id, in order. For example, a
        // click on mv yields id 11 with label az.
        int match_id = R.id.n1;
        if (vid != null && vid == match_id) {
            content = getString(R.string.b5);
            targetType = 6;
        } else {
            match_id = R.id.n2;
            if (vid != null && vid == match_id) {
                content = getString(R.string.b6);
                targetType = 7;
            } else {
                match_id = R.id.n3;
                if (vid != null && vid == match_id) {
                    content = getString(R.string.b7);
                    targetType = 8;
                } else {
                    match_id = R.id.n4;
                    if (vid != null && vid == match_id) {
                        content = getString(R.string.b8);
                        targetType = 9;
                    } else {
                        match_id = R.id.mu;
                        if (vid != null && vid == match_id) {
                            content = getString(R.string.ay);
                            targetType = 10;
                        } else {
                            match_id = R.id.mv;
                            if (vid != null && vid == match_id) {
                                content = getString(R.string.az);
                                targetType = 11;
                            } else {
                                match_id = R.id.mw;
                                if (vid != null && vid == match_id) {
                                    content = getString(R.string.b0);
                                    targetType = 12;
                                } else {
                                    // A click on any other view closes the dialog without
                                    // notifying the listener.
                                    dismiss();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The listener is told before the dialog is dismissed.
        onItemChosen(content, targetType);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the cache is emptied before any
        // later content creation.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int resid) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object view = this.viewCache.get(resid);
        // On a miss, the view is looked up under the fragment's root and stored. A null result is
        // stored too, but it reads back as a miss, so it is looked up again next time.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Before the view exists, or after it is gone, null is returned and nothing is
                // cached. createContent uses the results directly, so it needs the root view
                // present.
                return null;
            }

            view = root.findViewById(resid);
            this.viewCache.put(resid, view);
        }

        return (View) view;
    }

    /** Told which entry (grade id) was chosen. */
    public interface Listener {
        /**
         * Receives one of the ids 6 to 12 produced in onClick.
         */
        void onSelected(int id);
    }
}
