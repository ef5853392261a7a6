package app.solve.submit;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

/**
 * Logs a successful upload and stores the received string as both the image URL and the origin
 * URL.
 */
public final class UploadSuccessCallback extends k implements l {
    public final AiSolveViewModel viewModel;

    public UploadSuccessCallback(AiSolveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object value) {
        String path = (String) value;
        this.viewModel.getSearchState().logUpload(true);
        this.viewModel.setImageUrl(path);
        this.viewModel.applyOriginImageUrl(path);
        return o.a;
    }
}
