/*
 * Shows each emitted title string as the confirm button's text. The view model sets it from the
 * bound page's name or a default string.
 */
package app.zenrilio.select.ui;

import android.widget.TextView;

import app.homework.solve.R;

import androidx.lifecycle.Observer;

public final class TitleObserver<T> implements Observer {

   public TitleObserver(ZenriLioSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      String title = (String) value;
      TextView confirmView = (TextView)fragment._$_findCachedViewById(R.id.tv_confirm);
      confirmView.setText(title);

   }
   public final ZenriLioSelectFragment fragment;
}
