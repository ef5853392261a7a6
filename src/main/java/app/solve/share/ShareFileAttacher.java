/*
 * Zip combiner that joins the server share data with the prepared image file, so the later
 * consumers receive one object carrying both.
 */
package app.solve.share;

import java.io.File;
import io.reactivex.functions.BiFunction;
import unnamed.NullOnErrorFunction;

public final class ShareFileAttacher<T1, T2, R> implements BiFunction<SolutionShareDataProvider.SolutionShareTempData, File, SolutionShareDataProvider.SolutionShareTempData> {
    public static final ShareFileAttacher INSTANCE = new ShareFileAttacher();

    @Override
    public final SolutionShareDataProvider.SolutionShareTempData apply(SolutionShareDataProvider.SolutionShareTempData t1, File t2) {
        // The NO_FILE marker becomes null, so consumers see a missing image as no file; the input
        // object is changed in place and returned.
        t1.file = t2 == NullOnErrorFunction.NO_FILE ? null : t2;
        return t1;
    }
}
