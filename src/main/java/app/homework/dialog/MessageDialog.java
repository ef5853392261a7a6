/*
 * Two-button message dialog fragment whose title, button texts and callbacks are set by chainable
 * setters and copied into the inflated layout in onViewCreated. Both buttons share one click
 * listener that routes by view id to the positive or negative callback, passing the dialog, and a
 * tap never dismisses by itself. Back press and outside touches are disabled, so closing depends
 * on code calling dismiss, after which onDismiss runs the optional dismiss callback. Show is
 * skipped once the manager has saved its state, and views come from an id-keyed cache cleared in
 * onDestroyView.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageDialog extends DialogFragment {
    public HashMap _$_findViewCache;
    /**
     * Empty by default. Each setter falls back to an empty string rather than null when given
     * nothing.
     */
    public String title = "";
    public String positiveText = "";
    public String negativeText = "";
    /**
     * Resolves string resource ids in the setters. When it is null, the text argument is used
     * instead.
     */
    public BaseApplication appContext = BaseApplication.Companion.getInstance();
    public Function0<Unit> dismissCallback = null;
    public Function1<? super MessageDialog, Unit> positiveCallback = null;
    public Function1<? super MessageDialog, Unit> negativeCallback = null;
    /**
     * R.id.a81 taps invoke positiveCallback and R.id.a_5 taps invoke negativeCallback. Other ids,
     * a null view or an unset callback do nothing.
     */
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer num = null;
            if (v != null) {
                num = Integer.valueOf(v.getId());
            }
            if (num != null && num.intValue() == R.id.a81) {
                Function1<? super MessageDialog, Unit> function1 = MessageDialog.this.positiveCallback;
                if (function1 == null) {
                    return;
                }
                function1.invoke(MessageDialog.this);
                return;
            }
            if (num == null || num.intValue() != R.id.a_5) {
                return;
            }
            MessageDialog messageDialog = MessageDialog.this;
            Function1<? super MessageDialog, Unit> function12 = messageDialog.negativeCallback;
            if (function12 == null) {
                return;
            }
            function12.invoke(messageDialog);
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after the base handling on every dismissal, not only after a button tap.
        super.onDismiss(dialog);
        Function0<Unit> function0 = this.dismissCallback;
        if (function0 == null) {
            return;
        }
        function0.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i;
        super.onViewCreated(view, savedInstanceState);
        TextView textView_home_dialog = (TextView) _$_findCachedViewById(R.id.a88);
        if (textView_home_dialog != null) {
            textView_home_dialog.setText(this.title);
        }
        CharSequence charSequence = this.negativeText;
        // i becomes 1 for null or empty negative text, which hides the negative button. Otherwise
        // the button is shown with that text.
        if (charSequence != null && charSequence.length() != 0) {
            i = 0;
        } else {
            i = 1;
        }
        if (i != 0) {
            PressTextView textView_home_dialog_negative = (PressTextView) _$_findCachedViewById(R.id.a_5);
            if (textView_home_dialog_negative != null) {
                textView_home_dialog_negative.setVisibility(View.GONE);
            }
        } else {
            PressTextView textView_home_dialog_negative2 = (PressTextView) _$_findCachedViewById(R.id.a_5);
            if (textView_home_dialog_negative2 != null) {
                textView_home_dialog_negative2.setVisibility(View.VISIBLE);
            }
            PressTextView textView_home_dialog_negative3 = (PressTextView) _$_findCachedViewById(R.id.a_5);
            if (textView_home_dialog_negative3 != null) {
                textView_home_dialog_negative3.setText(this.negativeText);
            }
        }
        // The positive button has no hide path: it always shows, with empty text if
        // setPositiveButton was never called.
        PressTextView textView_home_dialog_positive = (PressTextView) _$_findCachedViewById(R.id.a81);
        if (textView_home_dialog_positive != null) {
            textView_home_dialog_positive.setText(this.positiveText);
        }
        PressTextView textView_home_dialog_positive2 = (PressTextView) _$_findCachedViewById(R.id.a81);
        if (textView_home_dialog_positive2 != null) {
            textView_home_dialog_positive2.setOnClickListener(this.buttonClickListener);
        }
        PressTextView pressTextView = (PressTextView) _$_findCachedViewById(R.id.a81);
        if (pressTextView != null) {
            // Expands by 6 on every side the touch area of the helper two ancestor levels above
            // the button; this is skipped when findAncestor returns null.
            TouchDelegateHelper findAncestor = ViewUtils.findAncestor(pressTextView, 2);
            if (findAncestor != null) {
                findAncestor.expandTouchArea(6.0F, 6.0F, 6.0F, 6.0F);
            }
        }
        PressTextView pressTextView2 = (PressTextView) _$_findCachedViewById(R.id.a_5);
        if (pressTextView2 != null) {
            pressTextView2.setOnClickListener(this.buttonClickListener);
        }
        PressTextView pressTextView3 = (PressTextView) _$_findCachedViewById(R.id.a_5);
        if (pressTextView3 != null) {
            TouchDelegateHelper findAncestor2 = ViewUtils.findAncestor(pressTextView3, 2);
            if (findAncestor2 == null) {
                return;
            }
            findAncestor2.expandTouchArea(6.0F, 6.0F, 6.0F, 6.0F);
        }
    }

    /**
     * Bit 1 in i nulls the resource id and bit 2 the text. For example, i = 1 keeps the text, so
     * setTitle(null, text) runs.
     */
    public static MessageDialog setTitle$default(MessageDialog messageDialog, Integer num, CharSequence charSequence, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        return messageDialog.setTitle(num, charSequence);
    }

    /**
     * Bits 1, 2 and 4 null the resource id, text and callback. i = 7 clears all three, giving an
     * empty, hidden negative button with no callback.
     */
    public static MessageDialog setNegativeButton$default(MessageDialog messageDialog, Integer num, CharSequence charSequence, Function1 function1, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        if ((i & 4) != 0) {
            function1 = null;
        }
        return messageDialog.setNegativeButton(num, charSequence, function1);
    }

    public static MessageDialog setPositiveButton$default(MessageDialog messageDialog, Integer num, CharSequence charSequence, Function1 function1, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        if ((i & 4) != 0) {
            function1 = null;
        }
        return messageDialog.setPositiveButton(num, charSequence, function1);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Builds the id-to-view map lazily. It returns null without caching while there is no root
     * view, and a null findViewById result is searched again next time because get() cannot tell
     * it from a miss.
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

    /**
     * The resource id wins when appContext resolves it to a non-null string, then the text's
     * toString, then an empty string.
     */
    public final MessageDialog setTitle(Integer textResId, CharSequence charSequence) {
        String obj;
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
     * The callback is stored even when no text results, but empty text hides the button in
     * onViewCreated, so no tap can reach that callback.
     */
    public final MessageDialog setNegativeButton(Integer textResId, CharSequence charSequence, Function1<? super MessageDialog, Unit> callback) {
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
     * The callback runs from onDismiss; passing null removes it.
     */
    public final MessageDialog setDismissCallback(Function0<Unit> callback) {
        this.dismissCallback = callback;
        return this;
    }

    @Override
    public void show(FragmentManager fManager, String tag) {
        // Showing after the state was saved would throw
        if (!fManager.isStateSaved()) {
            // Exceptions from the base show are printed and swallowed, so the caller is not told
            // the dialog failed to appear.
            try {
                super.show(fManager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the callback, then resolves the text as setTitle does. Empty text still leaves the
     * positive button visible.
     */
    public final MessageDialog setPositiveButton(Integer textResId, CharSequence charSequence, Function1<? super MessageDialog, Unit> callback) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(1);
        // Disables cancel by back press and by outside touch, so the dialog closes only when
        // something calls dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Not attached to container, because the DialogFragment sets the returned view as the
        // dialog content.
        return inflater.inflate(R.layout.lq, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so the next view hierarchy is looked up afresh.
        _$_clearFindViewByIdCache();
    }
}
