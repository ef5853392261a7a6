/*
 * Decides which share channels are offered for a solution share; saving to the album is refused
 * and every other channel is allowed.
 */
package app.solve.share;

import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class SolutionChannelProvider implements IShareChannelProvider {
    /**
     * 该分享渠道是否对本次分享支持
     * @param params 分享用的参考信息
     */
    @Override
    public boolean supportChannel(Object params, ShareChannel shareChannel, boolean supportClipboard) {
        // The cast throws ClassCastException for params of any other type, though the result
        // depends only on the channel.
        SolutionShareParams shareParams = (SolutionShareParams) params;
        if (shareChannel == ShareChannel.SAVE_ALBUM) {
            return false;
        }
        return true;
    }
}
