/*
 * Shows a dialog with five fixed options, marks the one matching `selectedIndex`, and reports a
 * tap to a `SelectionListener` before closing. `createContent` fills the inflated layout: it
 * labels each item, attaches this fragment as their click handler, and highlights the preset
 * choice. `onClick` turns the tapped view's id back into the same label and a code from 1 to 5, so
 * a code passed to `setSelectedIndex` round-trips. View lookups go through a per-fragment id cache
 * that is emptied in `onDestroyView`.
 */
package app.account.select;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.fenrozo.business.account.userinfo.dialog.PersonalSelectDialogItemView;

import java.util.HashMap;

import app.homework.dialog.BaseDialogFragment;

/**
 *  选项选择对话框;
 *
 * */
public final class SelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * May be null; every callback path checks it before use, so no listener simply means taps only
     * close the dialog.
     */
    public SelectionListener listener;
    /**
     * Expected to be 1 to 5, the same codes `onClick` reports; null or any other value leaves no
     * item marked.
     */
    public Integer selectedIndex;
    /**
     * Created lazily on first lookup and emptied when the view is destroyed.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void createContent(ViewGroup contentLayout) {
        getLayoutInflater().inflate(R.layout.al, contentLayout);


        // Each item's label comes from the same string resource that `onClick` later sends as the
        // selection text, so the shown and reported text agree.
        PersonalSelectDialogItemView personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.mt);
        personalSelectDialogItemView.setText(getString(R.string.ax));

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.mx);
        personalSelectDialogItemView.setText(getString(R.string.b1));

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.my);
        personalSelectDialogItemView.setText(getString(R.string.b2));


        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.mz);
        personalSelectDialogItemView.setText(getString(R.string.b3));

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.n0);
        personalSelectDialogItemView.setText(getString(R.string.b4));


        // All five items share this fragment as their handler; `onClick` tells them apart by view
        // id.
        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.mt);
        personalSelectDialogItemView.setOnClickListener(this);

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.mx);
        personalSelectDialogItemView.setOnClickListener(this);

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.my);
        personalSelectDialogItemView.setOnClickListener(this);

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.mz);
        personalSelectDialogItemView.setOnClickListener(this);

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(R.id.n0);
        personalSelectDialogItemView.setOnClickListener(this);

        // Starts at the first item's id, which is kept only when the index is 1; for example,
        // index 3 fails the first two tests and ends at `R.id.my`, while null, 0 or 6 reaches the
        // `return` and marks nothing.
        int res = R.id.mt;
        Integer select = selectedIndex;
        if (select == null || select != 1) {
            if (select == null || select != 2) {
                if (select == null || select != 3) {
                    if (select == null || select != 4) {
                        if (select == null || select != 5) {
                            return;
                        }
                        res = R.id.n0;
                    } else res = R.id.mz;
                } else res = R.id.my;
            } else res = R.id.mx;
        }

        personalSelectDialogItemView = (PersonalSelectDialogItemView) _$_findCachedViewById(res);
        personalSelectDialogItemView.setSelect(true);
    }

    @Override
    public void onCancelClicked() {
        // Only notifies; this method does not call `dismiss` itself.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is built on first use, so it also works before any clear.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A miss reads the live hierarchy; when there is no root view yet, nothing is cached, so a
        // later call can try again.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result from `findViewById` is stored, but `get` returns null for it anyway,
            // so it is looked up again next time.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * 设置监听
     */
    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the null check in one place for every option branch.
     */
    public final void dispatchSelection(String text, int index) {
        if (listener != null) {
            listener.onOptionSelected(text, index);
        }
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void onClick(View button) {
        Integer viewId;
        if (button != null) {
            viewId = button.getId();
        } else {
            viewId = null;
        }

        String text;
        int code;
        // Nested tests map the clicked id to a code; for example, tapping `R.id.mz` sends the text
        // of `R.string.b3` with code 4.
        if (viewId == null || viewId != R.id.mt) {
            if (viewId == null || viewId != R.id.mx) {
                if (viewId == null || viewId != R.id.my) {
                    if (viewId == null || viewId != R.id.mz) {
                        if (viewId != null && viewId == R.id.n0) {
                            text = getString(R.string.b4);

                            code = 5;
                            dispatchSelection(text, code);
                        }
                    } else {
                        text = getString(R.string.b3);

                        code = 4;
                        dispatchSelection(text, code);
                    }
                } else {
                    text = getString(R.string.b2);

                    code = 3;
                    dispatchSelection(text, code);
                }
            } else {
                text = getString(R.string.b1);

                code = 2;
                dispatchSelection(text, code);
            }
        } else {
            text = getString(R.string.ax);

            code = 1;
            dispatchSelection(text, code);
        }


        // Runs after any click, including a null view or an unmatched id, in which case nothing is
        // dispatched.
        dismiss();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Called after the view is torn down, so a recreated view hierarchy is never served views
        // from the old one.
        _$_clearFindViewByIdCache();
    }

    /**
     * 选择监听
     */
    public interface SelectionListener {
        /**
         * `code` is the 1-based option number used by `setSelectedIndex`.
         */
        void onOptionSelected(String text, int code);

        void onDismiss();
    }
}
