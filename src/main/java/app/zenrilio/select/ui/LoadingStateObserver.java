/*
 * Maps loading states from the view model onto the fragment. Loading shows the dialog, failure
 * dismisses it and shows a network_error toast, and success dismisses it and finishes the host
 * activity. A null state, or any other state, is ignored.
 */
package app.zenrilio.select.ui;

import android.app.Activity;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.practice.loading.QuizLoadingState;
import app.toast.ToastUtils;
import com.outline.text.builder.LogBuilder;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver<T> implements Observer {


   public LoadingStateObserver(ZenriLioSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      QuizLoadingState state = (QuizLoadingState) value;
      if(state == null) {
         return;
      }

      switch (state) {
         case HIDELOADING_FAIL:
            fragment.dismissLoading();
            LogBuilder.showToast(BaseApplication.Companion, R.string.network_error, ToastUtils.instance);
            break;
         case HIDELOADING_SUCCESS:
            // Success finishes the whole activity, not only this fragment. That includes the case
            // where loadBoards found nothing changed.
            fragment.dismissLoading();
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }
            break;
         case SHOWLOAING:
            fragment.showLoading();
            break;
         default:
            break;
      }

   }
   public final ZenriLioSelectFragment fragment;
}
