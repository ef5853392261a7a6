/*
 * Maps a share-service response into a ShareTempData with the url as link, the text as content and
 * the extra map; flags 4 forces the file to null.
 */
package app.fullscreen.video;

import com.welsato.h.share.proto.PB_Share$ShareCommResp;
import io.reactivex.functions.Function;

public final class ShareResponseMapper<T, R> implements Function<T, R> {
    public static final ShareResponseMapper INSTANCE = new ShareResponseMapper();

    @Override
    public Object apply(Object response) {
        PB_Share$ShareCommResp resp = (PB_Share$ShareCommResp) response;
        return new ShareDataProvider.ShareTempData(
                resp.url,
                resp.text,
                null,
                resp.extra,
                4);
    }
}
