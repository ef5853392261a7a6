/*
 * Holds the per-share state that ShareManager stores by item id: extra callback arguments,
 * listeners for this share only, and the target passed to every listener callback.
 */
package app.share.event;

import java.util.List;
import java.util.Map;

import pollen.channel.ShareContent;
import pollen.channel.ShareTarget;

public final class ShareConfig {
    public final Map<String, Object> extras;
    public final List<ShareContent> handlers;
    public final ShareTarget shareInfo;

    public ShareConfig(Map<String, ? extends Object> extras, List<? extends ShareContent> handlers, ShareTarget shareInfo) {
        this.extras = (Map<String, Object>)extras;
        this.handlers = (List<ShareContent>)handlers;
        this.shareInfo = shareInfo;
    }
}
