/*
 * Click action, attached by the fragment to the confirm button. It starts loadBoards when the
 * network is available; otherwise it shows the network_error toast and leaves the view model
 * alone.
 */
package app.zenrilio.select.ui;

import android.content.Context;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.toast.ToastUtils;
import app.util.AppUtils;
import com.outline.text.builder.LogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryClickListener extends Lambda implements Function1 {

   public RetryClickListener(ZenriLioSelectFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object clicked) {
      Context context = this.fragment.getContext();
      if(AppUtils.isNetworkAvailable(context)) {
         // loadBoards decides for itself whether a request is needed or the screen can close at
         // once.
         fragment.viewModel.loadBoards();
      } else {
         LogBuilder.showToast(BaseApplication.Companion, R.string.network_error, ToastUtils.instance);
      }

      return Unit.INSTANCE;
   }

   public final ZenriLioSelectFragment fragment;
}
