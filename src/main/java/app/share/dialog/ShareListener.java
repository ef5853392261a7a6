/*
 * Empty ShareTarget passed as the ShareConfig target by both share channels.
 */
package app.share.dialog;

import pollen.channel.ShareTarget;

public final class ShareListener implements ShareTarget {
}
