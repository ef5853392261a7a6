/*
 * Adapts the binding fragment base to MvRx's view contract. A view id in viewIdHolder is restored
 * in onCreate and saved in onSaveInstanceState, so it stays the same when the fragment is
 * recreated. subscribe, asyncSubscribe, uniqueOnly and postInvalidate forward to the interface's
 * default implementations, while the selectSubscribe overloads subscribe directly on the view
 * model against getSubscriptionLifecycleOwner(). onStart posts an invalidate so the screen renders
 * on each start, and the lookup cache filled by _$_findCachedViewById is emptied in onDestroyView.
 */
package app.mvrx.fragment;

import android.os.Bundle;
import android.view.View;

import app.base.ui.binding.BaseBindingFragment;

import com.airbnb.mvrx.MvRxView;
import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.MvRxViewId;
import com.airbnb.mvrx.UniqueOnly;
import com.airbnb.mvrx.MvRxState;
import com.airbnb.mvrx.BaseMvRxViewModel;
import com.airbnb.mvrx.DeliveryMode;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

import java.util.HashMap;

public abstract class BaseMvRxFragment extends BaseBindingFragment implements MvRxView {
    /**
     * Holds the MvRx view id; it must be restored before super.onCreate and saved with the
     * instance state to keep one id across recreation.
     */
    public final MvRxViewId viewIdHolder = new MvRxViewId();
    /**
     * Kotlin property reference for mvrxViewId, handed to the holder's getValue as the
     * delegated-property argument it expects.
     */
    private static final KProperty1 MVRX_VIEW_ID = new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(BaseMvRxFragment.class), "mvrxViewId", "getMvrxViewId()Ljava/lang/String;");

    @Override
    public String getMvrxViewId() {
        return this.viewIdHolder.getValue(this, MVRX_VIEW_ID);
    }

    /**
     * Java classes do not inherit Kotlin interface default bodies, so each such member forwards to
     * DefaultImpls with this fragment as the receiver.
     */
    @Override
    public <S extends MvRxState> Disposable subscribe(BaseMvRxViewModel<S> viewModel, DeliveryMode deliveryMode, Function1<? super S, Unit> subscriber) {
        return MvRxView.DefaultImpls.subscribe(this, viewModel, deliveryMode, subscriber);
    }

    @Override
    public <S extends MvRxState, T> Disposable asyncSubscribe(BaseMvRxViewModel<S> viewModel, KProperty1<S, ? extends Async<? extends T>> asyncProp, DeliveryMode deliveryMode, Function1<? super Throwable, Unit> onFail, Function1<? super T, Unit> onSuccess) {
        return MvRxView.DefaultImpls.asyncSubscribe(this, viewModel, asyncProp, deliveryMode, onFail, onSuccess);
    }

    @Override
    public UniqueOnly uniqueOnly(String customId) {
        return MvRxView.DefaultImpls.uniqueOnly(this, customId);
    }

    @Override
    public void postInvalidate() {
        // A message is posted only when this view is not already pending, so repeated calls
        // before the invalidate runs post nothing new.
        MvRxView.DefaultImpls.postInvalidate(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.viewIdHolder.saveTo(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring before super.onCreate puts the saved id in place before any code run by the
        // superclass's onCreate; on first creation Android passes a null bundle here.
        this.viewIdHolder.restoreFrom(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public <S extends MvRxState, A> Disposable selectSubscribe(BaseMvRxViewModel<S> viewModel, KProperty1<S, ? extends A> property, DeliveryMode deliveryMode, Function1<? super A, Unit> function1) {
        // Every overload subscribes against getSubscriptionLifecycleOwner(), so subscriptions follow
        // the view lifecycle once a view exists.
        return viewModel.selectSubscribe(getSubscriptionLifecycleOwner(), property, deliveryMode, function1);
    }

    @Override
    public <S extends MvRxState, A, B> Disposable selectSubscribe(BaseMvRxViewModel<S> viewModel, KProperty1<S, ? extends A> property, KProperty1<S, ? extends B> property2, DeliveryMode deliveryMode, Function2<? super A, ? super B, Unit> function2) {
        return viewModel.selectSubscribe(getSubscriptionLifecycleOwner(), property, property2, deliveryMode, function2);
    }

    @Override
    public <S extends MvRxState, A, B, C> Disposable selectSubscribe(BaseMvRxViewModel<S> viewModel, KProperty1<S, ? extends A> property, KProperty1<S, ? extends B> property2, KProperty1<S, ? extends C> property3, DeliveryMode deliveryMode, Function3<? super A, ? super B, ? super C, Unit> function3) {
        return viewModel.selectSubscribe(getSubscriptionLifecycleOwner(), property, property2, property3, deliveryMode, function3);
    }

    @Override
    public <S extends MvRxState, A, B, C, D> Disposable selectSubscribe(BaseMvRxViewModel<S> viewModel, KProperty1<S, ? extends A> property, KProperty1<S, ? extends B> property2, KProperty1<S, ? extends C> property3, KProperty1<S, ? extends D> property4, DeliveryMode deliveryMode, Function4<? super A, ? super B, ? super C, ? super D, Unit> function4) {
        return viewModel.selectSubscribe(getSubscriptionLifecycleOwner(), property, property2, property3, property4, deliveryMode, function4);
    }

    /**
     * Maps view ids to views found under getView(); created lazily on the first lookup and emptied
     * when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A miss, including a cached null, searches the current root view and stores whatever it
        // finds; with no view yet nothing is cached and null is returned.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public LifecycleOwner getSubscriptionLifecycleOwner() {
        // When no view lifecycle owner is set, for example before onCreateView, the fragment
        // itself is the owner; otherwise subscriptions end with the view.
        LifecycleOwner value = getViewLifecycleOwnerLiveData().getValue();
        return value == null ? this : value;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops views of the destroyed hierarchy, so lookups on a recreated
        // view search it afresh.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start queues a render, so the current state is drawn whenever the fragment becomes
        // visible again.
        postInvalidate();
    }

    /** Renders the current state; screens that render through their subscriptions keep it empty. */
    @Override
    public void invalidate() {
    }

    /** Hook for subclasses once the fragment is set up; the base does nothing. */
    public void onFragmentReady() {
    }

    /** Loads the page's data again; subclasses with data override it. */
    public void reloadData() {
    }

    /** The retry button of the status views loads the data again. */
    @Override
    public void onRetry() {
        reloadData();
    }
}
