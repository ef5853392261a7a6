/*
 * Base for the guide dialogs. It fixes the dialog style and builds an untitled, non-cancellable
 * window with a translucent dark background. It inflates the subclass layout from getLayoutResId
 * and hands the resulting view to bindView. Subclasses read the content view, rotation and
 * close-button flag that were set on the fragment before it is shown. On dismissal, the optional
 * dismissCallback runs after the superclass has handled the event.
 */
package app.solve.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.base.page.CallbackDialogFragment;
import app.homework.solve.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class GuideDialogBase extends CallbackDialogFragment {
    public boolean hideCloseButton;
    public View contentView;
    public HashMap viewCache;
    public int rotation;
    /**
     * Invoked on every onDismiss; null means nothing extra runs.
     */
    public Function0<Unit> dismissCallback;


    public abstract int getLayoutResId();

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public abstract void bindView(View view);

    public final View getContentView() {
        return this.contentView;
    }

    public final boolean isHideCloseButton() {
        return this.hideCloseButton;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final void setContentView(View cropView) {
        this.contentView = cropView;
    }

    public final void setRotation(int angel) {
        this.rotation = angel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate makes it take effect before the fragment builds its
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 显示无标题的dialog fragment
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and in that case
        // Intrinsics raises a NullPointerException.
        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The feature must be requested before content is added, which is why it is called here,
        // before inflation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a touch outside closes the dialog, so dismissal has to come
        // from code such as the close button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // Alpha 153 of 255 gives black at 60% opacity behind the content.
            window2.setBackgroundDrawable(new ColorDrawable(Color.argb(153, 0, 0, 0)));
            window2.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            window2.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            );
            // The status and navigation bars become translucent so the window can draw behind
            // them. FLAG_FULLSCREEN is cleared so the status bar stays shown.
            window2.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Function0<Unit> callback = dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindView runs only once the view exists, so subclasses can look up its children.
        bindView(view);
    }
}
