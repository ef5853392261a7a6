/*
 * Holds profile-page options: a nullable contact-us switch and four URL strings mapped from JSON
 * keys. A masked constructor decides, field by field, whether to take the caller's argument or a
 * built-in default. The no-argument constructor and a both pass mask 31, so every field gets its
 * default. equals, hashCode and toString cover all five fields and tolerate nulls.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSettings implements a<ProfileSettings> {
    @SerializedName("profile_contact_us_enable")
    public Boolean contactUsEnable;
    @SerializedName("profile_contact_us_url")
    public String contactUsUrl;
    @SerializedName("profile_conditions_and_terms_url")
    public String conditionsUrl;
    @SerializedName("profile_privacy_policy_url")
    public String privacyUrl;
    @SerializedName("profile_invite_url")
    public String inviteFriendsUrl;

    // each set bit of defaultMask selects the default value for the matching argument
    public ProfileSettings(Boolean contactUsEnable, String contactUsUrl, String conditionsUrl, String privacyUrl, String inviteFriendsUrl, int defaultMask) {
        // Bits 1, 2, 4, 8 and 16 map in order to contactUsEnable, contactUsUrl, conditionsUrl,
        // privacyUrl and inviteFriendsUrl. With mask 6, for example, the given switch, privacy and
        // invite values are kept, while the two URLs in between take their fixed defaults. An
        // argument whose bit is clear is stored even if it is null.
        Boolean enable = (defaultMask & 1) != 0 ? Boolean.valueOf(false) : contactUsEnable;
        String contactUrl = (defaultMask & 2) != 0 ? "https://www.app.example/contact.html" : contactUsUrl;
        String conditionUrl = (defaultMask & 4) != 0 ? "https://www.app.example/service" : conditionsUrl;
        String privacyPolicyUrl = (defaultMask & 8) != 0 ? "https://www.app.example/privacy" : privacyUrl;
        String inviteUrl = (defaultMask & 0x10) != 0 ? "https://x.app.example/tutor/invite" : inviteFriendsUrl;
        this.contactUsEnable = enable;
        this.contactUsUrl = contactUrl;
        this.conditionsUrl = conditionUrl;
        this.privacyUrl = privacyPolicyUrl;
        this.inviteFriendsUrl = inviteUrl;
    }

    public ProfileSettings() {
        // Mask 31 is binary 11111, so all five null arguments are replaced: the switch becomes
        // false and each URL takes its fixed default.
        this((Boolean)null, (String)null, (String)null, (String)null, (String)null, 31);
    }

    public ProfileSettings a() {
        return new ProfileSettings((Boolean)null, (String)null, (String)null, (String)null, (String)null, 31);
    }

    public final String getConditionsUrl() {
        return this.conditionsUrl;
    }

    public final Boolean getContactUsEnable() {
        return this.contactUsEnable;
    }

    public final String getContactUsUrl() {
        return this.contactUsUrl;
    }

    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileSettings) {
                ProfileSettings otherSettings = (ProfileSettings)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so
                // null fields compare without throwing.
                if (Intrinsics.areEqual(this.contactUsEnable, otherSettings.contactUsEnable) && Intrinsics.areEqual(this.contactUsUrl, otherSettings.contactUsUrl) && Intrinsics.areEqual(this.conditionsUrl, otherSettings.conditionsUrl) && Intrinsics.areEqual(this.privacyUrl, otherSettings.privacyUrl) && Intrinsics.areEqual(this.inviteFriendsUrl, otherSettings.inviteFriendsUrl)) {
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
        Boolean enable = this.contactUsEnable;
       // Combines the fields as a base-31 polynomial in declaration order, counting null as 0,
       // with int overflow wrapping silently. If only contactUsEnable is set to false, the result
       // is 1237 × 31⁴ = 1237 × 923521 = 1142395477.
       int hash = (enable != null ? enable.hashCode() : 0) * 31;
        String value = this.contactUsUrl;
        int partial = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.conditionsUrl;
       hash = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.privacyUrl;
       partial = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.inviteFriendsUrl;
       hash = partial + (value != null ? value.hashCode() : 0);
       return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ProfileSettings(contactUsEnable=");
        builder.append(this.contactUsEnable);
        builder.append(", contactUsUrl=");
        builder.append(this.contactUsUrl);
        // The label printed for conditionsUrl is spelled conditionUrl, so searches over this
        // output must use that spelling.
        builder.append(", conditionUrl=");
        builder.append(this.conditionsUrl);
        builder.append(", privacyUrl=");
        builder.append(this.privacyUrl);
        builder.append(", inviteFriendsUrl=");
        builder.append(this.inviteFriendsUrl);
        builder.append(")");
        return builder.toString();
    }
}
