/*
 * Presenter for the message detail screen that only binds the given view through the base
 * presenter constructor.
 */
package com.fenrozo.business.msgcenter.detail;

import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;

import app.msgcenter.detail.MsgDetailView;

public final class MsgDetailPresenter extends AbsMvpPresenter<MsgDetailView> {
   public MsgDetailPresenter(MsgDetailView view) {
      super(view);
   }
}
