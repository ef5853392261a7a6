/*
 * Called with the URL of the optimized upload. It marks the upload as successful on the monitor,
 * then stores the URL on the view model as both the image URL and the origin image URL.
 */
package app.solve.submit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadSuccessCallback extends Lambda implements Function1 {
    public final AiSolveViewModel viewModel;

    public UploadSuccessCallback(AiSolveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        String path = (String) value;
        this.viewModel.getSearchState().logUpload(true);
        this.viewModel.setImageUrl(path);
        this.viewModel.applyOriginImageUrl(path);
        return Unit.INSTANCE;
    }
}
