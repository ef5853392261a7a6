/*
 * Zero-argument factory that returns a new GuidePopupHelper on each invoke; its shared INSTANCE is
 * the initializer for the presenter's lazy dialog helper.
 */
package app.solve.guide.popup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UgcDialogHelperFactory extends Lambda<GuidePopupHelper> implements Function0<GuidePopupHelper> {
    public static final UgcDialogHelperFactory INSTANCE = new UgcDialogHelperFactory();

    public UgcDialogHelperFactory() {
        super(0);
    }

    @Override
    public GuidePopupHelper invoke() {
        return new GuidePopupHelper();
    }
}
