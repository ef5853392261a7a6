package app.mvrx.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.base.ui.binding.BaseBindingFragment;

import f.c.b.a0;
import f.c.b.b;
import f.c.b.b0;
import f.c.b.n;
import f.c.b.r;
import f.c.b.z;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KProperty1;

import java.util.HashMap;

/**
 * Binding fragment that keeps a view id across recreation and points state subscriptions at the
 * view lifecycle when a view exists.
 */
public abstract class BaseMvRxFragment extends BaseBindingFragment implements z {
    public final a0 viewIdHolder = new a0();

    @Override
    public void f() {
        // A message is posted only when the identity hash is newly added to b0.a_10, so repeated
        // calls while the entry stays there post nothing new.
        int identityHashCode = System.identityHashCode(this);
        if (b0.a_10.add(identityHashCode)) {
            Handler handler = b0.b_4;
            handler.sendMessage(Message.obtain(handler, identityHashCode, this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current id, null included, so onCreate can restore it after the fragment is
        // recreated.
        outState.putString("mvrx:persisted_view_id", this.viewIdHolder.a);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a0 viewIdHolder = this.viewIdHolder;
        String str = null;
        // An id that is already set is kept. A restore only fills an empty id, and without saved
        // state the id stays null.
        if (viewIdHolder.a == null) {
            if (savedInstanceState != null) {
                str = savedInstanceState.getString("mvrx:persisted_view_id");
            }
            viewIdHolder.a = str;
        }
        // This runs after the id is restored, so the superclass's create logic already sees it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public <S extends r, A> Disposable a(b<S> viewModel, KProperty1<S, ? extends A> property, n deliveryMode, Function1<? super A, Unit> function1) {
        // Every overload subscribes against c(), so subscriptions follow the view lifecycle once a
        // view exists.
        return viewModel.a(c(), property, deliveryMode, function1);
    }

    @Override
    public <S extends r, A, B> Disposable a(b<S> viewModel, KProperty1<S, ? extends A> property, KProperty1<S, ? extends B> property2, n deliveryMode, Function2<? super A, ? super B, Unit> function2) {
        return viewModel.a(c(), property, property2, deliveryMode, function2);
    }

    @Override
    public <S extends r, A, B, C> Disposable a(b<S> viewModel, KProperty1<S, ? extends A> property, KProperty1<S, ? extends B> property2, KProperty1<S, ? extends C> property3, n deliveryMode, Function3<? super A, ? super B, ? super C, Unit> function3) {
        return viewModel.a(c(), property, property2, property3, deliveryMode, function3);
    }

    @Override
    public <S extends r, A, B, C, D> Disposable a(b<S> viewModel, KProperty1<S, ? extends A> property, KProperty1<S, ? extends B> property2, KProperty1<S, ? extends C> property3, KProperty1<S, ? extends D> property4, n deliveryMode, Function4<? super A, ? super B, ? super C, ? super D, Unit> function4) {
        return viewModel.a(c(), property, property2, property3, property4, deliveryMode, function4);
    }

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
        // A cached null is treated as a miss, so ids absent from the layout are looked up again on
        // every call.
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // Before onCreateView or after onDestroyView there is no root view, so nothing is
            // cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public LifecycleOwner c() {
        // Falls back to the fragment itself when no view lifecycle owner exists yet.
        LifecycleOwner value = getViewLifecycleOwnerLiveData().getValue();
        return value == null ? this : value;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing them keeps them from being
        // returned after the view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        f();
    }
}
