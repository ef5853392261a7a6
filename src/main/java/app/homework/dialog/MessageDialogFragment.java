/*
 * Shows a centered dialog from layout R.layout.lu with an optional image, a title, a message, a
 * positive button and an optional negative button. Callers chain the setters before showing it;
 * each setter resolves a string resource id through the application context, falling back to the
 * given text and then to an empty string. onCreateView removes the title bar and turns off Back
 * and outside cancelling, onViewCreated binds the stored text and click listeners through a cached
 * id lookup, and onActivityCreated sizes the window. The dismiss listener runs after every
 * dismissal, even if the superclass call fails.
 */
package app.homework.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.BaseApplication;
import app.keyboard.TouchDelegateHelper;
import app.view.effect.ViewUtils;
import app.util3.CommonUtils;
import app.display.ScreenUtils;
import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.uistandard.textview.PressTextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment extends DialogFragment {
    /**
     * Lazily created map from id to View. A miss stores null too, and since a stored null reads as
     * a miss, that id is searched again on the next call.
     */
    public HashMap viewCache;
    public String titleText = "";
    public String messageText = "";
    public String positiveText = "";
    public String negativeText = "";
    /**
     * Button listeners receive this fragment as their argument.
     */
    public Function1<? super MessageDialogFragment, Unit> positiveClickListener;
    public Function1<? super MessageDialogFragment, Unit> negativeClickListener;
    public Function0<Unit> dismissListener;
    public Integer imageRes;

    /**
     * Returns null when getView() is null, for example before onCreateView has returned, and
     * caches nothing in that case.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null)
                return null;
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A failure inside super.onDismiss is reported through CommonUtils.reportUnexpected
        // instead of propagating, so the dismiss listener below still runs.
        try {
            super.onDismiss(dialog);
        } catch (Throwable throwable) {
            CommonUtils.reportUnexpected(throwable);
        }
        final Function0<Unit> onDismiss = dismissListener;
        if (onDismiss != null)
            onDismiss.invoke();
    }

    /**
     * Taken from the application singleton when the fragment is constructed; the setters fall back
     * to raw text if it is null.
     */
    public BaseApplication appContext = BaseApplication.Companion.getInstance();
    public final MessageDialogFragment setImageRes(Integer imgRes) {
        this.imageRes = imgRes;
        return this;
    }
    /**
     * A resource id wins whenever both it and appContext are non-null; otherwise the given text is
     * used, and with both absent the title becomes an empty string. Example: setTitle(null, "Hi")
     * stores "Hi".
     */
    public final MessageDialogFragment setTitle(Integer messageResId, CharSequence message) {
        String res = null;
        if (messageResId != null) {
            messageResId.intValue();
            if (this.appContext != null)
                res = this.appContext.getString(messageResId);
            if (res != null) {
                this.titleText = res;
                return this;
            }
        }
        res = message != null ? message.toString() : null;
        if (res == null)
            res = "";
        this.titleText = res;
        return this;
    }
    /**
     * Uses the same resolution order as setTitle, storing the result in messageText.
     */
    public final MessageDialogFragment setMessage(Integer messageResId, CharSequence message) {
        String res = null;
        if (messageResId != null) {
            messageResId.intValue();
            if (this.appContext != null)
                res = this.appContext.getString(messageResId);
            if (res != null) {
                this.messageText = res;
                return this;
            }
        }
        res = message != null ? message.toString() : null;
        if (res == null)
            res = "";
        this.messageText = res;
        return this;
    }
    /**
     * The listener is stored first, even when null; a null positive listener leaves the button
     * shown but doing nothing on click.
     */
    public final MessageDialogFragment setPositiveButton(Integer textResId, CharSequence text, Function1<? super MessageDialogFragment, Unit> listener) {
        this.positiveClickListener = listener;
        String res = null;
        if (textResId != null) {
            textResId.intValue();
            if (this.appContext != null)
                res = this.appContext.getString(textResId);
            if (res != null) {
                this.positiveText = res;
                return this;
            }
        }
        res = text != null ? text.toString() : null;
        if (res == null)
            res = "";
        this.positiveText = res;
        return this;
    }
    /**
     * A null listener here is what makes onViewCreated hide the negative button.
     */
    public final MessageDialogFragment setNegativeButton(Integer textResId, CharSequence text, Function1<? super MessageDialogFragment, Unit> listener) {
        this.negativeClickListener = listener;
        String res = null;
        if (textResId != null) {
            textResId.intValue();
            if (this.appContext != null)
                res = this.appContext.getString(textResId);
            if (res != null) {
                this.negativeText = res;
                return this;
            }
        }
        res = text != null ? text.toString() : null;
        if (res == null)
            res = "";
        this.negativeText = res;
        return this;
    }

    // Arguments whose bit is set in the mask are replaced by null.
    public static MessageDialogFragment setNegativeButton$default(MessageDialogFragment fragment, Integer textResId, CharSequence text, Function1 listener, int mask) {
        // Example: mask 5 (bits 1 and 4) turns setNegativeButton$default(f, id, "No", l, 5) into
        // setNegativeButton(null, "No", null).
        return fragment.setNegativeButton((mask & 1) != 0 ? null : textResId, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : listener);
    }

    // Arguments whose bit is set in the mask are replaced by null.
    public static MessageDialogFragment setPositiveButton$default(MessageDialogFragment fragment, Integer textResId, CharSequence text, Function1 listener, int mask) {
        return fragment.setPositiveButton((mask & 1) != 0 ? null : textResId, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : listener);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Once the manager has saved its state, committing the show transaction would throw, so
        // show is skipped without notice; other exceptions are logged with Logger.e.
        if (!manager.isStateSaved())
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
    }

    /**
     * Shared by both buttons and dispatched on the clicked view's id.
     */
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // R.id.lh runs the positive listener and R.id.lg the negative one; a null view, any
            // other id or a null listener does nothing. Neither branch dismisses, so a listener
            // must dismiss the fragment it receives if the dialog should close.
            Integer id = v != null ? Integer.valueOf(v.getId()) : null;
            if (id == null || id != R.id.lh) {
                if (id != null && id == R.id.lg) {
                    Function1<? super MessageDialogFragment, Unit> listener = MessageDialogFragment.this.negativeClickListener;
                    if (listener == null) return;
                    listener.invoke(MessageDialogFragment.this);
                }
            } else {
                Function1<? super MessageDialogFragment, Unit> listener = MessageDialogFragment.this.positiveClickListener;
                if (listener == null) return;
                listener.invoke(MessageDialogFragment.this);
            }
        }
    };

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (imageRes != null) {
            // The image view is set only when imageRes was given; otherwise it keeps whatever the
            // layout defines.
            SimpleDraweeView imgVw = (SimpleDraweeView)this._$_findCachedViewById(R.id.lf);
            imgVw.setActualImageResource(((Number)imageRes).intValue());
        }

        ((TextView)this._$_findCachedViewById(R.id.lj)).setText((CharSequence)titleText);
        ((TextView)this._$_findCachedViewById(R.id.li)).setText((CharSequence)messageText);
        ((TextView)this._$_findCachedViewById(R.id.lh)).setText((CharSequence)positiveText);
        ((PressTextView)this._$_findCachedViewById(R.id.lg)).setText((CharSequence)negativeText);
        ((TextView)this._$_findCachedViewById(R.id.lh)).setOnClickListener(buttonClickListener);
        // enlarge the buttons' touch area
        TouchDelegateHelper touchDelegate = ViewUtils.findAncestor((View)(TextView)this._$_findCachedViewById(R.id.lh), 2);
        // A null helper leaves the button's touch area unchanged; otherwise each of the four sides
        // grows by 6.
        if (touchDelegate != null) {
            touchDelegate.expandTouchArea(6.0F, 6.0F, 6.0F, 6.0F);
        }

        ((PressTextView)this._$_findCachedViewById(R.id.lg)).setOnClickListener(buttonClickListener);
        touchDelegate = ViewUtils.findAncestor((View)(PressTextView)this._$_findCachedViewById(R.id.lg), 2);
        if (touchDelegate != null)
            touchDelegate.expandTouchArea(6.0F, 6.0F, 6.0F, 6.0F);

        // The negative button is GONE when no negative listener was set before the view was
        // created; setting one later does not show it again.
        if (negativeClickListener == null)
            ((PressTextView)this._$_findCachedViewById(R.id.lg)).setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog window exists by now, so its attributes can be changed: width becomes 85% of
        // screen width, truncated (a width of 1080 gives 918), height wraps content and the window
        // is centered.
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams tempParams = window.getAttributes();
                if (tempParams != null)
                    tempParams.width = (int)((double)ScreenUtils.getScreenWidth(window.getContext()) * 0.85D);

                if (tempParams != null)
                    tempParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                if (tempParams != null)
                    tempParams.gravity = Gravity.CENTER;

                // Reapplying the edited attributes makes the window update its layout.
                window.setAttributes(tempParams);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // When getDialog() returns null, nothing is inflated and an exception is thrown.
        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dialog.requestWindowFeature(1);  // Window.FEATURE_NO_TITLE
        // Back presses and outside taps cannot cancel the dialog, so it stays open until code
        // dismisses it, such as a button listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // attachToRoot is false because the fragment adds the returned view itself.
        View root = inflater.inflate(R.layout.lu, container, false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views once the hierarchy is gone; otherwise the next onViewCreated would
        // bind text and listeners to views of the old, detached layout.
        this._$_clearFindViewByIdCache();
    }
}
