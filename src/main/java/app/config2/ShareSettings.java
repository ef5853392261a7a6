/*
 * Holds five nullable switches for share targets and screenshot sharing, each mapped from a JSON
 * key. Every default is true: the masked constructor puts true in place of each argument whose bit
 * is set. The no-argument constructor and a both use mask 31, so all five start true. The getters
 * return the stored Boolean objects, so a field can still read null when its bit was clear and its
 * argument was null.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ShareSettings implements a<ShareSettings> {
    @SerializedName("share_facebook_enable")
    public Boolean shareFacebookEnable;
    @SerializedName("share_whatsapp_enable")
    public Boolean shareWhatsappEnable;
    @SerializedName("share_telegram_enable")
    public Boolean shareTelegramEnable;
    @SerializedName("share_screenshot_enable")
    public Boolean shareScreenshotEnable;
    @SerializedName("share_screenshot_request_permission_enable")
    public Boolean shareScreenshotRequestPermissionEnable;

    // each set bit of defaultMask selects the default value for the matching argument
    public ShareSettings(Boolean facebookEnable, Boolean whatsappEnable, Boolean telegramEnable, Boolean screenshotEnable, Boolean screenshotRequestPermissionEnable, int defaultMask) {
        // Autoboxing true yields Boolean.TRUE, so every defaulted field holds that same instance.
        Boolean defaultValue = true;
        // Bits 1, 2, 4, 8 and 16 select facebook, whatsapp, telegram, screenshot and screenshot
        // permission, in that order. With mask 5, for example, facebook and telegram are forced to
        // true and the other three arguments are stored unchanged.
        Boolean facebook = (defaultMask & 1) != 0 ? defaultValue : facebookEnable;
        Boolean whatsapp = (defaultMask & 2) != 0 ? defaultValue : whatsappEnable;
        Boolean telegram = (defaultMask & 4) != 0 ? defaultValue : telegramEnable;
        Boolean screenshot = (defaultMask & 8) != 0 ? defaultValue : screenshotEnable;
        Boolean screenshotPermission = (defaultMask & 0x10) != 0 ? defaultValue : screenshotRequestPermissionEnable;
        this.shareFacebookEnable = facebook;
        this.shareWhatsappEnable = whatsapp;
        this.shareTelegramEnable = telegram;
        this.shareScreenshotEnable = screenshot;
        this.shareScreenshotRequestPermissionEnable = screenshotPermission;
    }

    public ShareSettings() {
        this((Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, 31);
    }

    public ShareSettings a() {
        return new ShareSettings((Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, 31);
    }

    public final Boolean getShareFacebookEnable() {
        return this.shareFacebookEnable;
    }

    public final Boolean getShareScreenshotEnable() {
        return this.shareScreenshotEnable;
    }

    public final Boolean getShareScreenshotRequestPermissionEnable() {
        return this.shareScreenshotRequestPermissionEnable;
    }

    public final Boolean getShareTelegramEnable() {
        return this.shareTelegramEnable;
    }

    public final Boolean getShareWhatsappEnable() {
        return this.shareWhatsappEnable;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShareSettings) {
                ShareSettings otherSettings = (ShareSettings)other;
                // All five fields must match, and Intrinsics.areEqual lets null equal null.
                if (Intrinsics.areEqual(this.shareFacebookEnable, otherSettings.shareFacebookEnable) && Intrinsics.areEqual(this.shareWhatsappEnable, otherSettings.shareWhatsappEnable) && Intrinsics.areEqual(this.shareTelegramEnable, otherSettings.shareTelegramEnable) && Intrinsics.areEqual(this.shareScreenshotEnable, otherSettings.shareScreenshotEnable) && Intrinsics.areEqual(this.shareScreenshotRequestPermissionEnable, otherSettings.shareScreenshotRequestPermissionEnable)) {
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
        Boolean value = this.shareFacebookEnable;
       // Folds the five fields into a base-31 polynomial, counting null as 0. With all five true,
       // Boolean.TRUE hashes to 1231, and the steps give 38161, 1221152, 37893873, 1174748224 and
       // finally 1174749455.
       int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.shareWhatsappEnable;
       int partial = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shareTelegramEnable;
       hash = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shareScreenshotEnable;
       partial = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shareScreenshotRequestPermissionEnable;
       hash = partial + (value != null ? value.hashCode() : 0);
       return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ShareSettings(shareFaceBookEnable=");
        builder.append(this.shareFacebookEnable);
        builder.append(", shareWhatsappEnable=");
        builder.append(this.shareWhatsappEnable);
        builder.append(", shareTelegramEnable=");
        builder.append(this.shareTelegramEnable);
        builder.append(", shareScreenshotEnable=");
        builder.append(this.shareScreenshotEnable);
        // The labels shareFaceBookEnable and shareScreenshotReqPermEnable differ from the field
        // names, so anything reading this output must match the printed spelling.
        builder.append(", shareScreenshotReqPermEnable=");
        builder.append(this.shareScreenshotRequestPermissionEnable);
        builder.append(")");
        return builder.toString();
    }
}
