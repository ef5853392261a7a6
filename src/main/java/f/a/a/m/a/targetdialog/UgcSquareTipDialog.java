/*
 * Tip dialog that cannot be cancelled and has a confirm button. On view creation it binds the
 * button and, for logged-in users, requests the point balance; PointResultConsumer shows the
 * result and CoinUpdateErrorLogger logs failures. The request's Disposable is kept in subscription
 * and disposed in onDismiss, so a response that arrives after dismissal is dropped. Confirm runs
 * the optional callback set through setCallback and then dismisses the dialog. Views are cached by
 * id, and the cache is cleared in onDestroyView.
 */
package f.a.a.m.a.targetdialog;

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

import app.base.BaseApplication;
import app.base.page.CallbackDialogFragment;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;

import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointReq;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.cyrerio.uikit.roundview.RoundTextView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UgcSquareTipDialog extends CallbackDialogFragment {
    public Function0<Unit> callback;
    public Disposable subscription;
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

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

    public final void bindConfirmButton() {
        ((RoundTextView) _$_findCachedViewById(R.id.aag)).setOnClickListener(EventReporter.clickListener(new DismissClickAction(this)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the given theme resource applied on top of
        // it.
        setStyle(0, R.style.fr);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A missing dialog at this point throws a NullPointerException instead of building the
        // view.
        Dialog y = getDialog();
        if (y == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before the window's
        // content is set.
        y.requestWindowFeature(1);
        // Neither the back key nor touches outside the dialog close it, so closing goes through
        // the confirm button or through code that calls dismiss.
        y.setCancelable(false);
        y.setCanceledOnTouchOutside(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Alpha 153 out of 255 gives a black overlay at 60% opacity.
            if (window != null) {
                // Dimmed background, translucent status and navigation bars, not fullscreen.
                window.setBackgroundDrawable(new ColorDrawable(Color.argb(153, 0, 0, 0)));
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // The view is inflated without attaching it to the container, as the DialogFragment
        // attaches it itself.
        return layoutInflater.inflate(R.layout.l9, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The request is disposed before the superclass handles the dismissal.
        Disposable bVar = this.subscription;
        if (bVar != null) {
            bVar.dispose();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindConfirmButton();
        // Only logged-in users get their coin balance shown.
        if (ServiceRegistry.getService(ILoginService.class).isLogin(BaseApplication.Companion.getInstance())) {
            // The request object is sent with no fields set; success goes to PointResultConsumer
            // and errors go to the shared CoinUpdateErrorLogger.
            this.subscription = EventReporter.wrapRequest(Pb_In_Service.queryPointRxJava(new PB_SSUGC$QueryPointReq())).subscribe(new PointResultConsumer(this), CoinUpdateErrorLogger.INSTANCE);
        }
    }

    /**
     * May be null, in which case DismissClickAction only dismisses the dialog.
     */
    public final void setCallback(Function0<Unit> aVar) {
        this.callback = aVar;
    }
}
