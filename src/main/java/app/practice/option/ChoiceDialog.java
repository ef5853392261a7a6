/*
 * A dialog fragment that shows a title and two text choices and reports which choice was tapped.
 * The caller fills titleText, leftText, rightText and the two callbacks through the setters;
 * createContent reads them only when it builds the content, so they must be set before that point.
 * Both choice views share itemClickListener, which passes the tapped view's text to
 * itemClickCallback. Views are looked up through viewCache, which onDestroyView clears.
 */
package app.practice.option;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 双选信息弹窗
 */
public final class ChoiceDialog extends BaseDialogFragment {

    public String titleText;
    public String leftText;
    public String rightText;

    public Function1<? super String, Unit> itemClickCallback;

    public Function0<Unit> dismissCallback;

    @Override
    public void onCancelClicked() {
        // dismiss() closes the dialog, and that path reaches onDismiss below, so a cancel also
        // fires dismissCallback.
        dismiss();
    }

    /**
     * If the fragment is not being removed yet, DialogFragment's own dismissal runs first. dismissCallback runs on
     * every dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!isRemoving()) {
            super.onDismiss(dialog);
        }

        // The field is read once into a local so the null check and the call use the same
        // reference.
        Function0<Unit> dismissCallback = this.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }

    }

    @Override
    public void createContent(ViewGroup contentContainerView) {
        LayoutInflater.from(contentContainerView.getContext()).inflate(R.layout.i2, contentContainerView, true);
        // Each lookup can return null when the fragment has no view yet; the null checks then
        // leave that text unset instead of throwing.
        TextView titleTextView = (TextView) this._$_findCachedViewById(R.id.we);
        if (titleTextView != null) {
            titleTextView.setText(this.titleText);
        }

        TextView leftTextView = (TextView) this._$_findCachedViewById(R.id.wc);
        if (leftTextView != null) {
            leftTextView.setText(this.leftText);
            // Both choices share one listener that reports the displayed text, so callers tell the
            // choices apart by text; if leftText equals rightText the two taps cannot be told
            // apart.
            leftTextView.setOnClickListener(this.itemClickListener);
        }

        TextView rightTextView = (TextView) this._$_findCachedViewById(R.id.wd);
        if (rightTextView != null) {
            rightTextView.setText(this.rightText);
            rightTextView.setOnClickListener(this.itemClickListener);
        }

    }

    public final void setItemClickCallback(Function1<? super String, Unit> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public final void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public final void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public final void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public final void setDismissCallback(Function0<Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * The callback is read on each click, not when the listener is created, so a callback set
     * after createContent still receives clicks.
     */
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (view instanceof TextView) {
                Function1<String, Unit> callback = ChoiceDialog.this.getItemClickCallback();
                if (callback != null) {
                    callback.invoke(((TextView)view).getText().toString());
                }
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps stale views from an old hierarchy from being
        // returned when the view is built again.
        this._$_clearFindViewByIdCache();
    }

    public final Function1<String, Unit> getItemClickCallback() {
        return (Function1)this.itemClickCallback;
    }

    /**
     * Maps an Integer view id to the found View; it is created on first lookup.
     */
    public HashMap viewCache;

    /**
     * 清除View缓存
     * */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A miss falls back to getView().findViewById. A null result is stored, but the next get
        // returns null again, so it is looked up anew; with no fragment view nothing is cached and
        // null is returned.
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
