/*
 * Holds the settings of one notification and its channel: five identity fields passed to the
 * constructor, plus public sound, vibration, color, badge, priority, visibility and intent fields
 * that callers set afterwards. equals, hashCode and toString read only the identity fields, so two
 * wrappers that differ only in sound or priority count as equal. Defaults supplies the system
 * notification sound and a fixed vibration pattern.
 */
package app.notification;

import android.app.PendingIntent;
import android.media.RingtoneManager;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationWrapper {
    /**
     * Shared instance; both of its getters build a new value on each call.
     */
    public static final NotificationWrapper.Defaults DEFAULTS = new NotificationWrapper.Defaults(null);
    /**
     * notifyId, channelId, title, content and icon are the identity fields. They are public, so
     * changing one while the wrapper is a key in a hash collection leaves it unfindable.
     */
    public int notifyId;
    public String channelId;
    public String title;
    public String content;
    public int icon;
    public Uri soundUri;
    public long[] vibratePattern;
    public Integer iconColor;
    public Integer badgeCount;
    public boolean enabled;
    public boolean vibrate;
    public int priority;
    public boolean lightsEnabled;
    public boolean dismissed;
    public PendingIntent pendingIntent;
    /** The channel's importance and lock-screen visibility; null leaves the platform default. */
    public Integer importance;
    public Integer lockscreenVisibility;
    public boolean enableVibration;

    public final boolean isVibrate() {
        return this.vibrate;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isDismissed() {
        return this.dismissed;
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationWrapper) {
                NotificationWrapper wrapper = (NotificationWrapper)other;
                // Intrinsics.areEqual treats two null strings as equal and otherwise uses
                // String.equals.
                if (this.notifyId == wrapper.notifyId && Intrinsics.areEqual(this.channelId, wrapper.channelId) && Intrinsics.areEqual(this.title, wrapper.title) && Intrinsics.areEqual(this.content, wrapper.content) && this.icon == wrapper.icon) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the identity fields as h = h * 31 + field, using 0 for a null string. Example:
        // notifyId 1, all three strings null and icon 2 give 1, 31, 961, 29791, then 29791 * 31 +
        // 2 = 923523.
        int result = Integer.hashCode(this.notifyId);
        result = result * 31 + (this.channelId != null ? this.channelId.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + Integer.hashCode(this.icon);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationWrapper(notifyId=" + this.notifyId + ", channelId=" + this.channelId + ", title=" + this.title + ", content=" + this.content + ", icon=" + this.icon + ")";
    }

    /**
     * Only the five identity fields come from arguments. enabled, vibrate, lightsEnabled and
     * enableVibration start true and priority starts at 16. soundUri, vibratePattern, iconColor,
     * badgeCount, pendingIntent, importance and lockscreenVisibility stay null.
     */
    public NotificationWrapper(int notifyId, String channelId, String title, String content, int icon) {
        this.notifyId = notifyId;
        this.channelId = channelId;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.enabled = true;
        this.vibrate = true;
        this.priority = 16;
        this.lightsEnabled = true;
        this.enableVibration = true;

    }

    public static final class Defaults {
        public final Uri getDefaultSoundUri() {
            // The user's chosen default notification sound, as a settings uri rather than a fixed
            // file.
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        public final long[] getDefaultVibratePattern() {
            // Android reads this as delay, on, off, on: it waits 0 ms, vibrates 500, pauses 500,
            // vibrates 500. A new array is built each call, so changing it does not affect later
            // calls.
            return new long[]{0L, 500L, 500L, 500L};
        }

        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
