/*
 * Click action for the home account header, chosen by kind. Kind 0 opens the personal account
 * route from the HomeFragment's activity when it is attached; kind 1 asks ILoginService to log in
 * with the application.
 */
package com.fenrozo.business.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.base.BaseApplication;
import app.router.RouteBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SketchClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object target;

    public SketchClickHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(View it) {
        // Both cases return Unit. Any other kind throws a NullPointerException through throw null,
        // and target must match the cast for its kind.
        switch (this.kind) {
            case 0: {
                FragmentActivity activity = ((HomeFragment) this.target).getActivity();
                if (activity != null) {
                    RouteBuilder.createHolder(activity, "//account/personal").open();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((ILoginService) this.target).login(BaseApplication.Companion.getInstance());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
