package app.share.platform;

import android.app.Activity;
import android.content.Context;

import pollen.channel.ShareChannel2;
import pollen.model.Item;

/**
 * Providers are found through ServiceRegistry; ShareManager treats a channel as supported if any
 * provider's canHandle returns true.
 */
public interface SharePlatformProvider<T extends Item> {
    /**
     * Returns true if this platform provider can handle the share.
     * @param shareChannel - channel type.
     * @return true or false
     */
    boolean canHandle(ShareChannel2 shareChannel, Context context);

    /**
     * Return the priority of this - higher for more important.
     */
    int priority();

    /**
     * Returns the appropriate SharePlatform for this item.
     * @return a share platform instance
     */
    SharePlatform<? extends Item> createHandler(Item item, Activity activity);
}
