/*
 * Binds a JalraViaViewBase view to the shared AbsMvpPresenter base class and adds no behavior of
 * its own.
 */
package com.fenrozo.business.document.group.presenter;

import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;

import jalravia.contract.JalraViaViewBase;

public final class JalraViaPresenter extends AbsMvpPresenter<JalraViaViewBase> {
    public JalraViaPresenter(JalraViaViewBase jalraViaViewBase) {
        super(jalraViaViewBase);
    }
}
