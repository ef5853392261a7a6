/*
 * Enumerates the kinds of shared media, each constant carrying a lowercase label.
 */
package pollen.channel;

public enum ShareMediaType {
    IMAGE("image"),
    VIDEO("video"),
    APK("apk"),
    TEXT("text"),
    GIF("gif"),
    UNKNOWN("unknown");

    ShareMediaType(String label) {
    }
}
