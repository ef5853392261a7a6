/*
 * Header-side scroll handler that passes its view to BaseScrollHandler and adds HeaderScrollable
 * without overriding anything.
 */
package app.ui.scroll2;

import android.view.View;

import kit.refresh.widget.layout.core.api.HeaderScrollable;
import kit.refresh.widget.layout.core.support.BaseScrollHandler;

public class PullHeaderHandler extends BaseScrollHandler implements 
HeaderScrollable {

  public PullHeaderHandler(View view) {
    super(view);
  }
}
