/*
 * Footer-side scroll handler that passes its view to BaseScrollHandler and adds FooterScrollable
 * without overriding anything.
 */
package app.ui.scroll2;

import android.view.View;

import kit.refresh.widget.layout.core.api.FooterScrollable;
import kit.refresh.widget.layout.core.support.BaseScrollHandler;

public class PullFooterHandler extends BaseScrollHandler implements 
FooterScrollable {

  public PullFooterHandler(View view) {
    super(view);
  }

}
