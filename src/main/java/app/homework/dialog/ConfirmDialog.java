/*
 * Confirmation dialog fragment configured through chainable setters that store a title, an
 * optional message, positive and negative button texts, colors and callbacks; onViewCreated copies
 * those fields into the inflated layout once. Taps on either button reach one shared listener that
 * dispatches by view id to the matching callback with the dialog itself, and the callbacks decide
 * whether to dismiss. Back press and outside touch cannot cancel it, so it closes only through
 * dismiss(), which hands the real dismissal to EventReporter.report. onDismiss then runs the
 * optional dismiss callback. Setters must run before the view is created, as showWithConfig
 * ensures.
 */
package app.homework.dialog;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseApplication;
import app.keyboard.TouchDelegateHelper;
import app.view.effect.ViewUtils;
import app.homework.solve.R;

import com.fenrozo.common.uistandard.textview.PressTextView;

import tracking.report.EventReporter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialog extends DialogFragment {
    /**
     * Body text. Null or empty hides the message view. It is written by setMessage and also by
     * setTitle's first argument.
     */
    public String message;
    /**
     * Color values passed through EventReporter.getColor. Null leaves the layout's own color.
     */
    public Integer negativeColor;
    public Integer positiveColor;
    public HashMap _$_findViewCache;
    public String title = "";
    public String negativeText = "";
    public String positiveText = "";
    /**
     * Resolves string resource ids in the setters. If it is null, the setters fall back to the
     * plain text argument.
     */
    public BaseApplication appContext = BaseApplication.Companion.getInstance();
    public Function0<Unit> dismissCallback = null;
    public Function1<? super ConfirmDialog, Unit> positiveCallback = null;
    public Function1<? super ConfirmDialog, Unit> negativeCallback = null;
    /**
     * Shared by both buttons: id R.id.a81 runs positiveCallback and id R.id.a_5 runs
     * negativeCallback. Any other id, a null view or an unset callback makes the tap a no-op, and
     * the dialog is not dismissed here.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer num = null;
            if (v != null) {
                num = Integer.valueOf(v.getId());
            }
            if (num != null && num.intValue() == R.id.a81) {
                Function1<? super ConfirmDialog, Unit> function1 = ConfirmDialog.this.positiveCallback;
                if (function1 == null) {
                    return;
                }
                function1.invoke(ConfirmDialog.this);
                return;
            }
            if (num == null || num.intValue() != R.id.a_5) {
                return;
            }
            ConfirmDialog confirmDialog = ConfirmDialog.this;
            Function1<? super ConfirmDialog, Unit> function12 = confirmDialog.negativeCallback;
            if (function12 == null) {
                return;
            }
            function12.invoke(confirmDialog);
        }
    };

    /**
     * Static bridge that lets the deferred DismissAction reach the base-class dismiss through
     * dismissBase.
     */
    public static final void dismissDialog(ConfirmDialog dialog) {
        dialog.dismissBase();
    }

    /** The base DialogFragment dismiss; the override below routes through here. */
    public final void dismissBase() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first, then the optional callback, on every way the dialog gets
        // dismissed.
        super.onDismiss(dialog);
        Function0<Unit> dismissCallback = this.dismissCallback;
        if (dismissCallback == null) {
            return;
        }
        dismissCallback.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView_home_dialog = (TextView) _$_findCachedViewById(R.id.a88);
        if (textView_home_dialog != null) {
            textView_home_dialog.setText(this.title);
        }
        CharSequence charSequence = this.positiveText;
        // The positive button is hidden when its text is empty, so a dialog built without
        // setPositiveButton shows only the negative button.
        if (charSequence == null || charSequence.length() == 0) {
            PressTextView textView_home_dialog_positive = (PressTextView) _$_findCachedViewById(R.id.a81);
            if (textView_home_dialog_positive != null) {
                textView_home_dialog_positive.setVisibility(View.GONE);
            }
        } else {
            PressTextView textView_home_dialog_positive2 = (PressTextView) _$_findCachedViewById(R.id.a81);
            if (textView_home_dialog_positive2 != null) {
                textView_home_dialog_positive2.setVisibility(View.VISIBLE);
            }
            PressTextView textView_home_dialog_positive3 = (PressTextView) _$_findCachedViewById(R.id.a81);
            if (textView_home_dialog_positive3 != null) {
                textView_home_dialog_positive3.setText(this.positiveText);
            }
        }
        CharSequence charSequence2 = this.message;
        // A null message and an empty message are treated the same: the view is set to GONE.
        if (charSequence2 == null || charSequence2.length() == 0) {
            ((TextView) _$_findCachedViewById(R.id.aaj)).setVisibility(View.GONE);
        } else {
            ((TextView) _$_findCachedViewById(R.id.aaj)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.aaj)).setText(this.message);
        }
        // The negative button is never hidden here; it always gets its text, even an empty one.
        PressTextView pressTextView = (PressTextView) _$_findCachedViewById(R.id.a_5);
        if (pressTextView != null) {
            pressTextView.setText(this.negativeText);
        }
        PressTextView pressTextView2 = (PressTextView) _$_findCachedViewById(R.id.a81);
        // A color applies only when the button is visible, has text, and a color was set. For
        // example, setButtonColors(c, null) recolors just the positive button.
        if (pressTextView2 != null && pressTextView2.getVisibility() == View.VISIBLE && this.positiveText.length() > 0) {
            Integer num = this.positiveColor;
            if (num != null) {
                int intValue = num.intValue();
                PressTextView pressTextView3 = (PressTextView) _$_findCachedViewById(R.id.a81);
                if (pressTextView3 != null) {
                    pressTextView3.setTextColor(EventReporter.getColor(intValue));
                }
            }
        }
        PressTextView pressTextView4 = (PressTextView) _$_findCachedViewById(R.id.a_5);
        if (pressTextView4 != null && pressTextView4.getVisibility() == View.VISIBLE && this.negativeText.length() > 0) {
            Integer num2 = this.negativeColor;
            if (num2 != null) {
                int intValue2 = num2.intValue();
                PressTextView pressTextView5 = (PressTextView) _$_findCachedViewById(R.id.a_5);
                if (pressTextView5 != null) {
                    pressTextView5.setTextColor(EventReporter.getColor(intValue2));
                }
            }
        }
        PressTextView pressTextViewPositive = (PressTextView) _$_findCachedViewById(R.id.a81);
        if (pressTextViewPositive != null) {
            pressTextViewPositive.setOnClickListener(this.clickListener);
        }
        PressTextView pressTextView6 = (PressTextView) _$_findCachedViewById(R.id.a81);
        if (pressTextView6 != null) {
            // Gets the helper two ancestor levels above the button and expands its touch area by
            // 12 on every side; this is skipped when findAncestor returns null.
            TouchDelegateHelper findAncestor = ViewUtils.findAncestor(pressTextView6, 2);
            if (findAncestor != null) {
                findAncestor.expandTouchArea(12.0F, 12.0F, 12.0F, 12.0F);
            }
        }
        PressTextView pressTextView7 = (PressTextView) _$_findCachedViewById(R.id.a_5);
        if (pressTextView7 != null) {
            pressTextView7.setOnClickListener(this.clickListener);
        }
        PressTextView pressTextView8 = (PressTextView) _$_findCachedViewById(R.id.a_5);
        if (pressTextView8 != null) {
            TouchDelegateHelper findAncestor2 = ViewUtils.findAncestor(pressTextView8, 2);
            if (findAncestor2 == null) {
                return;
            }
            findAncestor2.expandTouchArea(12.0F, 12.0F, 12.0F, 12.0F);
        }
    }

    /**
     * Default-argument entry point: each set bit in i replaces one argument with null, bit 1 the
     * resource id, bit 2 the text, bit 4 the callback. For example, i = 5 keeps only the text, so
     * setPositiveButton(null, text, null) runs.
     */
    public static ConfirmDialog setPositiveButton$default(ConfirmDialog confirmDialog, Integer num, CharSequence charSequence, Function1 function1, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        if ((i & 4) != 0) {
            function1 = null;
        }
        return confirmDialog.setPositiveButton(num, charSequence, function1);
    }

    /**
     * Bit 1 nulls the message string, bit 2 the resource id and bit 4 the text, before delegating
     * to setTitle.
     */
    public static ConfirmDialog setTitle$default(ConfirmDialog confirmDialog, String str, Integer num, CharSequence charSequence, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            charSequence = null;
        }
        return confirmDialog.setTitle(str, num, charSequence);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The views come from the current root only. It returns null without caching while there is no
     * root view, and a null lookup is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static ConfirmDialog setNegativeButton$default(ConfirmDialog confirmDialog, Integer num, CharSequence charSequence, Function1 function1, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        if ((i & 4) != 0) {
            function1 = null;
        }
        return confirmDialog.setNegativeButton(num, charSequence, function1);
    }

    /**
     * The callback is stored first, whatever the text source. The text comes from the resource id
     * when appContext resolves it, otherwise from charSequence, otherwise an empty string. For
     * example, (null, "Cancel", cb) gives "Cancel", and (null, null, cb) gives "", which still
     * shows as an empty button.
     */
    public final ConfirmDialog setNegativeButton(Integer textResId, CharSequence charSequence, Function1<? super ConfirmDialog, Unit> callback) {
        String obj;
        this.negativeCallback = callback;
        if (textResId != null) {
            textResId.intValue();
            Application application = this.appContext;
            String resolvedText = null;
            if (application != null) {
                resolvedText = application.getString(textResId.intValue());
            }
            if (resolvedText != null) {
                this.negativeText = resolvedText;
                return this;
            }
        }
        if (charSequence == null || (obj = charSequence.toString()) == null) {
            obj = "";
        }
        this.negativeText = obj;
        return this;
    }

    /**
     * Resolves the text the same way as setNegativeButton; an empty result hides the positive
     * button in onViewCreated.
     */
    public final ConfirmDialog setPositiveButton(Integer textResId, CharSequence charSequence, Function1<? super ConfirmDialog, Unit> callback) {
        String obj;
        this.positiveCallback = callback;
        if (textResId != null) {
            textResId.intValue();
            Application application = this.appContext;
            String resolvedText = null;
            if (application != null) {
                resolvedText = application.getString(textResId.intValue());
            }
            if (resolvedText != null) {
                this.positiveText = resolvedText;
                return this;
            }
        }
        if (charSequence == null || (obj = charSequence.toString()) == null) {
            obj = "";
        }
        this.positiveText = obj;
        return this;
    }

    /**
     * Stores the first argument as the body message, replacing whatever setMessage set earlier, so
     * call order matters. The title is then resolved from the resource id, then the text, then an
     * empty string.
     */
    public final ConfirmDialog setTitle(String message, Integer textResId, CharSequence charSequence) {
        String obj;
        this.message = message;
        if (textResId != null) {
            textResId.intValue();
            Application application = this.appContext;
            String resolvedText = null;
            if (application != null) {
                resolvedText = application.getString(textResId.intValue());
            }
            if (resolvedText != null) {
                this.title = resolvedText;
                return this;
            }
        }
        if (charSequence == null || (obj = charSequence.toString()) == null) {
            obj = "";
        }
        this.title = obj;
        return this;
    }

    /**
     * Sets the message body from the first of: the string, the string resource, the text; all
     * null leaves no message (the message view is hidden).
     */
    public final ConfirmDialog setMessage(String message, Integer messageRes, CharSequence messageText) {
        // The resource is consulted only when no string is given, and the text only when both gave
        // nothing. For example, (null, null, "Sure?") gives the message "Sure?".
        if (message == null && messageRes != null && this.appContext != null) {
            message = this.appContext.getString(messageRes.intValue());
        }
        if (message == null && messageText != null) {
            message = messageText.toString();
        }
        this.message = message;
        return this;
    }

    /**
     * Default-argument entry point: bit 1 nulls the string, bit 2 the resource, bit 4 the text.
     */
    public static ConfirmDialog setMessage$default(ConfirmDialog confirmDialog, String str, Integer num, CharSequence charSequence, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            charSequence = null;
        }
        return confirmDialog.setMessage(str, num, charSequence);
    }

    /**
     * Not chainable. Pass null to keep a layout color. It must run before onViewCreated to have
     * any effect.
     */
    public final void setButtonColors(Integer positiveColor, Integer negativeColor) {
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
    }

    public final ConfirmDialog setDismissCallback(Function0<Unit> callback) {
        this.dismissCallback = callback;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the state was saved would throw
        if (!manager.isStateSaved()) {
            // Any exception from the base show is printed and swallowed, so the caller gets no
            // error and the dialog simply does not appear.
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs config on this dialog before show, so its setters are in place when onViewCreated reads
     * the fields. It shows under the empty tag and returns this for chaining.
     */
    public final ConfirmDialog showWithConfig(FragmentManager manager, Function1<? super ConfirmDialog, Unit> config) {
        config.invoke(this);
        show(manager, "");
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The window feature is requested here, before the dialog gets its content view.
        dialog.requestWindowFeature(1);
        // Back press and outside touches no longer close the dialog, which leaves the button
        // callbacks or other code to call dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // attachToRoot is false because DialogFragment installs the returned view into the dialog
        // itself.
        return inflater.inflate(R.layout.lp, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void dismiss() {
        // Wraps the real dismissal as a Function0 so EventReporter.report can run it.
        // ConfirmDialog.this is the dialog being dismissed.
        final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
            DismissAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                ConfirmDialog.dismissDialog(ConfirmDialog.this);
                return Unit.INSTANCE;
            }
        }
        // Nothing closes until EventReporter.report invokes the action, which calls dismissDialog,
        // then dismissBase, then the DialogFragment dismiss.
        EventReporter.report(null, new DismissAction(), 1);
    }
}
