/*
 * Enumerates the share channels and makes each one parcelable by writing its constant name, which
 * the creator turns back into the same constant.
 */
package pollen.channel;

import android.os.Parcel;
import android.os.Parcelable;

public enum ShareChannel2 implements Parcelable {
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    WHATSAPP("whatsapp"),
    WHATSAPP_CONTACT("whatsapp_contact"),
    XENDER("xender"),
    FACEBOOK_STORY("facebook_story"),
    KAKAO_TALK("kakao_talk"),
    KAKAO_STORY("kakao_story"),
    EMAIL("email"),
    FB_MESSAGER("fb_messager"),
    SYSTEM("system"),
    LINE("line"),
    MESSAGE("message"),
    INS("ins"),
    YOUTUBE("youtube"),
    TELEGRAM("telegram");

    /**
     * This is a raw Creator whose createFromParcel returns Object, so callers cast the result to
     * ShareChannel2.
     */
    public static final Parcelable.Creator CREATOR = new ShareChannelCreator();

    ShareChannel2(String label) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes name(), not the label, so a renamed constant no longer matches parcels written
        // under its old name.
        parcel.writeString(name());
    }

    public static final class ShareChannelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // A string naming no constant makes valueOf throw IllegalArgumentException.
            return Enum.valueOf(ShareChannel2.class, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ShareChannel2[size];
        }
    }
}
