package app.zenrilio.select.ui;

import android.content.Context;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.toast.ToastUtils;
import app.util.AppUtils;
import app.util.LogBuilder;

import l2.o;

/**
 * Confirm-button handler. When offline it only shows the network_error toast and sends no request.
 */
public final class RetryClickListener extends l2.v.c.k implements l2.v.b.l {

   public RetryClickListener(ZenriLioSelectFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object a(Object clicked) {
      Context context = this.fragment.getContext();
      if(AppUtils.isNetworkAvailable(context)) {
         fragment.viewModel.loadBoards();
      } else {
         LogBuilder.showToast(BaseApplication.Companion, R.string.network_error, ToastUtils.instance);
      }

      return o.a;
   }

   public final ZenriLioSelectFragment fragment;
}
