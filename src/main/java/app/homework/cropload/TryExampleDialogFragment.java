/*
 * Non-cancelable page-search dialog that inflates the same layout as the guide dialog and fills it
 * with its own image, background, texts and button label. The try text and the close button get
 * debounced TryExampleClickHandler branches 0 and 1. Each resume sets a separate default_sp flag
 * to mark it shown. Unlike the guide dialog, it keeps no source page, callback or tracking handler
 * and saves no state.
 */
package app.homework.cropload;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApplication;
import app.base.page.CallbackDialogFragment;
import app.cache.KevaRepoManager;
import app.homework.solve.R;
import tracking.report.EventReporter;

import com.fenrozo.common.uistandard.textview.PressTextView;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class TryExampleDialogFragment extends CallbackDialogFragment {
    /**
     * Id-to-View cache, created on first lookup and cleared when the view is destroyed.
     */
    public HashMap cachedViews;

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, not only the first, so the flag stays true once the dialog has
        // appeared.
        KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva
                .storeBoolean("submit_search_page_try_example_dialog_shown", true);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap views = cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    /**
     * On a miss it searches under getView and caches the result, even null. With no root view it
     * returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }

        View view = (View) cachedViews.get(id);
        View result = view;
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            result = view;
            cachedViews.put(id, view);
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws when the fragment is not hosted as a dialog, before any window setup.
        Dialog dialog = getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        dialog.requestWindowFeature(1);
        // Back presses and outside taps do not close the dialog; only the two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.ke, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the p_ image and its background, which the guide dialog leaves as the layout
        // defines them.
        ImageView image = (ImageView) this._$_findCachedViewById(R.id.p_);
        image.setImageResource(R.drawable.pp);
        image.setBackground(EventReporter.getDrawable(R.drawable.po, image.getContext()));
        TextView text = (TextView) this._$_findCachedViewById(R.id.a37);
        text.setText(R.string.a41);
        text = (TextView) this._$_findCachedViewById(R.id.a33);
        text.setText(R.string.a40);
        PressTextView button = (PressTextView) this._$_findCachedViewById(R.id.a2k);
        button.setText(R.string.a3z);
        // a33 shows text and also acts as the try action, while a2k closes the dialog.
        TextView tryText = (TextView) this._$_findCachedViewById(R.id.a33);
        tryText.setOnClickListener(EventReporter.debounceClick(new TryExampleClickHandler(0, this)));
        button = (PressTextView) this._$_findCachedViewById(R.id.a2k);
        button.setOnClickListener(EventReporter.debounceClick(new TryExampleClickHandler(1, this)));
    }
}
