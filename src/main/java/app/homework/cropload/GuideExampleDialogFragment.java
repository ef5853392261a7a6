/*
 * Non-cancelable dialog that offers a worked example. configure supplies the page it was shown
 * from, a tracking handler and an optional click callback. onViewCreated picks the texts of the
 * two labels and the button by that source page, falling back to the saved bundle and then to
 * HOME_PAGE. It wires the try text and the close button to debounced GuideExampleClickHandler
 * branches 0 and 1. onResume records in the default_sp store that the dialog was shown and reports
 * a popup event, and the source page survives recreation through onSaveInstanceState and
 * onViewStateRestored.
 */
package app.homework.cropload;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseApplication;
import app.base.page.CallbackDialogFragment;
import app.cache.KevaRepoManager;
import app.homework.solve.R;
import app.search2.SearchResultPage;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;

import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.commonbusiness.service.home.IHomeService;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class GuideExampleDialogFragment extends CallbackDialogFragment {
    /**
     * Invoked after the example page is started; when null the handler skips it.
     */
    public Function0<Unit> onExampleClick;
    /**
     * Page the dialog was opened from; set by configure or recovered from the bundle, and
     * defaulted to HOME_PAGE when neither gives a value.
     */
    public SearchResultPage dialogSource;
    /**
     * Handler passed to EventReporter for both the popup and the click event; set by configure,
     * and nothing in this class restores it after recreation.
     */
    public TrackHandler guidePopup;
    /**
     * Lazily created id-to-View cache filled by _$_findCachedViewById and emptied when the view is
     * destroyed.
     */
    public HashMap cachedViews;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rewrites both flags: the try-example dialog is marked as shown and the
        // submit tips flag is reset to false.
        KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeBoolean("submit_try_example_dialog_shown", true);
        KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeBoolean("submit_tips_has_show", false);
        EventReporter.reportEvent(guidePopup, TrackEvent.create("new_example_popup"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only fills dialogSource when configure has not; a value that is already set is never
        // overwritten here.
        if (dialogSource == null) {
            Serializable saved;
            if (savedInstanceState != null) {
                saved = savedInstanceState.getSerializable("dialog_show_from");
            } else {
                saved = null;
            }

            SearchResultPage source;
            if (saved instanceof SearchResultPage) {
                source = (SearchResultPage) saved;
            } else {
                source = null;
            }

            // A null bundle, a missing key or a value of another type all fall back to HOME_PAGE.
            if (source == null) {
                source = SearchResultPage.HOME_PAGE;
            }

            dialogSource = source;
        }

        if (dialogSource == SearchResultPage.HOME_PAGE) {
            TextView text = (TextView) this._$_findCachedViewById(R.id.a37);
            text.setText(R.string.a4j);
            text = (TextView) this._$_findCachedViewById(R.id.a33);
            text.setText(R.string.a3n);
            PressTextView button = (PressTextView) this._$_findCachedViewById(R.id.a2k);
            button.setText(R.string.a3m);
            // The extra view is shown only while search_has_result_num is still 0 and the home
            // service reports current join as true. That counter is raised by recordSearchStatus
            // in SubmitViewModel on a COMPLETED status.
            if (KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getInt("search_has_result_num", 0) == 0
                    && ServiceRegistry.getService(IHomeService.class).getCurrentIsJoin()) {
                ((TextView) this._$_findCachedViewById(R.id.kq)).setVisibility(View.VISIBLE);
            }
        } else {
            TextView text = (TextView) this._$_findCachedViewById(R.id.a37);
            text.setText(R.string.a4n);
            text = (TextView) this._$_findCachedViewById(R.id.a33);
            text.setText(R.string.a4a);
            PressTextView button = (PressTextView) this._$_findCachedViewById(R.id.a2k);
            button.setText(R.string.a4_);
        }

        TextView tryText = (TextView) this._$_findCachedViewById(R.id.a33);
        // a33 gets its text above and also serves as the try action (branch 0); a2k is the close
        // action (branch 1). Each handler is wrapped by debounceClick.
        tryText.setOnClickListener(EventReporter.debounceClick(new GuideExampleClickHandler(0, this)));
        PressTextView closeButton = (PressTextView) this._$_findCachedViewById(R.id.a2k);
        closeButton.setOnClickListener(EventReporter.debounceClick(new GuideExampleClickHandler(1, this)));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap views = cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    /**
     * Returns the view for id from cachedViews and searches under getView on a miss. It returns
     * null without caching when there is no view hierarchy yet. A lookup that finds nothing stores
     * null, so the next call searches again.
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

    /**
     * Setting the source before the view is created means onViewCreated keeps it instead of
     * reading the bundle.
     */
    public final void configure(SearchResultPage source, TrackHandler guidePopup, Function0<Unit> click) {

        this.dialogSource = source;
        this.guidePopup = guidePopup;
        onExampleClick = click;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            // getDialog is null when the fragment is not shown as a dialog, and this throws in
            // that case before any window setup.
            Intrinsics.throwNpe();
            throw null;
        }

        dialog.requestWindowFeature(1);
        // Neither a back press nor an outside tap closes the dialog, so the user leaves it through
        // the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.ke, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views means a recreated view never gets views from the destroyed
        // hierarchy.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onViewCreated and onViewStateRestored read, so the source page
        // and its texts survive recreation.
        outState.putSerializable("dialog_show_from", dialogSource);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Unlike onViewCreated, a saved value overwrites dialogSource; when the bundle is null or
        // holds anything else, the current value is kept, or HOME_PAGE is used when there is none.
        SearchResultPage source = null;
        super.onViewStateRestored(savedInstanceState);
        Serializable saved;
        if (savedInstanceState != null) {
            saved = savedInstanceState.getSerializable("dialog_show_from");
        } else {
            saved = null;
        }

        if (saved instanceof SearchResultPage) {
            source = (SearchResultPage) saved;
        }

        if (source == null) {
            source = dialogSource != null ? dialogSource : SearchResultPage.HOME_PAGE;
        }

        dialogSource = source;
    }
}
