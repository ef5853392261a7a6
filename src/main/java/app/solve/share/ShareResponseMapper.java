/*
 * Turns the server share response into a SolutionShareTempData that holds the response URL as
 * link, its text as content and its extra map, with no file attached yet.
 */
package app.solve.share;

import com.welsato.h.share.proto.PB_Share$ShareCommResp;
import io.reactivex.functions.Function;

public final class ShareResponseMapper<T, R> implements Function<PB_Share$ShareCommResp, SolutionShareDataProvider.SolutionShareTempData> {
    public static final ShareResponseMapper INSTANCE = new ShareResponseMapper();

    @Override
    public final SolutionShareDataProvider.SolutionShareTempData apply(PB_Share$ShareCommResp resp) {
        // Mask 4 sets only the file bit, so file is forced to null while link, content and
        // extraInfo keep the response values.
        SolutionShareDataProvider.SolutionShareTempData sharedData = new SolutionShareDataProvider.SolutionShareTempData(resp.url, resp.text, null, resp.extra, 4);

        return sharedData;
    }
}
