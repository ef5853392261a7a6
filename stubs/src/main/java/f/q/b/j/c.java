/*
 * Stand-in for the maker's device-id registry, under the short name the code uses (f.q.b.j.c).
 * A registered callback is told (on a worker thread) that the device id is loaded.
 */
package f.q.b.j;

/** Device-id callbacks. */
public final class c {
    private c() {
    }

    /** Told that the device id was loaded (true) or not. */
    public interface a {
        void a(boolean loaded);

        /** Told that the device registration (device id, install id) changed. */
        default void a(String deviceId, String installId) {
        }

        /** Told that the remote config was updated (success) and whether there was no previous device id. */
        default void a(boolean remoteLoaded, boolean cleared) {
        }
    }

    /** Registers the callback; the id is ready at once, so it is told so. */
    public static void a(a callback) {
        Thread thread = new Thread(() -> callback.a(f.q.b.h.c.b.r() != null), "device-id");
        thread.setDaemon(true);
        thread.start();
    }
}
