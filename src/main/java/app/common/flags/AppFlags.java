/*
 * Holds one eagerly created instance and a static Boolean that starts out null.
 */
package app.common.flags;

public final class AppFlags {

    public static final AppFlags instance;
    public static Boolean cachedFlag;

    static {
        instance = new AppFlags();
    }
}
