/*
 * Allows every share channel for practice questions except SAVE_ALBUM.
 */
package app.practice.share;

import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class PracticeShareChannelProvider implements IShareChannelProvider {
    @Override
    public boolean supportChannel(Object shareData, ShareChannel channel, boolean firstAdd) {
        // The cast throws ClassCastException for share data of another non-null type, even though
        // the result never reads it.
        PracticeShareParams params = (PracticeShareParams) shareData;
        // 练习题目分享中没有保存到相册选项
        return channel != ShareChannel.SAVE_ALBUM;
    }
}
