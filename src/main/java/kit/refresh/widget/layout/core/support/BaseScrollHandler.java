package kit.refresh.widget.layout.core.support;

import android.view.View;

/**
 * Base of a header or footer component of a pull-to-refresh layout: it wraps the view that is
 * shown.
 */
public abstract class BaseScrollHandler {
    public final View view;

    public BaseScrollHandler(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
