/*
 * Holds an IPreviewDepend as a SelectorBase subclass and adds no behavior of its own.
 */
package preview.page;

import app.selector.SelectorBase;

import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;

public final class PreviewDependWrapper extends SelectorBase {
    public final IPreviewDepend depend;

    public PreviewDependWrapper(IPreviewDepend iPreviewDepend) {
        this.depend = iPreviewDepend;
    }
}
