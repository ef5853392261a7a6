package ws.channel.dispatch;

/**
 * The kind of network the device is on, as the long-connection channel tells it apart.
 */
public enum NetworkType {
    NONE,
    MOBILE,
    MOBILE_3G,
    MOBILE_4G,
    WIFI
}
