/*
 * Global static switches for scan audio and autofocus. Both stay false until set.
 */
package qrcode.scan;

public class ScanFlags {

    public static boolean shouldPlayAudio;

    public static boolean autoFocusEnabled;
}
