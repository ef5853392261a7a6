package app.log.send;

/**
 * The analytics header fields that LogReaper takes over from a new header: the ids the device
 * registration hands out.
 */
public final class HeaderFields {
    /** The header keys updateHeader copies. */
    public static final String[] keys = {"device_id", "install_id", "user_unique_id"};

    private HeaderFields() {
    }

    /** Brings the header fields up to date before a header is sent; they are fixed here. */
    public static void refresh() {
    }
}
