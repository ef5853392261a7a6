/*
 * Transparent, non-cancelable dialog fragment that shows a points count and a hint text chosen by
 * a new-user flag, both read from its arguments. An image button (R.id.nj) dismisses it.
 * onCreateView configures the dialog window before inflating the layout, and onViewCreated fills
 * the texts and widens the button's touch area. show skips or catches failures, and onDismiss
 * reports any Throwable, so neither ends in a crash. A view cache maps ids to looked-up views
 * until onDestroyView clears it.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.imageview.PressImageView;

import app.base.BaseApplication;
import app.keyboard.TouchDelegateHelper;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import app.util3.CommonUtils;
import app.view.effect.ViewUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class PointsHintDialog extends DialogFragment {
    /**
     * Filled lazily by _$_findCachedViewById and cleared in onDestroyView.
     */
    public HashMap cachedViews;

    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        Object cached = this.cachedViews.get(id);
        View result;
        // A missing entry, or a null stored by an earlier failed lookup, leads to a new
        // findViewById.
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                // Before the view exists or after it is destroyed, null is returned without
                // caching.
                return null;
            }
            result = root.findViewById(id);
            this.cachedViews.put(id, result);
        } else {
            result = (View) cached;
        }
        return result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);

        } catch (Throwable e) {
            // Any failure from the base dismissal is reported and swallowed, so the dismiss
            // callback never throws.
            CommonUtils.reportUnexpected(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TouchDelegateHelper touchDelegateHelper = ViewUtils.findAncestor((PressImageView) this._$_findCachedViewById(R.id.nj), 1);
        BaseApplication baseApp = BaseApplication.Companion.getInstance();
        // Converts 8 dp to pixels with a half-pixel offset kept as a float. For example, density 3
        // gives 24.5 and density 2 gives 16.5.
        float margin = (float) LogBuilder.getDisplayMetrics(baseApp).density * 8 + 0.5F;
        // The same margin is added on all four sides of the button's touch area.
        touchDelegateHelper.expandTouchArea(margin, margin, margin, margin);
        ((PressImageView) this._$_findCachedViewById(R.id.nj)).setOnClickListener(EventReporter.toClickListener(new Click()));
        Bundle args = this.getArguments();
        // 5 is used when there are no arguments or the key is missing.
        int points = 5;
        if (args != null) {
            points = args.getInt("ugc_points_hint_dialog_points", 5);
        }

        ((TextView) this._$_findCachedViewById(R.id.a9k)).setText(String.valueOf(points));
        args = this.getArguments();
        boolean isNewUser = false;
        if (args != null) {
            isNewUser = args.getBoolean("ugc_points_hint_dialog_is_new_user", false);
        }

        ((TextView) this._$_findCachedViewById(R.id.aaj)).setText(EventReporter.getString(isNewUser ? R.string.a9v : R.string.a9u));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // Showing commits a fragment transaction, which is not allowed after the manager has saved
        // its state. In that case the dialog is simply not shown.
        if (!manager.isStateSaved()) {

            try {
                super.show(manager, tag);

            } catch (Exception e) {
                // Other failures while showing are only logged.
                Logger.e(e.getMessage());
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                // A dim amount of 0 leaves the content behind the dialog undimmed.
                window.setDimAmount(0.0F);
            }

            // Back presses and outside touches do not close the dialog, so the user closes it with
            // the button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.kx, container, false);
    }

    // Click handler for the image button.
    final class Click extends Lambda implements Function1 {

        @Override
        public Object invoke(Object it) {
            View view = (View) it;
            // The state-loss variant lets a click that lands after state save still dismiss the
            // dialog without throwing.
            PointsHintDialog.this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }

        Click() {
            // Arity 1 matches Function1.
            super(1);
        }

    }
}
