/*
 * Immutable header data for the profile screen: the avatar, the border width, the user name and
 * its color, and the arrow image and its alpha mode. ProfileFragment's header observer copies
 * these fields onto its views. Equality, hashing and toString all use the same six fields in the
 * same order.
 */
package app.profile;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    public final Uri avatarUri;
    public final boolean arrowAlphaMode;
    public final int arrowRes;
    public final String userName;
    public final int nameTextColor;
    public final float roundingBorderWidth;

    /**
     * The parameters run in the same order as equals, hashCode and toString, which differs from
     * the field declaration order.
     */
    public UserInfo(Uri avatarUri, float roundingBorderWidth, String userName, int nameTextColor, int arrowRes, boolean arrowAlphaMode) {
        this.avatarUri = avatarUri;
        this.roundingBorderWidth = roundingBorderWidth;
        this.userName = userName;
        this.nameTextColor = nameTextColor;
        this.arrowRes = arrowRes;
        this.arrowAlphaMode = arrowAlphaMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) obj;
                // Uris and names are compared null-safely with areEqual. Float.compare treats two
                // NaN widths as equal but 0.0 and -0.0 as different.
                if (!Intrinsics.areEqual(this.avatarUri, userInfo.avatarUri) || Float.compare(this.roundingBorderWidth, userInfo.roundingBorderWidth) != 0 || !Intrinsics.areEqual(this.userName, userInfo.userName) || this.nameTextColor != userInfo.nameTextColor || this.arrowRes != userInfo.arrowRes || this.arrowAlphaMode != userInfo.arrowAlphaMode) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Uri uri = this.avatarUri;
        int nameHash = 0;
        // Fields are combined in a 31-multiplier chain, and a null uri or name contributes 0.
        int result = ((uri != null ? uri.hashCode() : 0) * 31 + Float.hashCode(this.roundingBorderWidth)) * 31;
        String name = this.userName;
        if (name != null) {
            nameHash = name.hashCode();
        }
        int combined = (((result + nameHash) * 31 + Integer.hashCode(this.nameTextColor)) * 31 + Integer.hashCode(this.arrowRes)) * 31;
        boolean alphaMode = this.arrowAlphaMode;
        // The alpha mode adds 1 when true and 0 when false as the last term.
        return combined + (alphaMode ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UserInfo(avatarUri=");
        builder.append(this.avatarUri);
        // roundingBorderWidth is printed under the label roundingBorderWidthInPx.
        builder.append(", roundingBorderWidthInPx=");
        builder.append(this.roundingBorderWidth);
        builder.append(", userName=");
        builder.append(this.userName);
        builder.append(", nameTextColor=");
        builder.append(this.nameTextColor);
        builder.append(", arrowRes=");
        builder.append(this.arrowRes);
        builder.append(", arrowAlphaMode=");
        return builder.append(this.arrowAlphaMode).append(")").toString();
    }
}
