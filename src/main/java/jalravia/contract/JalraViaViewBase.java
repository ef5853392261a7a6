package jalravia.contract;

import app.base.ui.mvp.ViewMarker;

/**
 * The view of the PDF group screen as its presenter sees it; it asks nothing beyond the MVP view.
 */
public interface JalraViaViewBase extends ViewMarker {
}
